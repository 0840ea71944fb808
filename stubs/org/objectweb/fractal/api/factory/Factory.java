// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.factory;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

/** Creates components of one type. */
public interface Factory {
  Type getFcInstanceType();
  Object getFcControllerDesc();
  Object getFcContentDesc();
  Component newFcInstance() throws InstantiationException;
}
