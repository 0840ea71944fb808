/*
 * Builds a composite component that serves composite-manager and classloader-manager and needs six
 * optional client interfaces: composite-parser, contribution-parser, membrane-generation,
 * component-factory, type-factory and binding-factory. getFcInstanceType reports those eight
 * functional interfaces, while newFcInstance adds the control interfaces to the context's full
 * type. newFcInstance builds an interceptor plus an external and an internal interface object for
 * each functional name and stores them in the initialization context. Server interfaces get a
 * delegate on content, while client interfaces get none here. It then runs initFcController and
 * returns the component's Component interface.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;

public class scaCompositeFC7c854473 extends scaComposite implements org.objectweb.fractal.juliac.runtime.Factory {
  /**
   * Arguments after the signature are isClient, isOptional and isCollection. The first two entries
   * are false, false, false, making them mandatory single server interfaces. The other six are
   * true, true, false, making them optional single client interfaces. For example,
   * composite-parser is a client, may stay unbound, and is not a collection. Both parser entries
   * share the same signature and differ only by name.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType() {
    try {
      return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {
        new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager","org.ow2.frascati.assembly.factory.api.CompositeManager",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager","org.ow2.frascati.assembly.factory.api.ClassLoaderManager",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("contribution-parser","org.ow2.frascati.parser.api.Parser",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",true,true,false) 
      });
    }
    catch(org.objectweb.fractal.api.factory.InstantiationException ie) {
      // The method cannot declare the checked InstantiationException, so it rethrows it wrapped in
      // an unchecked exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  public java.lang.Object getFcControllerDesc() { return "scaComposite"; }

  /**
   * A null content descriptor, together with newFcContent returning null, means no content object
   * is created for this composite.
   */
  public java.lang.Object getFcContentDesc() { return null; }

  public java.lang.Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    return null;
  }

  public org.objectweb.fractal.api.Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    // This overload always passes null, so server-side interceptors get a null delegate.
    return newFcInstance(newFcContent());
  }

  public org.objectweb.fractal.api.Component newFcInstance(java.lang.Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    // The context is obtained from the superclass and must already map "component". The proxy read
    // from it owns every interface object created below.
    org.objectweb.fractal.julia.InitializationContext initContext = newFcInitializationContext(content);
    // The context holds no content from here on, although the parameter is still used as the
    // delegate of the two server interceptors.
    initContext.content = null;
    // This proxy is fetched before any interface is built because each constructor below takes it
    // as the owner. It is also the return value.
    Component proxyForCompCtrl = (Component)initContext.interfaces.get("component");
// controllerDesc: scaComposite

    initContext.type = new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {
        new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-component-controller","org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-intent-controller","org.ow2.frascati.tinfi.control.intent.SCABasicIntentController",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("sca-property-controller","org.ow2.frascati.tinfi.control.property.SCAPropertyController",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager","org.ow2.frascati.assembly.factory.api.CompositeManager",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager","org.ow2.frascati.assembly.factory.api.ClassLoaderManager",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("contribution-parser","org.ow2.frascati.parser.api.Parser",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",true,true,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",true,true,false) 
       });

// controller: CompositeManager (org.ow2.frascati.assembly.factory.api.CompositeManager)

    java.lang.Object intercept = new org.ow2.frascati.assembly.factory.api.CompositeManagerInterceptorSCAIntent();
    // For a server interface, the interceptor is created first, then added to the controllers list
    // for initFcController, then given content as its delegate.
    initContext.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);

    // This is the external server view, with client flag false and internal marker false. Calls
    // reach the shared interceptor.
    org.objectweb.fractal.api.Interface proxy = new org.ow2.frascati.assembly.factory.api.CompositeManagerFcInItf(proxyForCompCtrl,"composite-manager",new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager","org.ow2.frascati.assembly.factory.api.CompositeManager",false,false,false),false,intercept);
    // The key must match the name in getFcInstanceType so callers can look the interface up on the
    // returned component.
    initContext.interfaces.put("composite-manager",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // The internal counterpart reuses the interceptor; its type flips the client flag to true and
    // its internal marker is true.
    initContext.internalInterfaces.put("composite-manager",new org.ow2.frascati.assembly.factory.api.CompositeManagerFcOutItf(proxyForCompCtrl,"composite-manager",new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager","org.ow2.frascati.assembly.factory.api.CompositeManager",true,false,false),true,intercept));

// controller: ClassLoaderManager (org.ow2.frascati.assembly.factory.api.ClassLoaderManager)

    intercept = new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerInterceptorSCAIntent();
    // This repeats the composite-manager steps for classloader-manager with its own interceptor.
    initContext.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);

    proxy = new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerFcInItf(proxyForCompCtrl,"classloader-manager",new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager","org.ow2.frascati.assembly.factory.api.ClassLoaderManager",false,false,false),false,intercept);
    initContext.interfaces.put("classloader-manager",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    initContext.internalInterfaces.put("classloader-manager",new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerFcOutItf(proxyForCompCtrl,"classloader-manager",new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager","org.ow2.frascati.assembly.factory.api.ClassLoaderManager",true,false,false),true,intercept));

// controller: Parser[COMPOSITEPARSER] (org.ow2.frascati.parser.api.Parser)

    intercept = new org.ow2.frascati.parser.api.ParserInterceptorSCAIntent();
    // Unlike the server sections, no setFcItfDelegate call follows here, so this interceptor has
    // no delegate after this method.
    initContext.controllers.add(intercept);

    // For a client interface, the external object is the Out variant with type flags true, true,
    // false. This is the reverse of the server case, where the external object is the In variant.
    proxy = new org.ow2.frascati.parser.api.ParserFcOutItf(proxyForCompCtrl,"composite-parser",new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",true,true,false),false,intercept);
    // Stored under composite-parser, even though the interceptor and interface classes are the
    // same as contribution-parser's.
    initContext.interfaces.put("composite-parser",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // The internal side of a client is the In variant: client flag false, still optional, with
    // internal marker true. The composite's interior calls it, and it shares the external object's
    // interceptor.
    initContext.internalInterfaces.put("composite-parser",new org.ow2.frascati.parser.api.ParserFcInItf(proxyForCompCtrl,"composite-parser",new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",false,true,false),true,intercept));

// controller: Parser[CONTRIBUTIONPARSER] (org.ow2.frascati.parser.api.Parser)

    intercept = new org.ow2.frascati.parser.api.ParserInterceptorSCAIntent();
    // This is a second, separate ParserInterceptorSCAIntent, so the two parser names never share
    // interceptor state.
    initContext.controllers.add(intercept);

    // The external client interface has the same shape as composite-parser, only under a different
    // name.
    proxy = new org.ow2.frascati.parser.api.ParserFcOutItf(proxyForCompCtrl,"contribution-parser",new org.objectweb.fractal.julia.type.BasicInterfaceType("contribution-parser","org.ow2.frascati.parser.api.Parser",true,true,false),false,intercept);
    initContext.interfaces.put("contribution-parser",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // The internal server-side mirror for contribution-parser has client flag false and optional
    // flag true.
    initContext.internalInterfaces.put("contribution-parser",new org.ow2.frascati.parser.api.ParserFcInItf(proxyForCompCtrl,"contribution-parser",new org.objectweb.fractal.julia.type.BasicInterfaceType("contribution-parser","org.ow2.frascati.parser.api.Parser",false,true,false),true,intercept));

// controller: MembraneGeneration (org.ow2.frascati.component.factory.api.MembraneGeneration)

    intercept = new org.ow2.frascati.component.factory.api.MembraneGenerationInterceptorSCAIntent();
    // membrane-generation is a client here, so it follows the parser pattern with no delegate,
    // unlike the server interface of the same name in the four-interface factory.
    initContext.controllers.add(intercept);

    // The Out variant is external, with type flags true, true, false.
    proxy = new org.ow2.frascati.component.factory.api.MembraneGenerationFcOutItf(proxyForCompCtrl,"membrane-generation",new org.objectweb.fractal.julia.type.BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",true,true,false),false,intercept);
    initContext.interfaces.put("membrane-generation",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // The In variant is internal, with client flag false.
    initContext.internalInterfaces.put("membrane-generation",new org.ow2.frascati.component.factory.api.MembraneGenerationFcInItf(proxyForCompCtrl,"membrane-generation",new org.objectweb.fractal.julia.type.BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,true,false),true,intercept));

// controller: ComponentFactory (org.ow2.frascati.component.factory.api.ComponentFactory)

    intercept = new org.ow2.frascati.component.factory.api.ComponentFactoryInterceptorSCAIntent();
    // component-factory follows the same client pattern: the interceptor is registered but gets no
    // delegate.
    initContext.controllers.add(intercept);

    // The external client interface for component-factory.
    proxy = new org.ow2.frascati.component.factory.api.ComponentFactoryFcOutItf(proxyForCompCtrl,"component-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",true,true,false),false,intercept);
    initContext.interfaces.put("component-factory",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // The internal mirror for component-factory.
    initContext.internalInterfaces.put("component-factory",new org.ow2.frascati.component.factory.api.ComponentFactoryFcInItf(proxyForCompCtrl,"component-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",false,true,false),true,intercept));

// controller: TypeFactory (org.ow2.frascati.component.factory.api.TypeFactory)

    intercept = new org.ow2.frascati.component.factory.api.TypeFactoryInterceptorSCAIntent();
    // Same client pattern for type-factory.
    initContext.controllers.add(intercept);

    // The external client interface for type-factory.
    proxy = new org.ow2.frascati.component.factory.api.TypeFactoryFcOutItf(proxyForCompCtrl,"type-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",true,true,false),false,intercept);
    initContext.interfaces.put("type-factory",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // The internal mirror for type-factory.
    initContext.internalInterfaces.put("type-factory",new org.ow2.frascati.component.factory.api.TypeFactoryFcInItf(proxyForCompCtrl,"type-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",false,true,false),true,intercept));

// controller: BindingFactory (org.objectweb.fractal.bf.BindingFactory)

    intercept = new org.objectweb.fractal.bf.BindingFactoryInterceptorSCAIntent();
    // binding-factory is the last of the six client interfaces and uses the same steps.
    initContext.controllers.add(intercept);

    // The external client interface for binding-factory, with type flags true, true, false.
    proxy = new org.objectweb.fractal.bf.BindingFactoryFcOutItf(proxyForCompCtrl,"binding-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",true,true,false),false,intercept);
    initContext.interfaces.put("binding-factory",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // The internal mirror for binding-factory, with client flag false and internal marker true.
    initContext.internalInterfaces.put("binding-factory",new org.objectweb.fractal.bf.BindingFactoryFcInItf(proxyForCompCtrl,"binding-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,true,false),true,intercept));

    // Called only after the type, all eight interceptors and both interface maps are filled, so
    // controller initialization sees the complete membrane.
    initFcController(initContext);
    // The caller gets the Component interface taken from the context at the start, not any of the
    // functional interfaces.
    return proxyForCompCtrl;
  }
}
