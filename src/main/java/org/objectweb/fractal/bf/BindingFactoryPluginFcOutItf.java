package org.objectweb.fractal.bf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

/**
 * Inherits every forwarding method of BindingFactoryPluginFcInItf with the same E and B, and only
 * passes the constructor arguments up.
 */
public class BindingFactoryPluginFcOutItf<E extends ExportHints, B extends BindHints> extends BindingFactoryPluginFcInItf<E, B> {

	public BindingFactoryPluginFcOutItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
		super(owner, name, type, isInternal, impl);
	}
}
