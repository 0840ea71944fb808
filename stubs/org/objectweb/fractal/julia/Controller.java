// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.factory.InstantiationException;

/** A part of a membrane, initialised once every interface is in the context. */
public interface Controller {
  void initFcController(InitializationContext ic) throws InstantiationException;
}
