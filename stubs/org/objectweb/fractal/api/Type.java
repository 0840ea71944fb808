// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api;

/** The type of a component or of an interface. */
public interface Type {
}
