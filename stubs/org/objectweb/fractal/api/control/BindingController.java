// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.NoSuchInterfaceException;

/** Binds the client interfaces of a component. */
public interface BindingController {
  String[] listFc();
  Object lookupFc(String clientItfName) throws NoSuchInterfaceException;
  void bindFc(String clientItfName, Object serverItf)
    throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException;
  void unbindFc(String clientItfName)
    throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException;
}
