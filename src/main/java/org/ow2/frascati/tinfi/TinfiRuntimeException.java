package org.ow2.frascati.tinfi;

/**
 * Unchecked exception of the runtime, which wraps a checked cause that a business method cannot
 * declare.
 */
public class TinfiRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * With no message given, the message becomes the cause's toString, or null when the cause is
     * null.
     */
    public TinfiRuntimeException(Throwable cause) {
        super(cause);
    }
}
