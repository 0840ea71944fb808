package org.ow2.frascati.component.factory.api;

//----------------------------------------------------------------------------
// Interface TypeFactory.
//----------------------------------------------------------------------------
/**
* Generic API for creating Fractal types.
*/
@org.osoa.sca.annotations.Service
public interface TypeFactory
{

	/**
	* Creates a Fractal component type.
	*
	* @param interfaceTypes the component type's interfaces.
	* @return the component type.
	*/
	public org.objectweb.fractal.api.type.ComponentType createComponentType(
		org.objectweb.fractal.api.type.InterfaceType[] interfaceTypes)
		throws FactoryException;;

	/**
	* Creates a Fractal interface type.
	*
	* @param itfName the interface type's name.
	* @param signature the interface type's signature.
	* @param isFcClientItf the interface type's role.
	* @param isFcOptionalItf the interface type's contingency.
	* @return the interface type.
	*/
	public org.objectweb.fractal.api.type.InterfaceType createInterfaceType(
		String itfName,
		String signature,
		boolean isFcClientItf,
		boolean isFcOptionalItf,
		boolean isFcCollectionItf)
		throws FactoryException;;
}
