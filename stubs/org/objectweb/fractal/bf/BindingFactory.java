// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

import java.util.Map;

import org.objectweb.fractal.api.Component;

/** Exports server interfaces and binds client interfaces through binding plugins. */
public interface BindingFactory {
  void bind(Component client, String itfName, Map<String, Object> hints) throws BindingFactoryException;
  void export(Component component, String itfName, Map<String, Object> hints) throws BindingFactoryException;
}
