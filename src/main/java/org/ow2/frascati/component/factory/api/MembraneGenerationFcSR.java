/*
 * Client-side service reference for MembraneGeneration. Every method asks the base class for the
 * current target through getService() and forwards the call with its arguments unchanged, passing
 * back the result and any exception.
 */
package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;
import org.ow2.frascati.util.FrascatiClassLoader;

public class MembraneGenerationFcSR extends ServiceReferenceImpl<MembraneGeneration> implements MembraneGeneration {
    public MembraneGenerationFcSR(Class<MembraneGeneration> businessInterface, MembraneGeneration impl) {
        // The business interface and the initial target are handed to ServiceReferenceImpl, which
        // owns them; this class keeps no state of its own.
        super(businessInterface, impl);
    }

    public void generate(ComponentType type, String primitiveImplementation, String membraneDescription)
            throws FactoryException {
        // The target is fetched on each call rather than kept in a field, so each call goes to
        // whatever getService() returns at that time.
        MembraneGeneration impl = getService();
        impl.generate(type, primitiveImplementation, membraneDescription);
    }

    public void close() throws FactoryException {
        MembraneGeneration impl = getService();
        impl.close();
    }

    public String getOutputDirectory() {
        MembraneGeneration impl = getService();
        return impl.getOutputDirectory();
    }

    public void addJavaSource(String javaSource) {
        MembraneGeneration impl = getService();
        impl.addJavaSource(javaSource);
    }

    public void open(FrascatiClassLoader classloader) throws FactoryException {
        MembraneGeneration impl = getService();
        impl.open(classloader);
    }
}
