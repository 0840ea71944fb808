// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.control;

/** Declared by the content operations of a controller. */
public class IllegalContentException extends Exception {
  public IllegalContentException(String message) {
    super(message);
  }
}
