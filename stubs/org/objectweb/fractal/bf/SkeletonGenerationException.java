// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

/** A skeleton could not be made. */
public class SkeletonGenerationException extends BindingFactoryException {
  public SkeletonGenerationException(String message) {
    super(message);
  }
}
