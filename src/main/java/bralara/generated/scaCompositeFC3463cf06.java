/*
 * Builds a composite component whose type exposes four server interfaces: composite-manager,
 * classloader-manager, membrane-generation and binding-factory. getFcInstanceType reports only
 * those functional interfaces, while newFcInstance also declares the control interfaces in the
 * context's full type. For each functional interface, newFcInstance creates an interceptor, an
 * external interface object and an internal interface object, and registers them in the
 * initialization context. It then hands the filled context to initFcController and returns the
 * component's own Component interface.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;

public class scaCompositeFC3463cf06 extends scaComposite implements org.objectweb.fractal.juliac.runtime.Factory {
  /**
   * Each BasicInterfaceType takes name, signature, then isClient, isOptional and isCollection.
   * Here all four are false, false, false, so each is a mandatory single server interface. These
   * same four entries reappear at the end of the full type built in newFcInstance.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType() {
    try {
      return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {
        new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager","org.ow2.frascati.assembly.factory.api.CompositeManager",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager","org.ow2.frascati.assembly.factory.api.ClassLoaderManager",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false) 
      });
    }
    catch(org.objectweb.fractal.api.factory.InstantiationException ie) {
      // The method cannot declare the checked InstantiationException, so it wraps it in an
      // unchecked exception instead of returning null.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
    }
  }

  public java.lang.Object getFcControllerDesc() { return "scaComposite"; }

  /**
   * A null content descriptor together with newFcContent returning null means this factory never
   * creates a content object for the composite.
   */
  public java.lang.Object getFcContentDesc() { return null; }

  public java.lang.Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    return null;
  }

  public org.objectweb.fractal.api.Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    // Passes the null from newFcContent, so every interceptor below gets a null delegate when
    // called through this overload.
    return newFcInstance(newFcContent());
  }

  public org.objectweb.fractal.api.Component newFcInstance(java.lang.Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    // The context comes from the superclass. The next lines expect it to already hold a
    // "component" interface, because that proxy is the owner passed to every interface object
    // built here.
    org.objectweb.fractal.julia.InitializationContext initContext = newFcInitializationContext(content);
    // The context records no content, yet the content parameter is still used below as each
    // interceptor's delegate.
    initContext.content = null;
    // This is the object that gets returned. It is read before the loop of interfaces because each
    // interface object needs it as its owner.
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
        new org.objectweb.fractal.julia.type.BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false), 
        new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false) 
       });

// controller: CompositeManager (org.ow2.frascati.assembly.factory.api.CompositeManager)

    java.lang.Object intercept = new org.ow2.frascati.assembly.factory.api.CompositeManagerInterceptorSCAIntent();
    // Each controller section runs in a fixed order. The interceptor is made first because both
    // interface objects take it as their implementation. Then it is added to the controllers list
    // so initFcController sees it, and it delegates calls to content.
    initContext.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);

    // This is the external view: client flag false and an internal marker of false. Calls on it go
    // to the interceptor passed as the last argument.
    org.objectweb.fractal.api.Interface proxy = new org.ow2.frascati.assembly.factory.api.CompositeManagerFcInItf(proxyForCompCtrl,"composite-manager",new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager","org.ow2.frascati.assembly.factory.api.CompositeManager",false,false,false),false,intercept);
    // Registering it under the same name used in getFcInstanceType makes the interface reachable
    // by that name on the returned component.
    initContext.interfaces.put("composite-manager",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    // The internal copy shares the same interceptor, but its type's client flag is true and its
    // internal marker is true, mirroring the external server interface inside the membrane.
    initContext.internalInterfaces.put("composite-manager",new org.ow2.frascati.assembly.factory.api.CompositeManagerFcOutItf(proxyForCompCtrl,"composite-manager",new org.objectweb.fractal.julia.type.BasicInterfaceType("composite-manager","org.ow2.frascati.assembly.factory.api.CompositeManager",true,false,false),true,intercept));

// controller: ClassLoaderManager (org.ow2.frascati.assembly.factory.api.ClassLoaderManager)

    intercept = new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerInterceptorSCAIntent();
    // This repeats the composite-manager sequence with a new interceptor, so no interceptor is
    // shared between interface names.
    initContext.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);

    proxy = new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerFcInItf(proxyForCompCtrl,"classloader-manager",new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager","org.ow2.frascati.assembly.factory.api.ClassLoaderManager",false,false,false),false,intercept);
    initContext.interfaces.put("classloader-manager",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    initContext.internalInterfaces.put("classloader-manager",new org.ow2.frascati.assembly.factory.api.ClassLoaderManagerFcOutItf(proxyForCompCtrl,"classloader-manager",new org.objectweb.fractal.julia.type.BasicInterfaceType("classloader-manager","org.ow2.frascati.assembly.factory.api.ClassLoaderManager",true,false,false),true,intercept));

// controller: MembraneGeneration (org.ow2.frascati.component.factory.api.MembraneGeneration)

    intercept = new org.ow2.frascati.component.factory.api.MembraneGenerationInterceptorSCAIntent();
    // Same steps for membrane-generation; only the interceptor and interface classes differ.
    initContext.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);

    proxy = new org.ow2.frascati.component.factory.api.MembraneGenerationFcInItf(proxyForCompCtrl,"membrane-generation",new org.objectweb.fractal.julia.type.BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false),false,intercept);
    initContext.interfaces.put("membrane-generation",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    initContext.internalInterfaces.put("membrane-generation",new org.ow2.frascati.component.factory.api.MembraneGenerationFcOutItf(proxyForCompCtrl,"membrane-generation",new org.objectweb.fractal.julia.type.BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",true,false,false),true,intercept));

// controller: BindingFactory (org.objectweb.fractal.bf.BindingFactory)

    intercept = new org.objectweb.fractal.bf.BindingFactoryInterceptorSCAIntent();
    // Same steps for binding-factory, which is the last of the four functional interfaces declared
    // in the type.
    initContext.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);

    proxy = new org.objectweb.fractal.bf.BindingFactoryFcInItf(proxyForCompCtrl,"binding-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",false,false,false),false,intercept);
    initContext.interfaces.put("binding-factory",proxy);
    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor)intercept).setFcItf(proxy);

    initContext.internalInterfaces.put("binding-factory",new org.objectweb.fractal.bf.BindingFactoryFcOutItf(proxyForCompCtrl,"binding-factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-factory","org.objectweb.fractal.bf.BindingFactory",true,false,false),true,intercept));

    // This runs only after the type, the controllers and both interface maps are complete, so the
    // controllers are set up from the finished context.
    initFcController(initContext);
    return proxyForCompCtrl;
  }
}
