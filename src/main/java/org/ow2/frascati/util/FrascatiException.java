/*
 * Checked base exception that carries an optional message and cause; each constructor passes its
 * arguments to the matching Exception constructor.
 */
package org.ow2.frascati.util;

/** Base of the checked exceptions of the project. */
public class FrascatiException extends Exception {
    private static final long serialVersionUID = 1L;

    public FrascatiException() {
        super();
    }

    public FrascatiException(String message) {
        super(message);
    }

    public FrascatiException(String message, Throwable cause) {
        super(message, cause);
    }

    public FrascatiException(Throwable cause) {
        super(cause);
    }
}
