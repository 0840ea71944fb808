// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.factory;

/** Thrown when a component or a type cannot be created. */
public class InstantiationException extends Exception {
  public InstantiationException(String message) {
    super(message);
  }
}
