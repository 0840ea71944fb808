// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.control;

/** Declared by the binding operations of a controller. */
public class IllegalBindingException extends Exception {
}
