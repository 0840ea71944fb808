package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.type.ComponentType;
import org.osoa.sca.annotations.Service;
import org.ow2.frascati.util.FrascatiClassLoader;

/**
 * Service contract for one membrane generation session, opened with a class loader and closed when
 * done.
 */
@Service
public interface MembraneGeneration {
    /** Get the output directory. */
    String getOutputDirectory();

    /** Open a membrane generation. */
    void open(FrascatiClassLoader classloader) throws FactoryException;

    /** Close a membrane generation. */
    void close() throws FactoryException;

    /** Generate the membrane of an SCA component. */
    void generate(ComponentType type, String primitiveImplementation,
            String membraneDescription) throws FactoryException;

    /**
     * Add a Java source.
     */
    void addJavaSource(String javaSource);

}
