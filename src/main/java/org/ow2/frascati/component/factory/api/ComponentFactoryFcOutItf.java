/*
 * Same behavior as ComponentFactoryFcInItf; only the class differs, matching the Out naming
 * generated factories use for client interfaces.
 */
package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

public class ComponentFactoryFcOutItf extends ComponentFactoryFcInItf {

  public ComponentFactoryFcOutItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
    super(owner, name, type, isInternal, impl);
  }
}
