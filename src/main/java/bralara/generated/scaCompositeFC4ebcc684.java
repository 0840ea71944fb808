/*
 * Builds instances of a composite component with one mandatory server parser port and two optional
 * client parser ports, each routed through an SCA intent interceptor. getFcInstanceType reports
 * only those three functional ports. newFcInstance lets the inherited scaComposite code create the
 * initialization context, then widens its type with the control interfaces. It registers an
 * interceptor and an external plus internal proxy per port, and only then calls initFcController.
 * The caller gets back the component's "component" interface.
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
 * The three booleans of each BasicInterfaceType are client, optional and collection. So
 * "composite-parser" is a mandatory server port, and "sca-parser" and "constraining-type-parser"
 * are optional single client ports.
 */
public class scaCompositeFC4ebcc684 extends scaComposite implements Factory { public Type getFcInstanceType () { try { return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",false,false,false),new BasicInterfaceType("sca-parser","org.ow2.frascati.parser.api.Parser",true,true,false),new BasicInterfaceType("constraining-type-parser","org.ow2.frascati.parser.api.Parser",true,true,false)});
  } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
    // BasicComponentType's constructor throws the checked InstantiationException, which this
    // method does not declare, so it is rethrown unchecked.
    throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
  }
} public Object getFcControllerDesc () { return "scaComposite"; } public Object getFcContentDesc () { return null; } public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException { return null; } public Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
    // newFcContent returns null, so this path builds the component with a null content object.
    return newFcInstance(newFcContent());
  } public Component newFcInstance (Object content) throws org.objectweb.fractal.api.factory.InstantiationException{
    InitializationContext ic = newFcInitializationContext(content);
    // The component keeps no content object, consistent with getFcContentDesc returning null.
    ic.content = null;
    // This component proxy is passed as the owner to every interface proxy created below, and it
    // is also the value the method returns.
    Component proxyForCompCtrl = (Component)ic.interfaces.get("component");
    // Replaces the context type with the full type: nine control interfaces followed by the three
    // functional ports, in the same order getFcInstanceType lists them.
    ic.type = new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),new BasicInterfaceType("sca-component-controller","org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext",false,false,false),new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),new BasicInterfaceType("sca-intent-controller","org.ow2.frascati.tinfi.control.intent.SCABasicIntentController",false,false,false),new BasicInterfaceType("sca-property-controller","org.ow2.frascati.tinfi.control.property.SCAPropertyController",false,false,false),new BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",false,false,false),new BasicInterfaceType("sca-parser","org.ow2.frascati.parser.api.Parser",true,true,false),new BasicInterfaceType("constraining-type-parser","org.ow2.frascati.parser.api.Parser",true,true,false)});
      // Each port gets its own interceptor, added to ic.controllers, the controller list that
      // initFcController later receives through ic.
      Object intercept = new ParserInterceptorSCAIntent();
      ic.controllers.add(intercept);
      ((Interceptor)intercept).setFcItfDelegate(content);
      // For the server port the external proxy is an FcInItf with its boolean flag false, stored
      // in ic.interfaces. The interceptor is then told about it through setFcItf.
      org.objectweb.fractal.api.Interface proxy = new ParserFcInItf(proxyForCompCtrl, "composite-parser", new BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",false,false,false), false, intercept);
      ic.interfaces.put("composite-parser", proxy);
      ((TinfiComponentInterceptor)intercept).setFcItf(proxy);
      // The internal proxy has the complementary client type and flag true, and shares the same
      // interceptor, so outside and inside calls on this port meet one object.
      proxy = new ParserFcOutItf(proxyForCompCtrl, "composite-parser", new BasicInterfaceType("composite-parser","org.ow2.frascati.parser.api.Parser",true,false,false), true, intercept);
      ic.internalInterfaces.put("composite-parser", proxy);
      intercept = new ParserInterceptorSCAIntent();
      ic.controllers.add(intercept);
      // For a client port the roles swap: the external proxy is an FcOutItf of the optional client
      // type, and the internal one is an FcInItf of the matching server type.
      proxy = new ParserFcOutItf(proxyForCompCtrl, "sca-parser", new BasicInterfaceType("sca-parser","org.ow2.frascati.parser.api.Parser",true,true,false), false, intercept);
      ic.interfaces.put("sca-parser", proxy);
      ((TinfiComponentInterceptor)intercept).setFcItf(proxy);
      proxy = new ParserFcInItf(proxyForCompCtrl, "sca-parser", new BasicInterfaceType("sca-parser","org.ow2.frascati.parser.api.Parser",false,true,false), true, intercept);
      ic.internalInterfaces.put("sca-parser", proxy);
      intercept = new ParserInterceptorSCAIntent();
      ic.controllers.add(intercept);
      // Same wiring as "sca-parser", with a fresh interceptor for "constraining-type-parser".
      proxy = new ParserFcOutItf(proxyForCompCtrl, "constraining-type-parser", new BasicInterfaceType("constraining-type-parser","org.ow2.frascati.parser.api.Parser",true,true,false), false, intercept);
      ic.interfaces.put("constraining-type-parser", proxy);
      ((TinfiComponentInterceptor)intercept).setFcItf(proxy);
      proxy = new ParserFcInItf(proxyForCompCtrl, "constraining-type-parser", new BasicInterfaceType("constraining-type-parser","org.ow2.frascati.parser.api.Parser",false,true,false), true, intercept);
      ic.internalInterfaces.put("constraining-type-parser", proxy);
    // Runs last so that the controllers receive the complete type, the full controller list and
    // both filled interface maps.
    initFcController(ic);
    return proxyForCompCtrl;
}
}
