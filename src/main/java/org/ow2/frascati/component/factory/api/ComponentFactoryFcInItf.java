/*
 * Proxy of the ComponentFactory interface: the three membrane-generation and three creation
 * methods pass every argument to the impl kept by the TinfiComponentInterface base and return what
 * it returns. In ComponentFactoryImpl the SCA variants reuse the general methods with the
 * configured primitive or composite membrane name, and createComponent generates a missing factory
 * class before loading it. None of that happens here, so ordering and class reuse depend only on
 * the object behind impl.
 */
package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class ComponentFactoryFcInItf extends TinfiComponentInterface<ComponentFactory> implements ComponentFactory {

  public ComponentFactoryFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public void generateMembrane(ComponentType componentType, String componentName, String implementationClass) throws FactoryException {
    impl.generateMembrane(componentType, componentName, implementationClass);
  }

  public void generateScaPrimitiveMembrane(ComponentType componentType, String implementationClass) throws FactoryException {
    impl.generateScaPrimitiveMembrane(componentType, implementationClass);
  }

  public void generateScaCompositeMembrane(ComponentType componentType) throws FactoryException {
    impl.generateScaCompositeMembrane(componentType);
  }

  public Component createComponent(ComponentType componentType, String componentName, String implementationClass) throws FactoryException {
    return impl.createComponent(componentType, componentName, implementationClass);
  }

  public Component createScaPrimitiveComponent(ComponentType componentType, String implementationClass) throws FactoryException {
    return impl.createScaPrimitiveComponent(componentType, implementationClass);
  }

  public Component createScaCompositeComponent(ComponentType componentType) throws FactoryException {
    return impl.createScaCompositeComponent(componentType);
  }
}
