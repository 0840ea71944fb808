/*
 * Builds instances of the composite that exports the component-factory, type-factory and
 * membrane-generation services, using the controllers inherited from scaComposite. newFcInstance
 * takes an initialization context from the superclass and adds the three business interfaces to
 * its type. For each of those interfaces it creates one SCA-intent interceptor, shared by an
 * external server interface and an internal client interface of the same name. The interceptors
 * are registered as controllers, so the final initFcController call sets them up along with the
 * inherited ones.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.frascati.component.factory.api.ComponentFactoryFcInItf;
import org.ow2.frascati.component.factory.api.ComponentFactoryFcOutItf;
import org.ow2.frascati.component.factory.api.ComponentFactoryInterceptorSCAIntent;
import org.ow2.frascati.component.factory.api.MembraneGenerationFcInItf;
import org.ow2.frascati.component.factory.api.MembraneGenerationFcOutItf;
import org.ow2.frascati.component.factory.api.MembraneGenerationInterceptorSCAIntent;
import org.ow2.frascati.component.factory.api.TypeFactoryFcInItf;
import org.ow2.frascati.component.factory.api.TypeFactoryFcOutItf;
import org.ow2.frascati.component.factory.api.TypeFactoryInterceptorSCAIntent;

public class scaCompositeFC7890ab50
  extends  scaComposite  implements Factory
{
  
  /**
   * Returns the type clients see: three mandatory, single server interfaces (the three false flags
   * are client, optional and collection) and no control interfaces.
   */
  @Override
  public Type getFcInstanceType()
  {
    try {
      return new BasicComponentType(
new InterfaceType[] { new BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",false,false,false),new BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",false,false,false),new BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false)});
    }
     catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // BasicComponentType declares a checked InstantiationException, so it is rethrown unchecked
      // to fit this signature.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  @Override
  public Object getFcControllerDesc()
  {
    // Names the membrane descriptor that the component is built with.
    return "scaComposite";
  }

  @Override
  public Object getFcContentDesc()
  {
    // A composite has no content object of its own.
    return null;
  }
  
  @Override
  public Object newFcContent()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    return null;
  }
  
  public Component newFcInstance()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // This passes the null from newFcContent, so the three interceptors below get a null delegate
    // when built this way.
    return newFcInstance(newFcContent());
  }
  
  public Component newFcInstance(final Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    final InitializationContext ic = newFcInitializationContext(content);
    // The composite keeps no content object even when one is passed in; the argument is used only
    // as the interceptors' delegate.
    ic.content = null;
    // Read first because this interface is the owner of every interface made below and is the
    // value returned.
    Component proxyForCompCtrl = (Component)ic.interfaces.get("component");

    
    // Replaces the context's type with the full one: nine control interfaces, then the three
    // business interfaces in the same order as getFcInstanceType.
    ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(
new InterfaceType[] { new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),new BasicInterfaceType("sca-component-controller","org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext",false,false,false),new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),new BasicInterfaceType("sca-intent-controller","org.ow2.frascati.tinfi.control.intent.SCABasicIntentController",false,false,false),new BasicInterfaceType("sca-property-controller","org.ow2.frascati.tinfi.control.property.SCAPropertyController",false,false,false),new BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",false,false,false),new BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",false,false,false),new BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false)});

    
    Object intercept = new ComponentFactoryInterceptorSCAIntent();
    // Registered as a controller so that initFcController fills its intent handler map, which its
    // business methods read on every call.
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);

    // The external server side of component-factory; the false flag marks it as not internal, and
    // calls on it go through the interceptor.
    Interface proxy = new ComponentFactoryFcInItf(proxyForCompCtrl, "component-factory", new BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",false,false,false), false, intercept);
    ic.interfaces.put("component-factory", proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);
    // The internal side has the same name but a client type and the internal flag set. It shares
    // the interceptor, so calls on either side reach the same intent handlers.
    proxy = new ComponentFactoryFcOutItf(proxyForCompCtrl, "component-factory", new BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",true,false,false), true, intercept);
    ic.internalInterfaces.put("component-factory", proxy);
    // The same steps repeat for type-factory; only the interceptor and interface classes differ.
    intercept = new TypeFactoryInterceptorSCAIntent();
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);

    proxy = new TypeFactoryFcInItf(proxyForCompCtrl, "type-factory", new BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",false,false,false), false, intercept);
    ic.interfaces.put("type-factory", proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);
    proxy = new TypeFactoryFcOutItf(proxyForCompCtrl, "type-factory", new BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",true,false,false), true, intercept);
    ic.internalInterfaces.put("type-factory", proxy);
    // The steps repeat once more for membrane-generation.
    intercept = new MembraneGenerationInterceptorSCAIntent();
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);

    proxy = new MembraneGenerationFcInItf(proxyForCompCtrl, "membrane-generation", new BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false), false, intercept);
    ic.interfaces.put("membrane-generation", proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);
    proxy = new MembraneGenerationFcOutItf(proxyForCompCtrl, "membrane-generation", new BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",true,false,false), true, intercept);
    ic.internalInterfaces.put("membrane-generation", proxy);

    // Must run last: it initialises every controller in ic.controllers, the three interceptors
    // included, against the finished type and interface maps.
    initFcController(ic);

    // The component interface stands for the whole new component.
    return proxyForCompCtrl;
  }
  
}
