package bralara.generated;

import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;

/** The sca-component-controller: the context that the interceptors hand to intent join points. */
public class SCAComponentContextImpl implements ReconfigurableComponentContext, Controller {
  /**
   * Nothing from the context is kept; this controller holds no state.
   */
  public void initFcController(InitializationContext ic) {
  }
}
