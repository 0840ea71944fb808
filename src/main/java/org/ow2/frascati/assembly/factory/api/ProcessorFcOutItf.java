/*
 * Behaves exactly like ProcessorFcInItf; the separate class lets generated factories use the Out
 * name for client-side interfaces.
 */
package org.ow2.frascati.assembly.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

public class ProcessorFcOutItf<ElementType> extends ProcessorFcInItf<ElementType> {

    public ProcessorFcOutItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }
}
