package org.ow2.frascati.component.factory.impl;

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
import org.ow2.frascati.component.factory.api.ComponentFactoryInterceptorSCALCb56bb98SCACCIntent;
import org.ow2.frascati.component.factory.api.MembraneGenerationFcInItf;
import org.ow2.frascati.component.factory.api.MembraneGenerationInterceptorSCALCb56bb98SCACCIntent;
import org.ow2.frascati.component.factory.api.TypeFactoryFcInItf;
import org.ow2.frascati.component.factory.api.TypeFactoryInterceptorSCALCb56bb98SCACCIntent;

/**
 * Factory for the scaPrimitive membrane around a ComponentFactoryImpl content, which serves
 * component-factory, type-factory and membrane-generation. Each service has its own life cycle
 * interceptor delegating to the content.
 */
public class ComponentFactoryImplFCscaPrimitiveFC81f58b7a
  extends  bralara.generated.scaPrimitive  implements Factory
{
  
  @Override
  public Type getFcInstanceType()
  {
    try {
      // The external type lists only the three business services. The controller interfaces appear
      // only in the full type set on ic.type during newFcInstance.
      return new BasicComponentType(
new InterfaceType[] { new BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",false,false,false),new BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",false,false,false),new BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false)});
    }
     catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // getFcInstanceType declares no checked exception, so the type error is rethrown unchecked.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  @Override
  public Object getFcControllerDesc()
  {
    // The membrane descriptor names the scaPrimitive controller set that this class extends.
    return "scaPrimitive";
  }

  @Override
  public Object getFcContentDesc()
  {
    // The content descriptor names the class that newFcContent instantiates.
    return "org.ow2.frascati.component.factory.impl.ComponentFactoryImpl";
  }
  
  @Override
  public Object newFcContent()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // Each call of newFcInstance() creates a new content. The one-argument form instead builds the
    // membrane around a given content.
    return new ComponentFactoryImpl();
  }
  
  public Component newFcInstance()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // Delegating here makes both forms build the membrane the same way.
    return newFcInstance(newFcContent());
  }
  
  /**
   * Builds the membrane around content: controllers, then one interceptor and one server
   * interface per service. It returns the component interface as the handle.
   */
  public Component newFcInstance(final Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The content stays in the context: the controllers (property injection, life cycle) and
    // the interceptors work on it.
    final InitializationContext ic = newFcInitializationContext(content);
    // This is taken from ic before any service is registered. newFcInitializationContext must
    // already have put the component interface there.
    Component proxyForCompCtrl = (Component)ic.interfaces.get("component");

    
    // Full type: the seven controller interfaces of a primitive plus the three business services.
    ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(
new InterfaceType[] { new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),new BasicInterfaceType("sca-component-controller","org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext",false,false,false),new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),new BasicInterfaceType("sca-intent-controller","org.ow2.frascati.tinfi.control.intent.SCABasicIntentController",false,false,false),new BasicInterfaceType("sca-property-controller","org.ow2.frascati.tinfi.control.property.SCAPropertyController",false,false,false),new BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",false,false,false),new BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",false,false,false),new BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false)});

    
    // Each interceptor is added to ic.controllers so that initFcController initialises it, which
    // also finds its life cycle controller and builds its intent handler map.
    Object intercept = new ComponentFactoryInterceptorSCALCb56bb98SCACCIntent();
    // Only registration happens here. Initialisation waits for initFcController at the end.
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);

    // The server interface (client flag false) for component-factory. The interceptor gets this
    // proxy through setFcItf so that intent join points report it. A primitive has no internal
    // interfaces.
    Interface proxy = new ComponentFactoryFcInItf(proxyForCompCtrl, "component-factory", new BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",false,false,false), false, intercept);
    // The key must equal the interface name used in ic.type.
    ic.interfaces.put("component-factory", proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);
    // The same steps repeat for type-factory. All three interceptors delegate to the same content,
    // so the services share one session state.
    intercept = new TypeFactoryInterceptorSCALCb56bb98SCACCIntent();
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);

    proxy = new TypeFactoryFcInItf(proxyForCompCtrl, "type-factory", new BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",false,false,false), false, intercept);
    ic.interfaces.put("type-factory", proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);
    // The same steps repeat for membrane-generation, again delegating to the shared content.
    intercept = new MembraneGenerationInterceptorSCALCb56bb98SCACCIntent();
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);

    proxy = new MembraneGenerationFcInItf(proxyForCompCtrl, "membrane-generation", new BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false), false, intercept);
    ic.interfaces.put("membrane-generation", proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // Must run after all interfaces and interceptors are registered in ic; otherwise the
    // controllers and interceptors initialise without them.
    initFcController(ic);

    // Proxy of the component controller, taken from ic before the business interfaces were added.
    return proxyForCompCtrl;
  }
  
}
