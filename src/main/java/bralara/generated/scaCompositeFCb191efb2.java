/*
 * Builds a composite component whose membrane is named "scaComposite" and whose only business
 * interfaces are three mandatory server interfaces: composite-manager, classloader-manager and
 * membrane-generation. getFcInstanceType reports those three. newFcInstance replaces the inherited
 * context's type with one that adds the controller interfaces. For each of the three it wires an
 * SCA intent interceptor to an external server proxy and an internal client proxy, then calls
 * initFcController.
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
import org.ow2.frascati.component.factory.api.MembraneGenerationFcInItf;
import org.ow2.frascati.component.factory.api.MembraneGenerationFcOutItf;
import org.ow2.frascati.component.factory.api.MembraneGenerationInterceptorSCAIntent;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

/**
 * Factory for this composite variant; the membrane setup itself is inherited from scaComposite.
 */
public class scaCompositeFCb191efb2 extends scaComposite implements Factory {

  /**
   * Unlike a variant exposing membrane-generation as an optional client, here all three entries
   * have isClient and isOptional false, making them required server interfaces.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType (
          new InterfaceType[] {
              new BasicInterfaceType("composite-manager", "org.ow2.frascati.assembly.factory.api.CompositeManager", false, false, false),
              new BasicInterfaceType("classloader-manager", "org.ow2.frascati.assembly.factory.api.ClassLoaderManager", false, false, false),
              new BasicInterfaceType("membrane-generation", "org.ow2.frascati.component.factory.api.MembraneGeneration", false, false, false)
          }
      );
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
        // The checked InstantiationException cannot leave this method, so it is wrapped in an
        // unchecked one.
        throw new org.objectweb.fractal.juliac.runtime.RuntimeException (ie);
    }
  }

  public Object getFcControllerDesc() {
    // Membrane descriptor name, matching the extended superclass.
    return "scaComposite";
  }

  public Object getFcContentDesc() {
    // No content class, consistent with newFcContent returning null.
    return null;
  }

  public Object newFcContent()
      throws org.objectweb.fractal.api.factory.InstantiationException {
    return null;
  }

  public Component newFcInstance()
      throws org.objectweb.fractal.api.factory.InstantiationException {
    // This path passes null content, which becomes the interceptors' delegate below.
    return newFcInstance (newFcContent ());
  }

  public Component newFcInstance (Object content)
	throws org.objectweb.fractal.api.factory.InstantiationException  {
    // The next steps depend on this inherited context already containing a "component" entry.
    InitializationContext ic = newFcInitializationContext (content);
	  // Content is cleared in the context whatever the argument; the argument reaches the
	  // interceptors only through setFcItfDelegate.
	  ic.content = null;
	  // Owner for every proxy below and the returned value.
	  Component proxyForCompCtrl = (Component) ic.interfaces.get ("component");
	  // Twelve interfaces: the nine controller interfaces, then the three business interfaces
	  // exactly as in getFcInstanceType.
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
	          new BasicInterfaceType("membrane-generation", "org.ow2.frascati.component.factory.api.MembraneGeneration", false, false, false)
	      }
	  );
	  // Reused for each of the three interfaces, each wired with the same server pattern.
	  Object intercept;
	  Interface proxy;
	  // Interceptor registered as controller, given the content as delegate, pointed at the
	  // external server proxy; the internal proxy flips isClient to true and shares the
	  // interceptor.
	  intercept = new CompositeManagerInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  ((org.objectweb.fractal.julia.Interceptor) intercept).setFcItfDelegate (content);
	  proxy = new CompositeManagerFcInItf  (proxyForCompCtrl, "composite-manager", new BasicInterfaceType ("composite-manager", "org.ow2.frascati.assembly.factory.api.CompositeManager", false, false, false), false, intercept);
	  ic.interfaces.put ("composite-manager", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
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
	  // membrane-generation uses the server pattern here: the In class is external and the Out
	  // class internal, and a delegate is set.
	  intercept = new MembraneGenerationInterceptorSCAIntent ();
	  ic.controllers.add (intercept);
	  ((org.objectweb.fractal.julia.Interceptor) intercept).setFcItfDelegate (content);
	  proxy = new MembraneGenerationFcInItf  (proxyForCompCtrl, "membrane-generation", new BasicInterfaceType ("membrane-generation", "org.ow2.frascati.component.factory.api.MembraneGeneration", false, false, false), false, intercept);
	  ic.interfaces.put ("membrane-generation", proxy);
	  ((TinfiComponentInterceptor) intercept).setFcItf (proxy);
	  proxy = new MembraneGenerationFcOutItf (proxyForCompCtrl, "membrane-generation", new BasicInterfaceType ("membrane-generation", "org.ow2.frascati.component.factory.api.MembraneGeneration", true, false, false), true, intercept);
	  ic.internalInterfaces.put ("membrane-generation", proxy);
	  // Called last, once type, interface maps and the three interceptors are all in the context.
	  initFcController (ic);
	  // Returns the component interface proxy; no content object is created.
	  return proxyForCompCtrl;
	}
}
