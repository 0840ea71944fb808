/*
 * Provides a compiler provider whose final getBralaraCompiler always returns the JDT compiler
 * setting.
 */
package org.ow2.frascati.component.factory.bralara.jdt;

import org.objectweb.fractal.juliac.conf.Compiler;
import org.ow2.frascati.component.factory.bralara.impl.AbstractBralaraCompilerProvider;

public class JdtBralaraCompilerProvider extends AbstractBralaraCompilerProvider {
    @Override
    public final Compiler getBralaraCompiler() {
        return Compiler.JDT;
    }
}
