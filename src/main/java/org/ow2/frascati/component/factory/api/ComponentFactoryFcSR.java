package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * Service reference that forwards every call to getService(), unchanged. It adds no checks of its
 * own, so null arguments reach the implementation.
 */
public class ComponentFactoryFcSR
  extends  ServiceReferenceImpl<ComponentFactory>  implements ComponentFactory
{
  
  public ComponentFactoryFcSR(Class<ComponentFactory> businessInterface,ComponentFactory service)
  {
    super(businessInterface,service);
  }
  
  public Component createScaCompositeComponent(ComponentType arg0)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    return impl.createScaCompositeComponent(arg0);
  }
  
  public void generateMembrane(ComponentType arg0,String arg1,String arg2)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    impl.generateMembrane(arg0,arg1,arg2);
    return;
  }
  
  public Component createComponent(ComponentType arg0,String arg1,String arg2)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    return impl.createComponent(arg0,arg1,arg2);
  }
  
  public void generateScaPrimitiveMembrane(ComponentType arg0,String arg1)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    impl.generateScaPrimitiveMembrane(arg0,arg1);
    return;
  }
  
  public Component createScaPrimitiveComponent(ComponentType arg0,String arg1)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    return impl.createScaPrimitiveComponent(arg0,arg1);
  }
  
  public void generateScaCompositeMembrane(ComponentType arg0)
    throws FactoryException
  {
    ComponentFactory impl = getService();
    
    impl.generateScaCompositeMembrane(arg0);
    return;
  }
}
