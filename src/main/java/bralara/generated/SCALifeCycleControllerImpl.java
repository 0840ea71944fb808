package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.tinfi.TinfiRuntimeException;

/**
 * The lifecycle-controller. The interceptors lock on it to count the calls in progress: a call on
 * a component that is not started waits until it is, and stopFc waits for the calls in progress
 * to end. A composite starts and stops its sub-components with itself.
 */
public class SCALifeCycleControllerImpl implements LifeCycleCoordinator, Controller {

  /** 0 stopped, 1 stopping, 2 started. */
  public int fcState;

  /** The number of calls in progress. */
  public int fcInvocationCounter;

  /**
   * Null when the membrane has no content-controller, which then means no sub-components.
   */
  private ContentController contentController;

  public void initFcController(InitializationContext ic) {
    this.contentController = (ContentController) ic.interfaces.get("content-controller");
  }

  public String getFcState() {
    // Stopping (1) reports as STOPPED.
    return fcState == 2 ? STARTED : STOPPED;
  }

  public void startFc() throws IllegalLifeCycleException {
    // Sub-components start first and outside the lock, so once this one reaches 2 they are already
    // started.
    for (Component sub : getFcSubComponents()) {
      lifeCycleController(sub).startFc();
    }
    synchronized (this) {
      fcState = 2;
      notifyAll();
    }
  }

  public void stopFc() throws IllegalLifeCycleException {
    synchronized (this) {
      // State 1 makes new calls wait in incrementFcInvocationCounter while the calls in progress
      // drain.
      fcState = 1;
      try {
        while (fcInvocationCounter > 0) {
          wait();
        }
      } catch (InterruptedException e) {
        // The state stays 1, so new calls keep waiting.
        Thread.currentThread().interrupt();
        throw new IllegalLifeCycleException("Interrupted while stopping");
      }
      fcState = 0;
    }
    // Sub-components stop only after this one has no call in progress.
    for (Component sub : getFcSubComponents()) {
      lifeCycleController(sub).stopFc();
    }
  }

  /** Counts a call made while the component is not started, once it is. */
  public synchronized void incrementFcInvocationCounter() {
    try {
      // Rechecked after every wake, since notifyAll from decrementFcInvocationCounter also wakes
      // these waiters.
      while (fcState != 2) {
        wait();
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new TinfiRuntimeException(e);
    }
    fcInvocationCounter++;
  }

  /** Ends a call counted while the component was not started, and wakes a waiting stopFc. */
  public synchronized void decrementFcInvocationCounter() {
    // There is no floor at zero: each call must pair with one counted increment.
    fcInvocationCounter--;
    notifyAll();
  }

  private Component[] getFcSubComponents() {
    return contentController == null ? new Component[0] : contentController.getFcSubComponents();
  }

  private static LifeCycleController lifeCycleController(Component component) throws IllegalLifeCycleException {
    try {
      return Fractal.getLifeCycleController(component);
    } catch (NoSuchInterfaceException e) {
      throw new IllegalLifeCycleException("No lifecycle-controller: " + e.getMessage());
    }
  }
}
