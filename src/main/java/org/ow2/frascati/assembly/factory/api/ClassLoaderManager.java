package org.ow2.frascati.assembly.factory.api;

import org.osoa.sca.annotations.Service;

/**
 * Holds the class loader that composites are loaded with.
 */
@Service
public interface ClassLoaderManager
{
    /**
     * Gets the class loader.
     * @return The class loader.
     */
    public ClassLoader getClassLoader();

    /**
     * Sets the class loader.
     * @param classLoader The class loader to set.
     */
    public void setClassLoader( ClassLoader classLoader );
}
