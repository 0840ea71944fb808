// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia;

/** A controller placed in front of an interface, forwarding its calls to a delegate. */
public interface Interceptor extends Controller {
  Object getFcItfDelegate();
  void setFcItfDelegate(Object delegate);
  Object clone();
}
