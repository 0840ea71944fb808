// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia.factory;

import org.objectweb.fractal.api.factory.InstantiationException;

/** An instantiation failure caused by another exception. */
public class ChainedInstantiationException extends InstantiationException {
  public ChainedInstantiationException(Throwable exception, Object component, String message) {
    super(message);
    initCause(exception);
  }
}
