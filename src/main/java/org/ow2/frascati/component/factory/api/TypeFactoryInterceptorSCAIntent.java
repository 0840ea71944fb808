/*
 * Wraps a TypeFactory service so that its two factory methods run through the intent handlers
 * registered for them. initFcController must first build intentHandlersMap from METHODS. Each
 * method then fetches its handler list by Method and either calls the inherited impl field
 * directly or packs its arguments into an IntentJoinPointImpl and casts the result of proceed.
 * Errors are sorted the same way in both methods: FactoryException and runtime exceptions pass
 * through, and anything else is wrapped in TinfiRuntimeException.
 */
package org.ow2.frascati.component.factory.api;

/*   Julia interceptor for the control interfaces                            */
/*   - intent-controller                                                     */ 
public class TypeFactoryInterceptorSCAIntent extends org.ow2.frascati.tinfi.TinfiComponentInterceptor<TypeFactory> implements TypeFactory, org.objectweb.fractal.julia.Interceptor  { 

  /*-- Intent controller attributes -----------------------------------*/
  private static java.lang.reflect.Method[] METHODS;
  static {
    // Index 0 is createComponentType, taking an InterfaceType array. Index 1 is
    // createInterfaceType, taking two Strings and three primitive booleans. The parameter types
    // must match exactly, or class initialization fails.
    try {
      METHODS = new java.lang.reflect.Method[]{
        org.ow2.frascati.component.factory.api.TypeFactory.class.getMethod("createComponentType", new Class<?> [] {org.objectweb.fractal.api.type.InterfaceType[].class}), 
        org.ow2.frascati.component.factory.api.TypeFactory.class.getMethod("createInterfaceType", new Class<?> [] {java.lang.String.class, java.lang.String.class, boolean.class, boolean.class, boolean.class})
      };
    } catch (java.lang.NoSuchMethodException e) { throw new org.ow2.frascati.tinfi.TinfiRuntimeException(e); }
  }

  /**
   * Default constructor. 
   */
  public TypeFactoryInterceptorSCAIntent(){
  }
  
  /**
   * Special constructor for cloning purpose.
   */
  private TypeFactoryInterceptorSCAIntent(Object itfDelegate) {
    // Used only by clone, so the copy forwards to the original's delegate.
    setFcItfDelegate(itfDelegate);
  }
   
  /**
   * Initialization of the interceptor.
   */
  @Override
  public void initFcController(org.objectweb.fractal.julia.InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
    // Superclass setup comes first, then the handler map is built for the two methods.
    super.initFcController(ic);

    // Initialize the intent controller attributes.
    initIntentHandlersMap(TypeFactoryInterceptorSCAIntent.METHODS);
  }

  /**
   * Clone of the interceptor executed by the clone controller. 
   */
  @Override
  public Object clone() {
    TypeFactoryInterceptorSCAIntent clone = 
      new TypeFactoryInterceptorSCAIntent(getFcItfDelegate());
    // Only superclass state needs copying, since this class declares no instance fields.
    initFcClone(clone);

    return clone;
  }
   
  // --------------------------------------------------------------------------
  // Implementation of the TypeFactory interface
  // --------------------------------------------------------------------------
  
  public org.objectweb.fractal.api.type.InterfaceType createInterfaceType(final java.lang.String itfName, final java.lang.String signature, final boolean isFcClientItf, final boolean isFcOptionalItf, final boolean isFcCollectionItf) throws org.ow2.frascati.component.factory.api.FactoryException {
    // Non-functional concerns invocation
    final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(TypeFactoryInterceptorSCAIntent.METHODS[1]);
    // Any Throwable from the direct call or from the handler chain is caught and sorted below.
    try {
      // A direct call happens only when no handler is registered for createInterfaceType.
      if (handlers.size() == 0) {
        // Method invocation
        return this.impl.createInterfaceType(itfName, signature, isFcClientItf, isFcOptionalItf, isFcCollectionItf);
      } else {
        // Non-functional concerns invocation
        // Instanciate an intent join point 
        final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<TypeFactory> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<TypeFactory>();
        final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        final org.objectweb.fractal.api.Interface itf = getFcItf();
        // The three primitive booleans are autoboxed into Boolean objects in the argument array,
        // so handlers see wrapper objects in declaration order.
        ijp.init(handlers, compctx, itf, this.impl, TypeFactoryInterceptorSCAIntent.METHODS[1], new Object[]{itfName, signature, isFcClientItf, isFcOptionalItf, isFcCollectionItf});
        return (org.objectweb.fractal.api.type.InterfaceType)ijp.proceed();
      }
    } catch (final java.lang.Throwable t) {
      // Exception raised by the intent invocation handler
      if (t instanceof org.ow2.frascati.component.factory.api.FactoryException) throw (org.ow2.frascati.component.factory.api.FactoryException)t;
      // FactoryException and runtime exceptions are rethrown as they are; any other Throwable is
      // wrapped next.
      if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
      throw new org.ow2.frascati.tinfi.TinfiRuntimeException(t);
    }
  }

  /**
   * Same dispatch as createInterfaceType, keyed on METHODS[0].
   */
  public org.objectweb.fractal.api.type.ComponentType createComponentType(final org.objectweb.fractal.api.type.InterfaceType[] interfaceTypes) throws org.ow2.frascati.component.factory.api.FactoryException {
    // Non-functional concerns invocation
    final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(TypeFactoryInterceptorSCAIntent.METHODS[0]);
    try {
      // An empty handler list sends interfaceTypes straight to impl.
      if (handlers.size() == 0) {
        // Method invocation
        return this.impl.createComponentType(interfaceTypes);
      } else {
        // Non-functional concerns invocation
        // Instanciate an intent join point 
        final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<TypeFactory> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<TypeFactory>();
        final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        final org.objectweb.fractal.api.Interface itf = getFcItf();
        // The array is the single argument of the method, so it is wrapped
        ijp.init(handlers, compctx, itf, this.impl, TypeFactoryInterceptorSCAIntent.METHODS[0], new Object[]{interfaceTypes});
        // The chain's result is cast to ComponentType. A wrong type raises ClassCastException,
        // which the catch rethrows as a RuntimeException.
        return (org.objectweb.fractal.api.type.ComponentType)ijp.proceed();
      }
    } catch (final java.lang.Throwable t) {
      // Exception raised by the intent invocation handler
      if (t instanceof org.ow2.frascati.component.factory.api.FactoryException) throw (org.ow2.frascati.component.factory.api.FactoryException)t;
      // Checked throwables other than FactoryException cannot be declared here, so they leave
      // wrapped in TinfiRuntimeException.
      if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
      throw new org.ow2.frascati.tinfi.TinfiRuntimeException(t);
    }
  }
}
