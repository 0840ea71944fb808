// Stand-in for the runtime of the Fractal membrane compiler, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.juliac.runtime;

/** Unchecked wrapper of a failure in generated code. */
public class RuntimeException extends java.lang.RuntimeException {
  public RuntimeException(Throwable cause) {
    super(cause);
  }
}
