// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia.type;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;

/** A component type; two interface types of one name are refused. */
public class BasicComponentType implements ComponentType {
  private final InterfaceType[] interfaceTypes;

  public BasicComponentType(InterfaceType[] interfaceTypes) throws InstantiationException {
    for (int i = 0; i < interfaceTypes.length; i++) {
      for (int j = 0; j < i; j++) {
        if (interfaceTypes[i].getFcItfName().equals(interfaceTypes[j].getFcItfName())) {
          throw new InstantiationException("Two interface types named " + interfaceTypes[i].getFcItfName());
        }
      }
    }
    this.interfaceTypes = interfaceTypes.clone();
  }

  public InterfaceType[] getFcInterfaceTypes() {
    return interfaceTypes.clone();
  }

  public InterfaceType getFcInterfaceType(String name) throws NoSuchInterfaceException {
    for (InterfaceType type : interfaceTypes) {
      if (type.getFcItfName().equals(name)) {
        return type;
      }
    }
    throw new NoSuchInterfaceException(name);
  }
}
