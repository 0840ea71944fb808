/*
 * Exposes a ClassLoaderManager as a component interface; both the getter and the setter forward
 * unchanged to the impl held by TinfiComponentInterface.
 */
package org.ow2.frascati.assembly.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class ClassLoaderManagerFcInItf extends TinfiComponentInterface<ClassLoaderManager> implements ClassLoaderManager {

    public ClassLoaderManagerFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public ClassLoader getClassLoader() {
        return impl.getClassLoader();
    }

    public void setClassLoader(ClassLoader classLoader) {
        impl.setClassLoader(classLoader);
    }
}
