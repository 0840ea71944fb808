package org.ow2.frascati.assembly.factory.api;

import org.ow2.frascati.util.FrascatiException;

/**
 * Exception of the composite manager.
 */
public class ManagerException
	extends FrascatiException
{
    /**
     * Fixed so that serialized instances stay readable across builds while the class's fields are
     * unchanged.
     */
    private static final long serialVersionUID = -4593251906547113516L;

    /**
     * Constructs a new <code>ManagerException</code> with a message.
     * @param message The message.
     */
    public ManagerException( String message )
    {
        super( message );
    }
}
