// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia.control.content;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.SuperController;

/** A super controller that is told when its component is added to a composite. */
public interface SuperControllerNotifier extends SuperController {
  void addedToFc(Component parent);
}
