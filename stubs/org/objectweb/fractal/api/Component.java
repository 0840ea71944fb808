// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api;

/** A component: its interfaces by name and its type. */
public interface Component {
  Object getFcInterface(String interfaceName) throws NoSuchInterfaceException;
  Type getFcType();
}
