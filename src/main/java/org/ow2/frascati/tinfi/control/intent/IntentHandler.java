package org.ow2.frascati.tinfi.control.intent;

/**
 * An intent: code that runs around the calls of an interface. It calls proceed on the join
 * point to go on with the call, or returns a result of its own.
 */
public interface IntentHandler {
    /**
     * The returned value becomes the call's result; a handler that never calls proceed keeps the
     * target from being called.
     */
    Object invoke(IntentJoinPointImpl<?> ijp) throws Throwable;
}
