/*
 * Proxy of MembraneProvider: the membrane names, the description and the membrane class are read
 * from the impl kept by the TinfiComponentInterface base. Nothing is cached, so every call reaches
 * impl again.
 */
package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class MembraneProviderFcInItf extends TinfiComponentInterface<MembraneProvider> implements MembraneProvider {

  public MembraneProviderFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public String[] getMembraneNames() {
    return impl.getMembraneNames();
  }

  public String getMembraneDescription() {
    return impl.getMembraneDescription();
  }

  public Class<?> getMembraneClass() {
    return impl.getMembraneClass();
  }
}
