// Stand-in for the Fractal component model API, which is not used from a registry here: only the members this project calls.
package org.objectweb.fractal.api.control;

/** Starts and stops a component. */
public interface LifeCycleController {
  String STARTED = "STARTED";
  String STOPPED = "STOPPED";
  String getFcState();
  void startFc() throws IllegalLifeCycleException;
  void stopFc() throws IllegalLifeCycleException;
}
