/*
 * Answers lookups of external interfaces and of the type from the initialization context given to
 * initFcController, which must run first.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/** The component interface: the external interfaces of the component by name, and its type. */
public class ComponentControllerImpl implements Component, Controller {
  private InitializationContext ic;

  public void initFcController(InitializationContext ic) {
    this.ic = ic;
  }

  public Object getFcInterface(String interfaceName) throws NoSuchInterfaceException {
    Object itf = ic.interfaces.get(interfaceName);
    // A missing name becomes NoSuchInterfaceException rather than a null return.
    if (itf == null) {
      throw new NoSuchInterfaceException(interfaceName);
    }
    return itf;
  }

  public Type getFcType() {
    return ic.type;
  }
}
