/*
 * Attaches an intent handler to each TinfiComponentInterceptor whose interface has the given name,
 * found by scanning every controller of the initialization context.
 */
package bralara.generated;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.SCABasicIntentController;

/** The sca-intent-controller: adds a handler to the interceptor of a named interface. */
public class SCAIntentControllerImpl implements SCABasicIntentController, Controller {
  private InitializationContext ic;

  public void initFcController(InitializationContext ic) {
    this.ic = ic;
  }

  public void addFcIntentHandler(IntentHandler handler, String itfName) throws NoSuchInterfaceException {
    boolean found = false;
    // Every matching interceptor gets the handler, not just the first one found.
    for (Object controller : ic.controllers) {
      if (controller instanceof TinfiComponentInterceptor
          && ((TinfiComponentInterceptor<?>) controller).getFcItf().getFcItfName().equals(itfName)) {
        ((TinfiComponentInterceptor<?>) controller).addIntentHandler(handler);
        found = true;
      }
    }
    // When no interceptor matches the name, nothing is changed and the call fails with
    // NoSuchInterfaceException.
    if (!found) {
      throw new NoSuchInterfaceException(itfName);
    }
  }
}
