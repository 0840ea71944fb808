// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.type;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;

/** The type of a component: the types of its interfaces. */
public interface ComponentType extends Type {
  InterfaceType[] getFcInterfaceTypes();
  InterfaceType getFcInterfaceType(String name) throws NoSuchInterfaceException;
}
