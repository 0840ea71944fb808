// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

/** The owner, name, type and internal flag of a component interface. */
public abstract class BasicComponentInterface implements ComponentInterface {
  private final Component owner;
  private final String name;
  private final Type type;
  private final boolean isInternal;

  public BasicComponentInterface(Component owner, String name, Type type, boolean isInternal) {
    this.owner = owner;
    this.name = name;
    this.type = type;
    this.isInternal = isInternal;
  }

  public Component getFcItfOwner() {
    return owner;
  }

  public String getFcItfName() {
    return name;
  }

  public Type getFcItfType() {
    return type;
  }

  public boolean isFcInternalItf() {
    return isInternal;
  }
}
