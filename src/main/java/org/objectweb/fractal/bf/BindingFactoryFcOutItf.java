/*
 * Inherits every forwarding method of BindingFactoryFcInItf unchanged and only passes the
 * constructor arguments up.
 */
package org.objectweb.fractal.bf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

public class BindingFactoryFcOutItf extends BindingFactoryFcInItf {

	public BindingFactoryFcOutItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
		super(owner, name, type, isInternal, impl);
	}
}
