/*
 * Exposes a Processor as a ServiceReferenceImpl while also implementing Processor itself. Each of
 * the five Processor methods forwards unchanged to the object returned by getService, and any
 * ProcessorException propagates to the caller.
 */
package org.ow2.frascati.assembly.factory.api;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

public class ProcessorFcSR<ElementType>
	extends ServiceReferenceImpl<Processor<ElementType>>
    implements Processor<ElementType>
{
    /**
     * Both arguments go straight to ServiceReferenceImpl, which holds the service that getService
     * later returns.
     */
    public ProcessorFcSR( Class<Processor<ElementType>> businessInterface, Processor<ElementType> service )
    {
    	super(businessInterface, service);
    }

	@Override
	public void instantiate( ElementType element, ProcessingContext context )
			throws ProcessorException
	{
        this.getService().instantiate(element, context);
	}

	@Override
	public String getProcessorID()
	{
	    return this.getService().getProcessorID();
	}

	public void complete( ElementType element, ProcessingContext context )
			throws ProcessorException
	{
        this.getService().complete(element, context);
	}

    public void check( ElementType element, ProcessingContext context )
            throws ProcessorException
    {
        this.getService().check(element, context);
    }

    public void generate( ElementType element, ProcessingContext context )
            throws ProcessorException
    {
        this.getService().generate(element, context);
    }
}
