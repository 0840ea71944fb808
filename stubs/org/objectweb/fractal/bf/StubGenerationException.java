// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

/** A stub could not be made. */
public class StubGenerationException extends BindingFactoryException {
  public StubGenerationException(String message) {
    super(message);
  }
}
