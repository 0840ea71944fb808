/*
 * Exposes a BindingFactory as a component interface: bind and export forward their arguments
 * unchanged to the impl held by TinfiComponentInterface, which the constructor passes up with the
 * owner, name, type and internal flag.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class BindingFactoryFcInItf extends TinfiComponentInterface<BindingFactory> implements BindingFactory {

	public BindingFactoryFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
		super(owner, name, type, isInternal, impl);
	}

	public void bind(Component client, String itfName, Map<String, Object> hints) throws BindingFactoryException {
		impl.bind(client, itfName, hints);
	}

	public void export(Component component, String itfName, Map<String, Object> hints) throws BindingFactoryException {
		impl.export(component, itfName, hints);
	}
}
