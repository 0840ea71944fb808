// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.type;

import org.objectweb.fractal.api.Type;

/** The type of an interface: name, Java signature, role, contingency and cardinality. */
public interface InterfaceType extends Type {
  String getFcItfName();
  String getFcItfSignature();
  boolean isFcClientItf();
  boolean isFcOptionalItf();
  boolean isFcCollectionItf();
}
