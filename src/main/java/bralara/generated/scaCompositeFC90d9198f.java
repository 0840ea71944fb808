/*
 * Builds instances of a composite component with four mandatory server parser ports for component
 * types, composites, constraining types and contributions, each behind its own SCA intent
 * interceptor. getFcInstanceType reports just those four ports. newFcInstance reuses the inherited
 * scaComposite initialization context and widens its type with nine control interfaces. For each
 * port it registers an interceptor, points it at the content and installs an external server proxy
 * plus an internal client proxy. initFcController runs once all four are in place, and the
 * "component" interface is returned.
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
import org.ow2.frascati.parser.api.ParserFcInItf;
import org.ow2.frascati.parser.api.ParserFcOutItf;
import org.ow2.frascati.parser.api.ParserInterceptorSCAIntent;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;

/**
 * All four ports are built with client, optional and collection set to false, so each is a
 * mandatory single server port. The controller description is "scaComposite" and the content
 * description is null.
 */
public class scaCompositeFC90d9198f extends scaComposite implements Factory { public Type getFcInstanceType () { try { return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("component-type-parser","org.ow2.frascati.parser.api.Parser",false,false,false),new BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",false,false,false),new BasicInterfaceType("constraining-type-parser","org.ow2.frascati.parser.api.Parser",false,false,false),new BasicInterfaceType("contribution-parser","org.ow2.frascati.parser.api.Parser",false,false,false)});
  } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
    // The checked InstantiationException from BasicComponentType is not declared by
    // getFcInstanceType, so it is wrapped in the unchecked runtime exception.
    throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
  }
} public Object getFcControllerDesc () { return "scaComposite"; } public Object getFcContentDesc () { return null; } public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException { return null; } public Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
    // newFcContent yields null, so on this path every interceptor below receives null as its
    // delegate.
    return newFcInstance(newFcContent());
  } public Component newFcInstance (Object content) throws org.objectweb.fractal.api.factory.InstantiationException{
    InitializationContext ic = newFcInitializationContext(content);
    // No content object is kept, matching the null content description.
    ic.content = null;
    // Owner passed to all eight proxies below and the method's return value.
    Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
    // Full type: the nine control interfaces, then the four parser ports in getFcInstanceType's
    // order. With four ports, the loop-like blocks below add 4 interceptors to ic.controllers, 4
    // entries to ic.interfaces and 4 to ic.internalInterfaces.
    ic.type = new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),new BasicInterfaceType("sca-component-controller","org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext",false,false,false),new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),new BasicInterfaceType("sca-intent-controller","org.ow2.frascati.tinfi.control.intent.SCABasicIntentController",false,false,false),new BasicInterfaceType("sca-property-controller","org.ow2.frascati.tinfi.control.property.SCAPropertyController",false,false,false),new BasicInterfaceType("component-type-parser","org.ow2.frascati.parser.api.Parser",false,false,false),new BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",false,false,false),new BasicInterfaceType("constraining-type-parser","org.ow2.frascati.parser.api.Parser",false,false,false),new BasicInterfaceType("contribution-parser","org.ow2.frascati.parser.api.Parser",false,false,false)});
      // One interceptor per port, kept in ic.controllers and given the content as its delegate, so
      // calls on the port go through it before reaching the content.
      Object intercept = new ParserInterceptorSCAIntent();
      ic.controllers.add(intercept);
      ((Interceptor)intercept).setFcItfDelegate(content);
      // The external server proxy has its boolean flag false and goes into ic.interfaces under the
      // port name; setFcItf then links the interceptor back to it.
      org.objectweb.fractal.api.Interface proxy = new ParserFcInItf(proxyForCompCtrl, "component-type-parser", new BasicInterfaceType("component-type-parser","org.ow2.frascati.parser.api.Parser",false,false,false), false, intercept);
      ic.interfaces.put("component-type-parser", proxy);
      ((TinfiComponentInterceptor)intercept).setFcItf(proxy);
      // The internal proxy reuses the port name with the complementary client type and flag true,
      // and shares the interceptor with the external proxy.
      proxy = new ParserFcOutItf(proxyForCompCtrl, "component-type-parser", new BasicInterfaceType("component-type-parser","org.ow2.frascati.parser.api.Parser",true,false,false), true, intercept);
      ic.internalInterfaces.put("component-type-parser", proxy);
      // A fresh interceptor is created, so "composite-parser" does not share state with
      // "component-type-parser".
      intercept = new ParserInterceptorSCAIntent();
      ic.controllers.add(intercept);
      ((Interceptor)intercept).setFcItfDelegate(content);
      proxy = new ParserFcInItf(proxyForCompCtrl, "composite-parser", new BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",false,false,false), false, intercept);
      ic.interfaces.put("composite-parser", proxy);
      ((TinfiComponentInterceptor)intercept).setFcItf(proxy);
      proxy = new ParserFcOutItf(proxyForCompCtrl, "composite-parser", new BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",true,false,false), true, intercept);
      ic.internalInterfaces.put("composite-parser", proxy);
      // Same three steps for "constraining-type-parser": new interceptor, delegate set to content,
      // then the external and internal proxies.
      intercept = new ParserInterceptorSCAIntent();
      ic.controllers.add(intercept);
      ((Interceptor)intercept).setFcItfDelegate(content);
      proxy = new ParserFcInItf(proxyForCompCtrl, "constraining-type-parser", new BasicInterfaceType("constraining-type-parser","org.ow2.frascati.parser.api.Parser",false,false,false), false, intercept);
      ic.interfaces.put("constraining-type-parser", proxy);
      ((TinfiComponentInterceptor)intercept).setFcItf(proxy);
      proxy = new ParserFcOutItf(proxyForCompCtrl, "constraining-type-parser", new BasicInterfaceType("constraining-type-parser","org.ow2.frascati.parser.api.Parser",true,false,false), true, intercept);
      ic.internalInterfaces.put("constraining-type-parser", proxy);
      // The last port, "contribution-parser", is wired the same way.
      intercept = new ParserInterceptorSCAIntent();
      ic.controllers.add(intercept);
      ((Interceptor)intercept).setFcItfDelegate(content);
      proxy = new ParserFcInItf(proxyForCompCtrl, "contribution-parser", new BasicInterfaceType("contribution-parser","org.ow2.frascati.parser.api.Parser",false,false,false), false, intercept);
      ic.interfaces.put("contribution-parser", proxy);
      ((TinfiComponentInterceptor)intercept).setFcItf(proxy);
      proxy = new ParserFcOutItf(proxyForCompCtrl, "contribution-parser", new BasicInterfaceType("contribution-parser","org.ow2.frascati.parser.api.Parser",true,false,false), true, intercept);
      ic.internalInterfaces.put("contribution-parser", proxy);
    // Called only after all interceptors and proxies exist, so the controllers receive the
    // finished type, controller list and both interface maps.
    initFcController(ic);
    return proxyForCompCtrl;
}
}
