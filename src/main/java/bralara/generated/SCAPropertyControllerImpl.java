package bralara.generated;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.HashMap;

import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.osoa.sca.annotations.Property;
import org.ow2.frascati.tinfi.TinfiRuntimeException;

/**
 * The sca-property-controller: the values of the properties of the component. A value also goes
 * into each field of the content marked with a Property of that name.
 */
public class SCAPropertyControllerImpl implements org.ow2.frascati.tinfi.control.property.SCAPropertyController, Controller {
  private final Map<String, Object> values = new HashMap<String, Object>();
  /**
   * Null for both composites, whose factories clear the context content before initFcController.
   * Values are then only stored.
   */
  private Object content;

  public void initFcController(InitializationContext ic) {
    this.content = ic.content;
  }

  public void setValue(String name, Object value) {
    values.put(name, value);
    // Superclasses are walked too, so every matching field in the hierarchy is set.
    for (Class<?> c = content == null ? null : content.getClass(); c != null; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        Property property = field.getAnnotation(Property.class);
        if (property != null && property.name().equals(name)) {
          try {
            field.setAccessible(true);
            // Runs after the map update. A value unfit for the field type throws
            // IllegalArgumentException.
            field.set(content, value);
          } catch (IllegalAccessException e) {
            throw new TinfiRuntimeException(e);
          }
        }
      }
    }
  }

  public Object getValue(String name) {
    return values.get(name);
  }
}
