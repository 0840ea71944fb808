// Stand-in for the Fractal binding factory API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.bf;

/** The hints a plugin reads to export an interface. */
public interface ExportHints {
}
