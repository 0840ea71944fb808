package bralara.generated;

import org.objectweb.fractal.julia.InitializationContext;

/**
 * Base of the factories of the "scaComposite" membrane: the controllers of a primitive, plus the
 * binding and content controllers of a component made of sub-components.
 */
public abstract class scaComposite extends scaPrimitive {

  @Override
  protected InitializationContext newFcInitializationContext(Object content) {
    // Primitive controllers come first. The lifecycle-controller finds content-controller in the
    // context only at initFcController, after both are added.
    InitializationContext ic = super.newFcInitializationContext(content);
    addFcController(ic, "binding-controller", new BindingControllerImpl());
    addFcController(ic, "content-controller", new ContentControllerImpl());
    return ic;
  }
}
