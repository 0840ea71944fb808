package org.ow2.frascati.tinfi.control.intent;

import org.objectweb.fractal.api.NoSuchInterfaceException;

/** The sca-intent-controller: adds intent handlers to the interfaces of a component. */
public interface SCABasicIntentController {
    /** The handler then runs around every call on the named interface. */
    void addFcIntentHandler(IntentHandler handler, String itfName) throws NoSuchInterfaceException;
}
