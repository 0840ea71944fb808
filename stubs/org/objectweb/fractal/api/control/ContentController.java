// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;

/** The sub-components and internal interfaces of a composite. */
public interface ContentController {
  Object getFcInternalInterface(String interfaceName) throws NoSuchInterfaceException;
  Component[] getFcSubComponents();
  void addFcSubComponent(Component subComponent) throws IllegalContentException, IllegalLifeCycleException;
}
