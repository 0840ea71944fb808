/*
 * Proxy of MembraneGeneration that forwards each call to the impl kept by its
 * TinfiComponentInterface base. Callers must still follow ComponentFactoryImpl's session order:
 * open with a FrascatiClassLoader, then generate and addJavaSource, then close to compile. A
 * second open before close is refused there with a FactoryException, not here.
 */
package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.ow2.frascati.tinfi.TinfiComponentInterface;
import org.ow2.frascati.util.FrascatiClassLoader;

public class MembraneGenerationFcInItf extends TinfiComponentInterface<MembraneGeneration> implements MembraneGeneration {

  public MembraneGenerationFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public String getOutputDirectory() {
    return impl.getOutputDirectory();
  }

  public void open(FrascatiClassLoader classloader) throws FactoryException {
    impl.open(classloader);
  }

  public void close() throws FactoryException {
    impl.close();
  }

  public void generate(ComponentType type, String primitiveImplementation, String membraneDescription) throws FactoryException {
    impl.generate(type, primitiveImplementation, membraneDescription);
  }

  public void addJavaSource(String javaSource) {
    impl.addJavaSource(javaSource);
  }
}
