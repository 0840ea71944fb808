/*
 * Wraps a MembraneGeneration service so that every business call is counted by the component's
 * lifecycle controller and then runs through any intent handlers registered for that method.
 * initFcController must run before any business call, because it resolves the
 * SCALifeCycleControllerImpl behind the "lifecycle-controller" interface and builds
 * intentHandlersMap from the METHODS table. Each of the five business methods follows the same
 * steps. It raises the invocation counter under a lock on that controller, fetches the
 * implementation with pushFcAndGet, and calls it directly when no handler is registered or through
 * an IntentJoinPointImpl otherwise. In nested finally blocks it then releases the implementation
 * and lowers the counter. clone gives the copy the same delegate and the same controller
 * reference.
 */
package org.ow2.frascati.component.factory.api;

/*   Julia interceptor for the control interfaces                            */
/*   - lifecycle-controller                                                  */ 
/*   - intent-controller                                                     */ 
public class MembraneGenerationInterceptorSCALCb56bb98SCACCIntent extends org.ow2.frascati.tinfi.TinfiComponentInterceptor<MembraneGeneration> implements MembraneGeneration, org.objectweb.fractal.julia.Interceptor  { 

  /*-- Lifecycle controller attributes -----------------------------------*/
  private bralara.generated.SCALifeCycleControllerImpl _lc;

  /*-- Intent controller attributes -----------------------------------*/
  private static java.lang.reflect.Method[] METHODS;
  static {
    // METHODS is resolved once, when the class is initialized. The business methods look up their
    // handlers by position in this array: 0 close, 1 open, 2 getOutputDirectory, 3 generate, 4
    // addJavaSource. Reordering the entries would attach handlers to the wrong method. A name or
    // parameter list that does not match the interface makes class initialization fail with
    // TinfiRuntimeException.
    try {
      METHODS = new java.lang.reflect.Method[]{
        org.ow2.frascati.component.factory.api.MembraneGeneration.class.getMethod("close"), 
        org.ow2.frascati.component.factory.api.MembraneGeneration.class.getMethod("open", new Class<?> [] {org.ow2.frascati.util.FrascatiClassLoader.class}), 
        org.ow2.frascati.component.factory.api.MembraneGeneration.class.getMethod("getOutputDirectory"), 
        org.ow2.frascati.component.factory.api.MembraneGeneration.class.getMethod("generate", new Class<?> [] {org.objectweb.fractal.api.type.ComponentType.class, java.lang.String.class, java.lang.String.class}), 
        org.ow2.frascati.component.factory.api.MembraneGeneration.class.getMethod("addJavaSource", new Class<?> [] {java.lang.String.class})
      };
    } catch (java.lang.NoSuchMethodException e) { throw new org.ow2.frascati.tinfi.TinfiRuntimeException(e); }
  }

  /**
   * Default constructor. 
   */
  public MembraneGenerationInterceptorSCALCb56bb98SCACCIntent(){
  }
  
  /**
   * Special constructor for cloning purpose.
   */
  private MembraneGenerationInterceptorSCALCb56bb98SCACCIntent(Object itfDelegate) {
    // Only clone calls this private constructor, so the copy forwards to the same delegate object
    // as the original.
    setFcItfDelegate(itfDelegate);
  }
   
  /**
   * Initialization of the interceptor.
   */
  @Override
  public void initFcController(org.objectweb.fractal.julia.InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
    // Superclass initialization runs before the lifecycle lookup and before the handler map is
    // built from METHODS.
    super.initFcController(ic);

    // Initialize the lifecycle controller attributes.
    Object olc = ic.getInterface("lifecycle-controller");
    // The object registered under "lifecycle-controller" may be wrapped in interceptors. When it
    // is not the implementation itself, the loop follows getFcItfDelegate through every
    // Interceptor layer until it reaches a non-interceptor object.
    if (! (olc instanceof bralara.generated.SCALifeCycleControllerImpl)) {
      while (olc instanceof org.objectweb.fractal.julia.Interceptor) {
        olc = ((org.objectweb.fractal.julia.Interceptor)olc).getFcItfDelegate();
      }
    }
    // If unwrapping ends on an object of another type, this cast throws ClassCastException and
    // initialization fails here rather than at the first business call.
    this._lc = (bralara.generated.SCALifeCycleControllerImpl)olc;
    
    // Initialize the intent controller attributes.
    initIntentHandlersMap(MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS);
  }

  /**
   * Clone of the interceptor executed by the clone controller. 
   */
  @Override
  public Object clone() {
    // The copy is built around the original's current delegate through the private constructor.
    MembraneGenerationInterceptorSCALCb56bb98SCACCIntent clone = 
      new MembraneGenerationInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    // initFcClone fills the state held by the superclass. The controller field belongs to this
    // subclass, so it is copied separately, and the original and the clone then share one
    // controller instance.
    initFcClone(clone);

    // Clone lifecycle controller attributes
    clone._lc = _lc;

    return clone;
  }
   
  // --------------------------------------------------------------------------
  // Implementation of the MembraneGeneration interface
  // --------------------------------------------------------------------------
  
  public void generate(org.objectweb.fractal.api.type.ComponentType componentType, java.lang.String name,final java.lang.String directory) throws org.ow2.frascati.component.factory.api.FactoryException {
    // Synchronized pre-invocation code of the lifecycle controller
    synchronized (this._lc) {
      // The counter changes inside a block synchronized on the controller, so concurrent calls
      // update it consistently. When fcState equals 2, the fcInvocationCounter field is
      // incremented directly. For any other value, incrementFcInvocationCounter is called.
      if (this._lc.fcState != 2) {
        this._lc.incrementFcInvocationCounter();
      } else {
        this._lc.fcInvocationCounter++;
      }
    }
    // The try starts only after the increment, so the outer finally decrements once for each
    // increment that completed. If the increment itself throws, nothing is decremented.
    try {
      // Get the implementation instance
      final org.ow2.frascati.component.factory.api.MembraneGeneration impl = (org.ow2.frascati.component.factory.api.MembraneGeneration)
        this.pushFcAndGet("membrane-generation", org.ow2.frascati.component.factory.api.MembraneGeneration.class, this);
      // impl is handed back with releaseFcAndPop(impl, false) in this block's finally, whether the
      // call returns normally or throws.
      try {
        // Non-functional concerns invocation
        final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[3]);
        try {
          // With an empty handler list the implementation is called directly. Otherwise a join
          // point is initialized with the handlers, component context, interface, target, Method
          // entry 3 and the arguments in declaration order, and proceed drives the handler chain.
          if (handlers.size() == 0) {
            // Method invocation
            impl.generate(componentType, name, directory);
          } else {
            // Non-functional concerns invocation
            // Instanciate an intent join point 
            final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration>();
            final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            final org.objectweb.fractal.api.Interface itf = getFcItf();
            ijp.init(handlers, compctx, itf, impl, MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[3], new Object[]{componentType, name, directory});
            ijp.proceed();
          }
        } catch (final java.lang.Throwable t) {
          // Exception raised by the intent invocation handler
          if (t instanceof org.ow2.frascati.component.factory.api.FactoryException) throw (org.ow2.frascati.component.factory.api.FactoryException)t;
          // FactoryException and any RuntimeException are rethrown unchanged. Any other Throwable,
          // including an Error or a checked exception raised by a handler, is wrapped because
          // generate cannot declare it.
          if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
          // For example, an IOException thrown inside a handler leaves generate as a
          // TinfiRuntimeException built from that IOException.
          throw new org.ow2.frascati.tinfi.TinfiRuntimeException(t);
        }
      } finally {
        // Release the implementation instance
        this.releaseFcAndPop(impl, false);
      }
    } finally {
      // Synchronized post-invocation code of the lifecycle controller
      synchronized (this._lc) {
        // fcState is read again here, so if it changed during the call, the branch taken can
        // differ from the one taken before the call. When it equals 2, the field is decremented
        // directly; otherwise decrementFcInvocationCounter is called.
        if (this._lc.fcState != 2) {
          this._lc.decrementFcInvocationCounter();
        } else {
          this._lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same counting, fetch, dispatch and release sequence as generate, using METHODS[0] and an empty
   * argument array.
   */
  public void close() throws org.ow2.frascati.component.factory.api.FactoryException {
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
      final org.ow2.frascati.component.factory.api.MembraneGeneration impl = (org.ow2.frascati.component.factory.api.MembraneGeneration)
        this.pushFcAndGet("membrane-generation", org.ow2.frascati.component.factory.api.MembraneGeneration.class, this);
      try {
        // Non-functional concerns invocation
        final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[0]);
        try {
          // No arguments are passed, so the join point receives an empty Object array.
          if (handlers.size() == 0) {
            // Method invocation
            impl.close();
          } else {
            // Non-functional concerns invocation
            // Instanciate an intent join point 
            final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration>();
            final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            final org.objectweb.fractal.api.Interface itf = getFcItf();
            ijp.init(handlers, compctx, itf, impl, MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[0], new Object[]{});
            ijp.proceed();
          }
        } catch (final java.lang.Throwable t) {
          // Exception raised by the intent invocation handler
          if (t instanceof org.ow2.frascati.component.factory.api.FactoryException) throw (org.ow2.frascati.component.factory.api.FactoryException)t;
          // Unchecked exceptions pass through as they are; other non-FactoryException throwables
          // are wrapped in TinfiRuntimeException.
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
          // This branch mirrors the pre-invocation update and is chosen by the current fcState
          // value.
          this._lc.decrementFcInvocationCounter();
        } else {
          this._lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence as generate, using METHODS[4] with source as the only argument.
   */
  public void addJavaSource(final java.lang.String source) {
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
      final org.ow2.frascati.component.factory.api.MembraneGeneration impl = (org.ow2.frascati.component.factory.api.MembraneGeneration)
        this.pushFcAndGet("membrane-generation", org.ow2.frascati.component.factory.api.MembraneGeneration.class, this);
      try {
        // Non-functional concerns invocation
        final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[4]);
        try {
          // A direct call happens only when no intent handler is registered for addJavaSource.
          if (handlers.size() == 0) {
            // Method invocation
            impl.addJavaSource(source);
          } else {
            // Non-functional concerns invocation
            // Instanciate an intent join point 
            final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration>();
            final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            final org.objectweb.fractal.api.Interface itf = getFcItf();
            ijp.init(handlers, compctx, itf, impl, MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[4], new Object[]{source});
            ijp.proceed();
          }
        } catch (final java.lang.Throwable t) {
          // Exception raised by the intent invocation handler
          if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
          // addJavaSource declares no checked exception, so there is no FactoryException branch.
          // Every non-runtime Throwable, including a FactoryException raised by a handler, leaves
          // wrapped in TinfiRuntimeException.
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
          // The counter is decremented even when the call threw, because this runs in the outer
          // finally.
          this._lc.decrementFcInvocationCounter();
        } else {
          this._lc.fcInvocationCounter--;
        }
      }
    }
  }

  /**
   * Same sequence as generate, using METHODS[1] with classLoader as the only argument.
   */
  public void open(final org.ow2.frascati.util.FrascatiClassLoader classLoader) throws org.ow2.frascati.component.factory.api.FactoryException {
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
      final org.ow2.frascati.component.factory.api.MembraneGeneration impl = (org.ow2.frascati.component.factory.api.MembraneGeneration)
        this.pushFcAndGet("membrane-generation", org.ow2.frascati.component.factory.api.MembraneGeneration.class, this);
      try {
        // Non-functional concerns invocation
        final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[1]);
        try {
          // With no registered handlers, open is called directly on the implementation.
          if (handlers.size() == 0) {
            // Method invocation
            impl.open(classLoader);
          } else {
            // Non-functional concerns invocation
            // Instanciate an intent join point 
            final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration>();
            final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            final org.objectweb.fractal.api.Interface itf = getFcItf();
            ijp.init(handlers, compctx, itf, impl, MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[1], new Object[]{classLoader});
            ijp.proceed();
          }
        } catch (final java.lang.Throwable t) {
          // Exception raised by the intent invocation handler
          if (t instanceof org.ow2.frascati.component.factory.api.FactoryException) throw (org.ow2.frascati.component.factory.api.FactoryException)t;
          if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
          // Throwables other than FactoryException and RuntimeException are wrapped here.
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

  /**
   * Same sequence as the other methods, using METHODS[2]; the value is returned from inside the
   * try blocks.
   */
  public java.lang.String getOutputDirectory() {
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
      final org.ow2.frascati.component.factory.api.MembraneGeneration impl = (org.ow2.frascati.component.factory.api.MembraneGeneration)
        this.pushFcAndGet("membrane-generation", org.ow2.frascati.component.factory.api.MembraneGeneration.class, this);
      try {
        // Non-functional concerns invocation
        final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[2]);
        try {
          // The value is computed before the finally blocks run, so impl is released and the
          // counter lowered after the call returns but before the caller gets the string.
          if (handlers.size() == 0) {
            // Method invocation
            return impl.getOutputDirectory();
          } else {
            // Non-functional concerns invocation
            // Instanciate an intent join point 
            final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneGeneration>();
            final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            final org.objectweb.fractal.api.Interface itf = getFcItf();
            ijp.init(handlers, compctx, itf, impl, MembraneGenerationInterceptorSCALCb56bb98SCACCIntent.METHODS[2], new Object[]{});
            // The result of proceed is cast to String inside the try. A handler chain that returns
            // another type raises ClassCastException, which is rethrown unchanged as a
            // RuntimeException.
            return (java.lang.String)ijp.proceed();
          }
        } catch (final java.lang.Throwable t) {
          // Exception raised by the intent invocation handler
          if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
          // Any non-runtime Throwable leaves as TinfiRuntimeException, since getOutputDirectory
          // declares no checked exception.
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
          // This is the decrement that pairs with the increment made on entry.
          this._lc.decrementFcInvocationCounter();
        } else {
          this._lc.fcInvocationCounter--;
        }
      }
    }
  }
}
