package org.ow2.frascati.assembly.factory.api;

import org.eclipse.stp.sca.Composite;
import org.ow2.frascati.parser.api.ParsingContext;

/**
 * Context for processing a composite.
 */
public interface ProcessingContext
	extends ParsingContext
{
	/**
	 * Gets the current processing mode.
	 * @return The current processing mode.
	 */
    public ProcessingMode getProcessingMode();

    /**
     * Sets this context in a new processing mode.
     * @param processingMode The processing mode to set.
     */
    public void setProcessingMode( ProcessingMode processingMode );

    /**
     * Gets the root composite element.
     * @return The root composite element.
     */
    public Composite getRootComposite();

    /**
     * Sets the root composite element.
     * @param rootComposite The root composite element to set.
     */
    public void setRootComposite( Composite rootComposite );
}
