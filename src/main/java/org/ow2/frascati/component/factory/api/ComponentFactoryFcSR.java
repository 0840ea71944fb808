/*
 * Forwards every ComponentFactory call through an SCA service reference. Each method asks the
 * inherited getService for the target at call time and passes the arguments and result through
 * unchanged. No state is kept here beyond what the superclass holds, and a FactoryException or
 * unchecked exception from the target propagates as is.
 */
package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

public class ComponentFactoryFcSR
  extends  ServiceReferenceImpl<ComponentFactory>  implements ComponentFactory
{
  
  /**
   * Both values go straight to ServiceReferenceImpl; nothing is checked here.
   */
  public ComponentFactoryFcSR(Class<ComponentFactory> businessInterface,ComponentFactory service)
  {
    super(businessInterface,service);
  }
  
  public Component createScaCompositeComponent(ComponentType componentType)
    throws FactoryException
  {
    // The target is looked up on each call rather than kept in a field, so every method uses
    // whatever getService returns at that moment.
    ComponentFactory impl = getService();
    return impl.createScaCompositeComponent(componentType);
  }
  
  public void generateMembrane(ComponentType componentType,String componentName,String implementationClass)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    impl.generateMembrane(componentType,componentName,implementationClass);
    return;
  }
  
  public Component createComponent(ComponentType componentType,String componentName,String implementationClass)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    return impl.createComponent(componentType,componentName,implementationClass);
  }
  
  public void generateScaPrimitiveMembrane(ComponentType componentType,String implementationClass)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    impl.generateScaPrimitiveMembrane(componentType,implementationClass);
    return;
  }
  
  public Component createScaPrimitiveComponent(ComponentType componentType,String implementationClass)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    return impl.createScaPrimitiveComponent(componentType,implementationClass);
  }
  
  public void generateScaCompositeMembrane(ComponentType componentType)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    
    impl.generateScaCompositeMembrane(componentType);
    return;
  }
}
