package org.ow2.frascati.component.factory.api;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

//--------------------------------------------------------------------------
//Service reference for the MembraneProvider interface.
//--------------------------------------------------------------------------

/**
* Service reference delegating to a MembraneProvider service.
*/
public class MembraneProviderFcSR
	extends ServiceReferenceImpl<MembraneProvider>
	implements MembraneProvider
{

	/**
	 * Both arguments go unchanged to ServiceReferenceImpl.
	 */
	public MembraneProviderFcSR(
		Class<MembraneProvider> businessInterface,
		MembraneProvider service)
	{
		super(businessInterface, service);
	}

	/*
	* @return the membrane description.
	*/
	public String getMembraneDescription()
	{
		// getService() is called on every invocation. This class
		// keeps no reference of its own to the target.
		MembraneProvider impl = getService();
		return impl.getMembraneDescription();
	}

	/*
	* @return the membrane names.
	*/
	public String[] getMembraneNames()
	{
		MembraneProvider impl = getService();
		return impl.getMembraneNames();
	}

	/*
	* @return the class corresponding to the membrane composite.
	*/
	public Class<?> getMembraneClass()
	{
		MembraneProvider impl = getService();
		return impl.getMembraneClass();
	}

}
