// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.Interface;

/** An interface object whose calls go to an implementation object. */
public interface ComponentInterface extends Interface {
  Object getFcItfImpl();
  void setFcItfImpl(Object impl);
}
