// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.control;

/** The name of a component. */
public interface NameController {
  String getFcName();
  void setFcName(String name);
}
