/*
 * Wraps each TypeFactory call with lifecycle bookkeeping and intent handling before it reaches the
 * component's content. Generated primitive factories in ComponentFactoryImpl create it with the
 * default constructor and add it to the context's controllers. They then point it at the content
 * and at its proxy, and run initFcController, which fills _lc and the handler map; a call made
 * before that finds _lc null and fails on its synchronized block. Both business methods follow one
 * pattern: count the call in _lc, fetch the implementation through pushFcAndGet, and invoke it
 * directly or through an intent join point. They then release the implementation and uncount the
 * call in finally blocks.
 */
package org.ow2.frascati.component.factory.api;

/*   Interceptor for the control interfaces                                  */
/*   - lifecycle-controller                                                  */ 
/*   - intent-controller                                                     */ 
public class TypeFactoryInterceptorSCALCb56bb98SCACCIntent extends org.ow2.frascati.tinfi.TinfiComponentInterceptor<TypeFactory> implements TypeFactory, org.objectweb.fractal.julia.Interceptor  { 

  /*-- Lifecycle controller attributes -----------------------------------*/
  private bralara.generated.SCALifeCycleControllerImpl _lc;

  /*-- Intent controller attributes -----------------------------------*/
  private static java.lang.reflect.Method[] METHODS;
  static {
    // Resolves the two TypeFactory methods once, when the class loads. Their array positions are
    // the keys the business methods use to look up intent handlers, so reordering this array means
    // changing the METHODS indexes below. A missing method becomes an unchecked
    // TinfiRuntimeException, which fails class initialization.
    try {
      // createComponentType 0, createInterfaceType 1.
      METHODS = new java.lang.reflect.Method[]{
        org.ow2.frascati.component.factory.api.TypeFactory.class.getMethod("createComponentType", new Class<?> [] {org.objectweb.fractal.api.type.InterfaceType[].class}), 
        org.ow2.frascati.component.factory.api.TypeFactory.class.getMethod("createInterfaceType", new Class<?> [] {java.lang.String.class, java.lang.String.class, boolean.class, boolean.class, boolean.class})
      };
    } catch (java.lang.NoSuchMethodException e) { throw new org.ow2.frascati.tinfi.TinfiRuntimeException(e); }
  }

  /**
   * Default constructor. 
   */
  public TypeFactoryInterceptorSCALCb56bb98SCACCIntent(){
  }
  
  /**
   * Special constructor for cloning purpose.
   */
  private TypeFactoryInterceptorSCALCb56bb98SCACCIntent(Object itfDelegate) {
    // Shares the original's delegate, so a clone forwards to the same target; clone() sets the
    // remaining state.
    setFcItfDelegate(itfDelegate);
  }
   
  /**
   * Initialization of the interceptor.
   */
  @Override
  public void initFcController(org.objectweb.fractal.julia.InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
    // Runs the inherited initialization first, then reads the lifecycle controller and builds the
    // handler map from the same context.
    super.initFcController(ic);

    // Initialize the lifecycle controller attributes.
    Object olc = ic.getInterface("lifecycle-controller");
    // The context may return an interceptor wrapping the lifecycle controller; the loop follows
    // getFcItfDelegate until it reaches an object that is not an Interceptor.
    if (! (olc instanceof bralara.generated.SCALifeCycleControllerImpl)) {
      while (olc instanceof org.objectweb.fractal.julia.Interceptor) {
        olc = ((org.objectweb.fractal.julia.Interceptor)olc).getFcItfDelegate();
      }
    }
    // The cast throws ClassCastException out of initFcController when the unwrapped object is not
    // an SCALifeCycleControllerImpl.
    this._lc = (bralara.generated.SCALifeCycleControllerImpl)olc;
    
    // Initialize the intent controller attributes.
    initIntentHandlersMap(TypeFactoryInterceptorSCALCb56bb98SCACCIntent.METHODS);
  }

  /**
   * Clone of the interceptor executed by the clone controller. 
   */
  @Override
  public Object clone() {
    // The clone gets the delegate through the private constructor and the same _lc, so both copies
    // count invocations in one lifecycle controller.
    TypeFactoryInterceptorSCALCb56bb98SCACCIntent clone = 
      new TypeFactoryInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(clone);

    // Clone lifecycle controller attributes
    clone._lc = _lc;

    return clone;
  }
   
  // --------------------------------------------------------------------------
  // Implementation of the TypeFactory interface
  // --------------------------------------------------------------------------
  
  public org.objectweb.fractal.api.type.ComponentType createComponentType(final org.objectweb.fractal.api.type.InterfaceType[] interfaceTypes) throws org.ow2.frascati.component.factory.api.FactoryException {
    // Synchronized pre-invocation code of the lifecycle controller
    synchronized (this._lc) {
      // Each call is counted under the controller's lock: in state 2 the counter field is bumped
      // directly, and in any other state incrementFcInvocationCounter does it.
      if (this._lc.fcState != 2) {
        this._lc.incrementFcInvocationCounter();
      } else {
        this._lc.fcInvocationCounter++;
      }
    }
    // This outer finally pairs with the count above, so the counter drops again even when fetching
    // or running the implementation throws.
    try {
      // Get the implementation instance
      final org.ow2.frascati.component.factory.api.TypeFactory impl = (org.ow2.frascati.component.factory.api.TypeFactory)
        this.pushFcAndGet("type-factory", org.ow2.frascati.component.factory.api.TypeFactory.class, this);
      // The inner finally releases what pushFcAndGet returned, so each push has a matching pop
      // whatever the outcome.
      try {
        // Non-functional concerns invocation
        final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(TypeFactoryInterceptorSCALCb56bb98SCACCIntent.METHODS[0]);
        // METHODS[0] is createComponentType, so these are its handlers; the catch below covers the
        // direct call as well as the join point.
        try {
          // With no handlers the implementation is called directly. Otherwise a join point carries
          // the handlers, component context, this interface, the implementation, the Method and
          // the arguments, and proceed() returns the result cast back.
          if (handlers.size() == 0) {
            // Method invocation
            return impl.createComponentType(interfaceTypes);
          } else {
            // Instanciate an intent join point 
            final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<TypeFactory> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<TypeFactory>();
            final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            final org.objectweb.fractal.api.Interface itf = getFcItf();
            ijp.init(handlers, compctx, itf, impl, TypeFactoryInterceptorSCALCb56bb98SCACCIntent.METHODS[0], new Object[]{interfaceTypes});
            return (org.objectweb.fractal.api.type.ComponentType)ijp.proceed();
          }
        } catch (final java.lang.Throwable t) {
          // Exception raised by the intent invocation handler
          if (t instanceof org.ow2.frascati.component.factory.api.FactoryException) throw (org.ow2.frascati.component.factory.api.FactoryException)t;
          // FactoryException and unchecked exceptions keep their type; anything else, including an
          // Error or another checked exception from a handler, is wrapped in
          // TinfiRuntimeException.
          if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
          throw new org.ow2.frascati.tinfi.TinfiRuntimeException(t);
        }
      } finally {
        // Release the implementation instance
        this.releaseFcAndPop(impl, false);
      }
    } finally {
      // Synchronized post-invocation code of the lifecycle controller
      synchronized (this._lc) {
        // Mirrors the pre-invocation step: in state 2 the field is decremented directly, and other
        // states go through decrementFcInvocationCounter.
        if (this._lc.fcState != 2) {
          this._lc.decrementFcInvocationCounter();
        } else {
          this._lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence as createComponentType, but keyed on METHODS[1].
   */
  public org.objectweb.fractal.api.type.InterfaceType createInterfaceType(final java.lang.String itfName, final java.lang.String signature, final boolean isFcClientItf, final boolean isFcOptionalItf, final boolean isFcCollectionItf) throws org.ow2.frascati.component.factory.api.FactoryException {
    // Synchronized pre-invocation code of the lifecycle controller
    synchronized (this._lc) {
      if (this._lc.fcState != 2) {
        this._lc.incrementFcInvocationCounter();
      } else {
        this._lc.fcInvocationCounter++;
      }
    }
    try {
      // Get the implementation instance
      final org.ow2.frascati.component.factory.api.TypeFactory impl = (org.ow2.frascati.component.factory.api.TypeFactory)
        this.pushFcAndGet("type-factory", org.ow2.frascati.component.factory.api.TypeFactory.class, this);
      try {
        // Non-functional concerns invocation
        final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(TypeFactoryInterceptorSCALCb56bb98SCACCIntent.METHODS[1]);
        try {
          if (handlers.size() == 0) {
            // Method invocation
            return impl.createInterfaceType(itfName, signature, isFcClientItf, isFcOptionalItf, isFcCollectionItf);
          } else {
            // Instanciate an intent join point 
            final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<TypeFactory> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<TypeFactory>();
            final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            final org.objectweb.fractal.api.Interface itf = getFcItf();
            // The five arguments reach the join point as an Object array, with the three flags
            // boxed as Boolean.
            ijp.init(handlers, compctx, itf, impl, TypeFactoryInterceptorSCALCb56bb98SCACCIntent.METHODS[1], new Object[]{itfName, signature, isFcClientItf, isFcOptionalItf, isFcCollectionItf});
            return (org.objectweb.fractal.api.type.InterfaceType)ijp.proceed();
          }
        } catch (final java.lang.Throwable t) {
          // Exception raised by the intent invocation handler
          if (t instanceof org.ow2.frascati.component.factory.api.FactoryException) throw (org.ow2.frascati.component.factory.api.FactoryException)t;
          if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
          throw new org.ow2.frascati.tinfi.TinfiRuntimeException(t);
        }
      } finally {
        // Release the implementation instance
        this.releaseFcAndPop(impl, false);
      }
    } finally {
      // Synchronized post-invocation code of the lifecycle controller
      synchronized (this._lc) {
        if (this._lc.fcState != 2) {
          this._lc.decrementFcInvocationCounter();
        } else {
          this._lc.fcInvocationCounter--;
        }
      }
    }
  }
}
