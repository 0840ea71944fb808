// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;

/** The composites that contain a component. */
public interface SuperController {
  Component[] getFcSuperComponents();
}
