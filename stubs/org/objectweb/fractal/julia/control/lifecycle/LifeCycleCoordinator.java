// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia.control.lifecycle;

import org.objectweb.fractal.api.control.LifeCycleController;

/** The life-cycle controller that a membrane's interceptors coordinate with. */
public interface LifeCycleCoordinator extends LifeCycleController {
}
