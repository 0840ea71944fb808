/*
 * Proxy of BralaraCompilerProvider: getBralaraCompiler asks the impl kept by the
 * TinfiComponentInterface base on every call and returns its Compiler unchanged, keeping no copy.
 */
package org.ow2.frascati.component.factory.bralara.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.juliac.conf.Compiler;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class BralaraCompilerProviderFcInItf extends TinfiComponentInterface<BralaraCompilerProvider> implements BralaraCompilerProvider {

  public BralaraCompilerProviderFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public Compiler getBralaraCompiler() {
    return impl.getBralaraCompiler();
  }
}
