/*
 * Builds a composite component whose membrane is named "scaComposite", with two mandatory server
 * interfaces (composite-manager, classloader-manager) and five optional single client interfaces
 * (two Parser interfaces, membrane-generation, component-factory, type-factory). getFcInstanceType
 * reports only these business interfaces. newFcInstance takes the initialization context prepared
 * by the superclass and replaces its type with one that also lists the controller interfaces. For
 * every business interface it creates an SCA intent interceptor, an external proxy and a
 * complementary internal proxy, and registers them in the context. initFcController then runs on
 * the completed context.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.ow2.frascati.assembly.factory.api.ClassLoaderManagerFcInItf;
import org.ow2.frascati.assembly.factory.api.ClassLoaderManagerFcOutItf;
import org.ow2.frascati.assembly.factory.api.ClassLoaderManagerInterceptorSCAIntent;
import org.ow2.frascati.assembly.factory.api.CompositeManagerFcInItf;
import org.ow2.frascati.assembly.factory.api.CompositeManagerFcOutItf;
import org.ow2.frascati.assembly.factory.api.CompositeManagerInterceptorSCAIntent;
import org.ow2.frascati.component.factory.api.ComponentFactoryFcInItf;
import org.ow2.frascati.component.factory.api.ComponentFactoryFcOutItf;
import org.ow2.frascati.component.factory.api.ComponentFactoryInterceptorSCAIntent;
import org.ow2.frascati.component.factory.api.MembraneGenerationFcInItf;
import org.ow2.frascati.component.factory.api.MembraneGenerationFcOutItf;
import org.ow2.frascati.component.factory.api.MembraneGenerationInterceptorSCAIntent;
import org.ow2.frascati.component.factory.api.TypeFactoryFcInItf;
import org.ow2.frascati.component.factory.api.TypeFactoryFcOutItf;
import org.ow2.frascati.component.factory.api.TypeFactoryInterceptorSCAIntent;
import org.ow2.frascati.parser.api.ParserFcInItf;
import org.ow2.frascati.parser.api.ParserFcOutItf;
import org.ow2.frascati.parser.api.ParserInterceptorSCAIntent;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

/**
 * Factory for composite instances; the membrane setup itself is inherited from scaComposite, and
 * this class only adds the interface-specific proxies and interceptors.
 */
public class scaCompositeFCaf59c4fa extends scaComposite implements Factory {

  /**
   * The Fractal BasicInterfaceType arguments are name, signature, isClient, isOptional and
   * isCollection, so the first two entries are mandatory server interfaces and the other five are
   * optional, non-collection client interfaces; controller interfaces are deliberately absent
   * here.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType (
          new InterfaceType[] {
              new BasicInterfaceType("composite-manager", "org.ow2.frascati.assembly.factory.api.CompositeManager", false, false, false),
              new BasicInterfaceType("classloader-manager", "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", false, false, false),
              new BasicInterfaceType("composite-parser", "org.ow2.frascati.parser.api.Parser", true, true, false),
              new BasicInterfaceType("contribution-parser", "org.ow2.frascati.parser.api.Parser", true, true, false),
              new BasicInterfaceType("membrane-generation", "org.ow2.frascati.component.factory.api.MembraneGeneration", true, true, false),
              new BasicInterfaceType("component-factory", "org.ow2.frascati.component.factory.api.ComponentFactory", true, true, false),
              new BasicInterfaceType("type-factory", "org.ow2.frascati.component.factory.api.TypeFactory", true, true, false)
          }
      );
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
        // The BasicComponentType constructor declares a checked InstantiationException that this
        // method's signature cannot throw, so it is wrapped in an unchecked exception.
        throw new org.objectweb.fractal.juliac.runtime.RuntimeException (ie);
    }
  }

  public Object getFcControllerDesc() {
    // The controller descriptor names the membrane configuration, matching the superclass this
    // factory extends.
    return "scaComposite";
  }

  public Object getFcContentDesc() {
    // No content class is described, consistent with newFcContent also returning null.
    return null;
  }

  public Object newFcContent()
      throws org.objectweb.fractal.api.factory.InstantiationException {
    return null;
  }

  public Component newFcInstance()
      throws org.objectweb.fractal.api.factory.InstantiationException {
    // Through this path the content argument is null, so the server interceptors below receive a
    // null delegate.
    return newFcInstance (newFcContent ());
  }

  public Component newFcInstance (Object content)
	throws org.objectweb.fractal.api.factory.InstantiationException  {
    // The steps below require this inherited context to already hold a "component" entry in
    // ic.interfaces.
    InitializationContext ic = newFcInitializationContext (content);
	  // The context's content is cleared whatever the argument was; the argument still reaches the
	  // server interceptors through setFcItfDelegate.
	  ic.content = null;
	  // This proxy is both the owner passed to every interface proxy built below and the method's
	  // return value.
	  Component proxyForCompCtrl = (Component) ic.interfaces.get ("component");
	  // The full type lists 16 interfaces: nine controller interfaces followed by the same seven
	  // business interfaces, with the same flags and order as getFcInstanceType.
	  ic.type = new BasicComponentType(
	      new InterfaceType[] {
	          new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
	          new BasicInterfaceType("sca-component-controller", "org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext", false, false, false),
	          new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
	          new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
	          new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
	          new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
	          new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
	          new BasicInterfaceType("sca-intent-controller", "org.ow2.frascati.tinfi.control.intent.SCABasicIntentController", false, false, false),
	          new BasicInterfaceType("sca-property-controller", "org.ow2.frascati.tinfi.control.property.SCAPropertyController", false, false, false),
	          new BasicInterfaceType("composite-manager", "org.ow2.frascati.assembly.factory.api.CompositeManager", false, false, false),
	          new BasicInterfaceType("classloader-manager", "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", false, false, false),
	          new BasicInterfaceType("composite-parser", "org.ow2.frascati.parser.api.Parser", true, true, false),
	          new BasicInterfaceType("contribution-parser", "org.ow2.frascati.parser.api.Parser", true, true, false),
	          new BasicInterfaceType("membrane-generation", "org.ow2.frascati.component.factory.api.MembraneGeneration", true, true, false),
	          new BasicInterfaceType("component-factory", "org.ow2.frascati.component.factory.api.ComponentFactory", true, true, false),
	          new BasicInterfaceType("type-factory", "org.ow2.frascati.component.factory.api.TypeFactory", true, true, false)
	      }
	  );
	  // Both variables are reused for each business interface in turn, following a server pattern
	  // or a client pattern.
	  Object intercept;
	  Interface proxy;
	  // Server pattern: register the interceptor as a controller, give it the content as delegate,
	  // expose an external server proxy, point the interceptor at that proxy, then store an
	  // internal proxy whose type flips isClient to true, since the inside of a composite's server
	  // interface is a client interface.
	  intercept = new CompositeManagerInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  ((org.objectweb.fractal.julia.Interceptor) intercept).setFcItfDelegate (content);
	  // The fourth argument is false for every proxy stored in ic.interfaces and true for every
	  // proxy stored in ic.internalInterfaces.
	  proxy = new CompositeManagerFcInItf  (proxyForCompCtrl, "composite-manager", new BasicInterfaceType ("composite-manager", "org.ow2.frascati.assembly.factory.api.CompositeManager", false, false, false), false, intercept);
	  ic.interfaces.put ("composite-manager", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
	  // The external and internal proxies share one interceptor object, so calls on either side
	  // pass through the same intent handling.
	  proxy = new CompositeManagerFcOutItf (proxyForCompCtrl, "composite-manager", new BasicInterfaceType ("composite-manager", "org.ow2.frascati.assembly.factory.api.CompositeManager", true, false, false), true, intercept);
	  ic.internalInterfaces.put ("composite-manager", proxy);
	  // Same server pattern as composite-manager, with its own interceptor instance.
	  intercept = new ClassLoaderManagerInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  ((org.objectweb.fractal.julia.Interceptor) intercept).setFcItfDelegate (content);
	  proxy = new ClassLoaderManagerFcInItf  (proxyForCompCtrl, "classloader-manager", new BasicInterfaceType ("classloader-manager", "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", false, false, false), false, intercept);
	  ic.interfaces.put ("classloader-manager", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
	  proxy = new ClassLoaderManagerFcOutItf (proxyForCompCtrl, "classloader-manager", new BasicInterfaceType ("classloader-manager", "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", true, false, false), true, intercept);
	  ic.internalInterfaces.put ("classloader-manager", proxy);
	  // Client pattern: no delegate is set, the external proxy is the client-typed Out class, and
	  // the internal proxy is the server-typed In class; both keep the optional flag true.
	  intercept = new ParserInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  proxy = new ParserFcOutItf (proxyForCompCtrl, "composite-parser", new BasicInterfaceType ("composite-parser", "org.ow2.frascati.parser.api.Parser", true, true, false), false, intercept);
	  ic.interfaces.put ("composite-parser", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
	  // The internal proxy is not kept in the proxy variable, so setFcItf above received only the
	  // external client proxy.
	  ic.internalInterfaces.put ("composite-parser", new ParserFcInItf  (proxyForCompCtrl, "composite-parser", new BasicInterfaceType ("composite-parser", "org.ow2.frascati.parser.api.Parser", false, true, false), true, intercept));
	  // A new interceptor instance rather than the composite-parser one, so the two Parser
	  // interfaces do not share interceptor state even though their signature is the same.
	  intercept = new ParserInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  proxy = new ParserFcOutItf (proxyForCompCtrl, "contribution-parser", new BasicInterfaceType ("contribution-parser", "org.ow2.frascati.parser.api.Parser", true, true, false), false, intercept);
	  ic.interfaces.put ("contribution-parser", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
	  ic.internalInterfaces.put ("contribution-parser", new ParserFcInItf  (proxyForCompCtrl, "contribution-parser", new BasicInterfaceType ("contribution-parser", "org.ow2.frascati.parser.api.Parser", false, true, false), true, intercept));
	  // Client pattern again, written with the intermediate proxy variable; the registered objects
	  // match the parser blocks.
	  intercept = new MembraneGenerationInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  proxy = new MembraneGenerationFcOutItf (proxyForCompCtrl, "membrane-generation", new BasicInterfaceType ("membrane-generation", "org.ow2.frascati.component.factory.api.MembraneGeneration", true, true, false), false, intercept);
	  ic.interfaces.put ("membrane-generation", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
	  proxy = new MembraneGenerationFcInItf  (proxyForCompCtrl, "membrane-generation", new BasicInterfaceType ("membrane-generation", "org.ow2.frascati.component.factory.api.MembraneGeneration", false, true, false), true, intercept);
	  ic.internalInterfaces.put ("membrane-generation", proxy);
	  // Client pattern for component-factory, with its own interceptor.
	  intercept = new ComponentFactoryInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  proxy = new ComponentFactoryFcOutItf (proxyForCompCtrl, "component-factory", new BasicInterfaceType ("component-factory", "org.ow2.frascati.component.factory.api.ComponentFactory", true, true, false), false, intercept);
	  ic.interfaces.put ("component-factory", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
	  ic.internalInterfaces.put ("component-factory", new ComponentFactoryFcInItf  (proxyForCompCtrl, "component-factory", new BasicInterfaceType ("component-factory", "org.ow2.frascati.component.factory.api.ComponentFactory", false, true, false), true, intercept));
	  // Client pattern for type-factory, the last of the seven business interfaces.
	  intercept = new TypeFactoryInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  proxy = new TypeFactoryFcOutItf (proxyForCompCtrl, "type-factory", new BasicInterfaceType ("type-factory", "org.ow2.frascati.component.factory.api.TypeFactory", true, true, false), false, intercept);
	  ic.interfaces.put ("type-factory", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
	  ic.internalInterfaces.put ("type-factory", new TypeFactoryFcInItf  (proxyForCompCtrl, "type-factory", new BasicInterfaceType ("type-factory", "org.ow2.frascati.component.factory.api.TypeFactory", false, true, false), true, intercept));
	  // Runs only after the type, both interface maps and all seven interceptors are in ic, so
	  // controller initialization sees the finished membrane.
	  initFcController (ic);
	  // The caller receives the component interface proxy, not a content object, which stays null.
	  return proxyForCompCtrl;
	}
}
