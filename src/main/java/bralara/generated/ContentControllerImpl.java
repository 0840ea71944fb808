/*
 * Holds the sub-components of a composite in a list and serves its internal interfaces from the
 * initialization context. Adding a sub-component first tells that sub-component's super-controller
 * which composite now contains it, then appends it to the list; getFcSubComponents returns a new
 * array, so a caller can iterate it while others add.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/** The content-controller of a composite: its sub-components and internal interfaces. */
public class ContentControllerImpl implements ContentController, Controller {
  private InitializationContext ic;
  private final List<Component> subComponents = new ArrayList<Component>();

  public void initFcController(InitializationContext ic) {
    this.ic = ic;
  }

  public Object getFcInternalInterface(String interfaceName) throws NoSuchInterfaceException {
    Object itf = ic.internalInterfaces.get(interfaceName);
    if (itf == null) {
      throw new NoSuchInterfaceException(interfaceName);
    }
    return itf;
  }

  public synchronized Component[] getFcSubComponents() {
    return subComponents.toArray(new Component[0]);
  }

  /** Adds the sub-component and tells its super-controller. */
  public void addFcSubComponent(Component subComponent) throws IllegalContentException {
    // The notification comes first, so a sub-component without a super-controller interface is
    // rejected with IllegalContentException and never enters the list.
    try {
      ((SuperControllerNotifier) subComponent.getFcInterface("super-controller"))
          .addedToFc((Component) ic.interfaces.get("component"));
    } catch (NoSuchInterfaceException e) {
      throw new IllegalContentException("No super-controller: " + e.getMessage());
    }
    // Only the list update is locked; the notification runs outside the lock. Adding the same
    // component twice lists it twice.
    synchronized (this) {
      subComponents.add(subComponent);
    }
  }
}
