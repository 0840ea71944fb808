package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

//----------------------------------------------------------------------------
// Service reference for the TypeFactory interface.
//----------------------------------------------------------------------------
/**
* Service reference delegating to a TypeFactory service.
*/
public class TypeFactoryFcSR
	extends ServiceReferenceImpl<TypeFactory>
	implements TypeFactory
{

	/**
	 * Both arguments go unchanged to ServiceReferenceImpl.
	 */
	public TypeFactoryFcSR(Class<TypeFactory> businessInterface, TypeFactory service)
	{
		super(businessInterface, service);
	}

	/*
	* Creates a Fractal component type.
	*
	* @param interfaceTypes the component type's interfaces.
	* @return the component type.
	*/
	public ComponentType createComponentType(InterfaceType[] interfaceTypes)
		throws FactoryException
	{

		// The service is looked up on every call. There is no try block, so a FactoryException
		// from the target reaches the caller unchanged.
		TypeFactory impl = getService();
		return impl.createComponentType(interfaceTypes);
	}

	/*
	* Creates a Fractal interface type.
	*
	* @param itfName the interface type's name.
	* @param signature the interface type's signature.
	* @param isFcClientItf the interface type's role.
	* @param isFcOptionalItf the interface type's contingency.
	* @return the interface type.
	*/
	public InterfaceType createInterfaceType(
		String itfName,
		String signature,
		boolean isFcClientItf,
		boolean isFcOptionalItf,
		boolean isFcCollectionItf)
		throws FactoryException
	{

		// The five arguments are forwarded unchanged, in the order the interface declares them.
		TypeFactory impl = getService();
		return impl.createInterfaceType(itfName, signature, isFcClientItf, isFcOptionalItf, isFcCollectionItf);
	}

}
