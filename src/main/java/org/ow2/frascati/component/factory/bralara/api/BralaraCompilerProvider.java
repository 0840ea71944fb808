package org.ow2.frascati.component.factory.bralara.api;

import org.objectweb.fractal.juliac.conf.Compiler;
import org.osoa.sca.annotations.Service;

/**
 * Provides the compiler used to compile generated membranes.
 */
@Service
public interface BralaraCompilerProvider {
  /**
   * @return the compiler.
   */
  Compiler getBralaraCompiler();
}
