package bralara.generated;

import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Base of the factories of the "scaPrimitive" membrane: a component whose calls are served by
 * its content object. The membrane has one controller per role of its type.
 */
public abstract class scaPrimitive {

  /**
   * Makes the context of a new component: the content and one new controller per role, each
   * registered as a controller and as the interface of its role.
   */
  protected InitializationContext newFcInitializationContext(Object content) {
    InitializationContext ic = new InitializationContext();
    ic.content = content;
    // The order of these calls is the order of ic.controllers, and so the order in which
    // initFcController visits them.
    addFcController(ic, "component", new ComponentControllerImpl());
    addFcController(ic, "sca-component-controller", new SCAComponentContextImpl());
    addFcController(ic, "super-controller", new SuperControllerImpl());
    addFcController(ic, "lifecycle-controller", new SCALifeCycleControllerImpl());
    addFcController(ic, "name-controller", new NameControllerImpl());
    addFcController(ic, "sca-intent-controller", new SCAIntentControllerImpl());
    addFcController(ic, "sca-property-controller", new SCAPropertyControllerImpl());
    return ic;
  }

  protected void addFcController(InitializationContext ic, String name, Controller controller) {
    ic.controllers.add(controller);
    // A repeated name replaces the earlier interface in the map, but both controllers stay in the
    // list and both are initialised.
    ic.interfaces.put(name, controller);
  }

  /** Initialises every controller and interceptor from the complete context. */
  protected void initFcController(InitializationContext ic) throws InstantiationException {
    // Each entry is cast to Controller, so any object added to ic.controllers must implement it,
    // or initialisation stops with a ClassCastException.
    for (Object controller : ic.controllers) {
      ((Controller) controller).initFcController(ic);
    }
  }
}
