/*
 * Exposes a PluginResolver as a component interface; resolvePlugin forwards the identifier to impl
 * and returns its plugin or its PluginNotFoundException unchanged.
 */
package org.objectweb.fractal.bf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class PluginResolverFcInItf extends TinfiComponentInterface<PluginResolver> implements PluginResolver {

	public PluginResolverFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
		super(owner, name, type, isInternal, impl);
	}

	public BindingFactoryPlugin<?, ?> resolvePlugin(String pluginIdentifier) throws PluginNotFoundException {
		return impl.resolvePlugin(pluginIdentifier);
	}
}
