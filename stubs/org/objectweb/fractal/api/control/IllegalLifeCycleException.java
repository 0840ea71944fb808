// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.control;

/** Declared by the lifecycle operations of a controller. */
public class IllegalLifeCycleException extends Exception {
  public IllegalLifeCycleException(String message) {
    super(message);
  }
}
