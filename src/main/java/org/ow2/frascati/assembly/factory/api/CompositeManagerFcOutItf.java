/*
 * Adds nothing to CompositeManagerFcInItf; generated factories pick the Out class for client
 * interfaces and composites' internal server twins.
 */
package org.ow2.frascati.assembly.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

public class CompositeManagerFcOutItf extends CompositeManagerFcInItf {

    public CompositeManagerFcOutItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }
}
