// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api;

/** A named interface of a component. */
public interface Interface {
  Component getFcItfOwner();
  String getFcItfName();
  Type getFcItfType();
  boolean isFcInternalItf();
}
