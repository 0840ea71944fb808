/*
 * Stores the name given to setFcName; the initialization context is ignored and the name stays
 * null until it is set.
 */
package bralara.generated;

import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/** The name-controller: the name of the component. */
public class NameControllerImpl implements NameController, Controller {
  private String name;

  public void initFcController(InitializationContext ic) {
  }

  public String getFcName() {
    return name;
  }

  public void setFcName(String name) {
    this.name = name;
  }
}
