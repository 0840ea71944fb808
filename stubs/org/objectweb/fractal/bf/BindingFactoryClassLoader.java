// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

/** The class loader of the classes that binding plugins generate. */
public class BindingFactoryClassLoader extends ClassLoader {
  public BindingFactoryClassLoader(ClassLoader parent) {
    super(parent);
  }
}
