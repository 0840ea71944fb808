// Stand-in for the runtime of the Fractal membrane compiler, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.juliac.conf;

/** The Java compilers a membrane compiler can use. */
public enum Compiler {
  JDT
}
