// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

/** A binding or an export failed. */
public class BindingFactoryException extends Exception {
  public BindingFactoryException(String message) {
    super(message);
  }
}
