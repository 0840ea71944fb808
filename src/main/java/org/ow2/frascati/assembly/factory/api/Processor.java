package org.ow2.frascati.assembly.factory.api;

import org.osoa.sca.annotations.Service;

/**
 * Interface for all FraSCAti processors, allowing to achieve some kind of
 * processing on a given object.
 * 
 * @param <ElementType> The type of the element of the assembly factory model.
 */
@Service
public interface Processor<ElementType>
{
    /**
     * Gets the ID of the current processor.
     * @return The ID of the current processor.
     */
    public String getProcessorID();

    /**
     * Checks the completeness of the <code>element</code> with the specified
     * processing context.
     * @param element The element to check.
     * @param context The specified processing context.
     * @throws ProcessorException If some problem occurs during the processing.
     */
    public void check( ElementType element, ProcessingContext context )
    	throws ProcessorException;

    /**
     * Generates an appropriate assembly factory tree for the
     * <code>element</code> with the specified processing context.
     * @param element The element to generate about.
     * @param context The specified processing context.
     * @throws ProcessorException If some problem occurs during the processing.
     */
    public void generate( ElementType element, ProcessingContext context )
    	throws ProcessorException;

    /**
     * Instantiates the appropriate component for the <code>element</code>
     * with the specified processing context.
     * @param element The element to instantiate about.
     * @param context The specified processing context.
     * @throws ProcessorException If some problem occurs during the processing.
     */
    public void instantiate( ElementType element, ProcessingContext context )
    	throws ProcessorException;

    /**
     * Completes the component creation for the <code>element</code>
     * with the specified processing context.
     * @param element The element to instantiate about.
     * @param context The specified processing context.
     * @throws ProcessorException If some problem occurs during the processing.
     */
    public void complete( ElementType element, ProcessingContext context )
    	throws ProcessorException;
}
