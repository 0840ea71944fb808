package org.ow2.frascati.assembly.factory.api;

import org.ow2.frascati.util.FrascatiException;

/**
 * Generic Exception for FraSCAti Processors.
 */
public class ProcessorException
	extends FrascatiException
{
    /**
     * Fixed so serialized instances stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1369416319243909331L;

    /**
     * The model element that caused the failure; it may be null, since no constructor checks it.
     */
    private Object element;

    /**
     * Gets the associated element.
     * @return The associated element.
     */
    public final Object getElement() { return this.element; }

    /**
     * Constructs a new <code>ProcessorException</code> with a specified element.
     * @param element The element provoking the exception.
     */
    public ProcessorException( Object element )
    {
        // Every constructor mirrors a superclass constructor and only adds the element.
        super();
        this.element = element;
    }

    /**
     * Constructs a new <code>ProcessorException</code> with a specified element
     * and a message.
     * @param element The element provoking the exception.
     * @param message The message.
     */
    public ProcessorException( Object element, String message )
    {
        super( message );
        this.element = element;
    }

    /**
     * Constructs a new <code>ProcessorException</code> with a specified element
     * a message and a cause.
     * @param element The element provoking the exception.
     * @param message The message.
     * @param cause The cause.
     */
    public ProcessorException( Object element, String message, Throwable cause )
    {
        super( message, cause );
        this.element = element;
    }

    /**
     * Constructs a new <code>ProcessorException</code> with a specified element
     * and a cause.
     * @param element The element provoking the exception.
     * @param cause The cause.
     */
    public ProcessorException( Object element, Throwable cause )
    {
        super( cause );
        this.element = element;
    }
}
