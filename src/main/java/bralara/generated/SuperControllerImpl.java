/*
 * Records each composite the component is added to, in order of addition, as reported through
 * addedToFc; getFcSuperComponents returns a new array.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/** The super-controller: the composites that contain the component. */
public class SuperControllerImpl implements SuperControllerNotifier, Controller {
  private final List<Component> superComponents = new ArrayList<Component>();

  public void initFcController(InitializationContext ic) {
  }

  public synchronized Component[] getFcSuperComponents() {
    return superComponents.toArray(new Component[0]);
  }

  /**
   * Duplicates are kept, so being added to the same parent twice lists it twice.
   */
  public synchronized void addedToFc(Component parent) {
    superComponents.add(parent);
  }
}
