// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api;

/** Thrown when a component has no interface of the given name. */
public class NoSuchInterfaceException extends Exception {
  public NoSuchInterfaceException(String interfaceName) {
    super(interfaceName);
  }
}
