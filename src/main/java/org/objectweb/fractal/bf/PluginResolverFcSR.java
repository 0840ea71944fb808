/*
 * Forwards resolvePlugin to the service returned by getService(), fetched anew on each call, so
 * PluginNotFoundException and other exceptions reach the caller unchanged.
 */
package org.objectweb.fractal.bf;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

public class PluginResolverFcSR
                extends ServiceReferenceImpl<PluginResolver>
		implements PluginResolver
{
	public PluginResolverFcSR(Class<PluginResolver> businessInterface, PluginResolver service) {
		super(businessInterface, service);
	}

	public BindingFactoryPlugin<?, ?> resolvePlugin( String pluginIdentifier ) throws PluginNotFoundException {
			final PluginResolver impl = this.getService();
			return impl.resolvePlugin( pluginIdentifier );
	}
}
