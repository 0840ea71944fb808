// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

/** Finds the binding plugin of an identifier. */
public interface PluginResolver {
  BindingFactoryPlugin<?, ?> resolvePlugin(String pluginIdentifier) throws PluginNotFoundException;
}
