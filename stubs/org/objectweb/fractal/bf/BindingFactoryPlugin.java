// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;

/** Makes the skeletons and stubs of one kind of binding. */
public interface BindingFactoryPlugin<E extends ExportHints, B extends BindHints> {
  Component createSkel(String interfaceName, Object serverItf, Component owner, E exportHints) throws SkeletonGenerationException;
  Component createStub(Component client, String interfaceName, B bindHints) throws StubGenerationException;
  void finalizeStub(Component stub, Map<String, Object> properties) throws BindingFactoryException;
  void finalizeSkeleton(Component skeleton, Map<String, String> properties) throws BindingFactoryException;
  E getExportHints(Map<String, Object> properties);
  B getBindHints(Map<String, Object> properties);
  void setBindingFactoryClassLoader(BindingFactoryClassLoader classLoader);
  BindingFactoryClassLoader getBindingFactoryClassLoader();
  String getPluginIdentifier();
}
