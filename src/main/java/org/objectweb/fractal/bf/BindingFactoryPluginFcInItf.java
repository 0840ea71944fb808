/*
 * Exposes a BindingFactoryPlugin as a component interface, forwarding every call with its
 * arguments and result unchanged to the impl held by TinfiComponentInterface. The export and bind
 * hint types E and B are carried through, so createSkel, createStub and the hint getters stay
 * typed.
 */
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class BindingFactoryPluginFcInItf<E extends ExportHints, B extends BindHints> extends TinfiComponentInterface<BindingFactoryPlugin<E, B>> implements BindingFactoryPlugin<E, B> {

	public BindingFactoryPluginFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
		super(owner, name, type, isInternal, impl);
	}

	/**
	 * No checks or conversions happen here; any exception of impl, such as
	 * SkeletonGenerationException, reaches the caller as it is.
	 */
	public Component createSkel(String interfaceName, Object serverItf, Component owner, E exportHints) throws SkeletonGenerationException {
		return impl.createSkel(interfaceName, serverItf, owner, exportHints);
	}

	public Component createStub(Component client, String interfaceName, B bindHints) throws StubGenerationException {
		return impl.createStub(client, interfaceName, bindHints);
	}

	public void finalizeStub(Component stub, Map<String, Object> properties) throws BindingFactoryException {
		impl.finalizeStub(stub, properties);
	}

	/**
	 * Skeleton properties are a String-to-String map, while finalizeStub takes Object values; both
	 * pass through as declared.
	 */
	public void finalizeSkeleton(Component skeleton, Map<String, String> properties) throws BindingFactoryException {
		impl.finalizeSkeleton(skeleton, properties);
	}

	public E getExportHints(Map<String, Object> properties) {
		return impl.getExportHints(properties);
	}

	public B getBindHints(Map<String, Object> properties) {
		return impl.getBindHints(properties);
	}

	public void setBindingFactoryClassLoader(BindingFactoryClassLoader classLoader) {
		impl.setBindingFactoryClassLoader(classLoader);
	}

	public BindingFactoryClassLoader getBindingFactoryClassLoader() {
		return impl.getBindingFactoryClassLoader();
	}

	public String getPluginIdentifier() {
		return impl.getPluginIdentifier();
	}
}
