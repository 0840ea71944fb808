package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.ComponentType;
import org.osoa.sca.annotations.Service;

/**
 * SCA service interface. A FactoryException may come from either creating or generating, so
 * callers cannot tell which step failed from the type alone.
 */
@Service
/**
 *  Functional interface for the component-factory and
 *  it's primitive implementation.
 *  Contains methods responsable for components and
 *  membranes creation.
 */
public interface ComponentFactory
{

  /**
   * Generate membrane using a given component type,
   * component name and implementation class.
   * @param componentType the given component type
   * @param componentName the given component name
   * @param implementationClass the given implementation class
   * @exception FactoryException Raised if the client cannot 
   * generate membrane.
   */
  void generateMembrane(ComponentType componentType,String componentName,String implementationClass)
    throws FactoryException;
  
  /**
   * Generate primitive membrane using a given component type
   * and implementation class.
   * @param componentType the given component type
   * @param implementationClass the given implementation class
   * @exception FactoryException Raised if the client cannot
   * generate primitive membrane.
   */
  void generateScaPrimitiveMembrane(ComponentType componentType,String implementationClass)
    throws FactoryException;
  
  /**
   * Generate the composite membrane using a given component type
   * @param componentType the given component type
   * @exception FactoryException Raised if the client cannot
   * generate the composite membrane.
   */
  void generateScaCompositeMembrane(ComponentType componentType)
    throws FactoryException;
  
  /**
   * Create component and generate membrane using a given component type,
   * component name and implementation class.
   * @param componentType the given component type
   * @param componentName the given component name
   * @param implementationClass the given implementation class
   * @exception FactoryException Raised if the client cannot
   * create the component.
   */
  Component createComponent(ComponentType componentType,String componentName,String implementationClass)
    throws FactoryException;
  
  /**
   * Create primitive component and generate primitive membrane using a given 
   * component type and implementation class.
   * @param componentType the given component type
   * @param implementationClass the given implementation class
   * @exception FactoryException Raised if the client cannot
   * create the primitive component.
   */
  Component createScaPrimitiveComponent(ComponentType componentType,String implementationClass)
    throws FactoryException;
  
  /**
   * Create composite component and generate composite membrane using a 
   * given component type.
   * @param componentType the given component type
   * @exception FactoryException Raised if the client cannot
   * create the composite component.
   */
  Component createScaCompositeComponent(ComponentType componentType)
    throws FactoryException;
  
}
