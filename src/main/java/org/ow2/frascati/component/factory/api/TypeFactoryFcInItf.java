/*
 * Proxy of TypeFactory that forwards both methods to the impl of its TinfiComponentInterface base.
 * In generated primitive factories that impl is a TypeFactoryInterceptorSCALCb56bb98SCACCIntent,
 * so calls through this proxy are counted by the lifecycle controller and pass any intent handlers
 * before reaching the content.
 */
package org.ow2.frascati.component.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class TypeFactoryFcInItf extends TinfiComponentInterface<TypeFactory> implements TypeFactory {

  public TypeFactoryFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
    super(owner, name, type, isInternal, impl);
  }

  public ComponentType createComponentType(InterfaceType[] interfaceTypes) throws FactoryException {
    return impl.createComponentType(interfaceTypes);
  }

  public InterfaceType createInterfaceType(String itfName, String signature, boolean isFcClientItf, boolean isFcOptionalItf, boolean isFcCollectionItf) throws FactoryException {
    return impl.createInterfaceType(itfName, signature, isFcClientItf, isFcOptionalItf, isFcCollectionItf);
  }
}
