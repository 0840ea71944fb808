// Stand-in for the reference runtime of the Fractal component model, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.julia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;

/** What a membrane is built from: its type, controllers, interfaces and content. */
public class InitializationContext {
  public Type type;
  public List<Object> controllers = new ArrayList<Object>();
  public Map<String, Object> interfaces = new HashMap<String, Object>();
  public Map<String, Object> internalInterfaces = new HashMap<String, Object>();
  public Object content;

  /** Returns the external interface of the given name. */
  public Object getInterface(String name) throws InstantiationException {
    Object itf = interfaces.get(name);
    if (itf == null) {
      throw new InstantiationException("No such interface: " + name);
    }
    return itf;
  }
}
