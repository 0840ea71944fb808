// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

/** No plugin has the identifier. */
public class PluginNotFoundException extends BindingFactoryException {
  public PluginNotFoundException(String message) {
    super(message);
  }
}
