// Stand-in for the runtime of the Fractal membrane compiler, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.juliac.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;

/** A generated component factory, which can also wrap a given content object. */
public interface Factory extends org.objectweb.fractal.api.factory.Factory {
  Object newFcContent() throws InstantiationException;
  Component newFcInstance(Object content) throws InstantiationException;
}
