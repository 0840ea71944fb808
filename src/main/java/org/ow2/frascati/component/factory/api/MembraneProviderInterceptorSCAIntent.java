/*
 * Wraps a MembraneProvider service so that each of its three getters runs through the intent
 * handlers registered for it. initFcController builds intentHandlersMap from METHODS and must run
 * before any getter is used. Each getter looks up its handler list by Method and calls the
 * inherited impl field directly when the list is empty. Otherwise it builds an IntentJoinPointImpl
 * with no arguments and casts the result of proceed. These getters do no lifecycle counting and do
 * not fetch or release the target per call.
 */
package org.ow2.frascati.component.factory.api;

/*   Julia interceptor for the control interfaces                            */
/*   - intent-controller                                                     */ 
public class MembraneProviderInterceptorSCAIntent extends org.ow2.frascati.tinfi.TinfiComponentInterceptor<MembraneProvider> implements MembraneProvider, org.objectweb.fractal.julia.Interceptor  { 

  /*-- Intent controller attributes -----------------------------------*/
  private static java.lang.reflect.Method[] METHODS;
  static {
    // Handler lookup depends on these positions: 0 getMembraneDescription, 1 getMembraneClass, 2
    // getMembraneNames. A lookup failure stops class initialization with TinfiRuntimeException.
    try {
      METHODS = new java.lang.reflect.Method[]{
        org.ow2.frascati.component.factory.api.MembraneProvider.class.getMethod("getMembraneDescription"), 
        org.ow2.frascati.component.factory.api.MembraneProvider.class.getMethod("getMembraneClass"), 
        org.ow2.frascati.component.factory.api.MembraneProvider.class.getMethod("getMembraneNames")
      };
    } catch (java.lang.NoSuchMethodException e) { throw new org.ow2.frascati.tinfi.TinfiRuntimeException(e); }
  }

  /**
   * Default constructor. 
   */
  public MembraneProviderInterceptorSCAIntent(){
  }
  
  /**
   * Special constructor for cloning purpose.
   */
  private MembraneProviderInterceptorSCAIntent(Object itfDelegate) {
    // Only clone reaches this private constructor, so the copy shares the original's delegate.
    setFcItfDelegate(itfDelegate);
  }
   
  /**
   * Initialization of the interceptor.
   */
  @Override
  public void initFcController(org.objectweb.fractal.julia.InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
    // The superclass is initialized before the handler map is built from the three entries of
    // METHODS.
    super.initFcController(ic);

    // Initialize the intent controller attributes.
    initIntentHandlersMap(MembraneProviderInterceptorSCAIntent.METHODS);
  }

  /**
   * Clone of the interceptor executed by the clone controller. 
   */
  @Override
  public Object clone() {
    MembraneProviderInterceptorSCAIntent clone = 
      new MembraneProviderInterceptorSCAIntent(getFcItfDelegate());
    // initFcClone copies the superclass state into the copy; this class has no other instance
    // fields to carry over.
    initFcClone(clone);

    return clone;
  }
   
  // --------------------------------------------------------------------------
  // Implementation of the MembraneProvider interface
  // --------------------------------------------------------------------------
  
  public java.lang.String getMembraneDescription() {
    // Non-functional concerns invocation
    final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(MembraneProviderInterceptorSCAIntent.METHODS[0]);
    // None of these getters declares a checked exception. A RuntimeException passes through and
    // any other Throwable from a handler is wrapped in TinfiRuntimeException.
    try {
      // An empty list means a direct call on impl with no join point allocated.
      if (handlers.size() == 0) {
        // Method invocation
        return this.impl.getMembraneDescription();
      } else {
        // Non-functional concerns invocation
        // Instanciate an intent join point 
        final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneProvider> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneProvider>();
        final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        final org.objectweb.fractal.api.Interface itf = getFcItf();
        ijp.init(handlers, compctx, itf, this.impl, MembraneProviderInterceptorSCAIntent.METHODS[0], new Object[]{});
        // The join point targets impl with METHODS[0] and no arguments, and its result is cast to
        // String.
        return (java.lang.String)ijp.proceed();
      }
    } catch (final java.lang.Throwable t) {
      // Exception raised by the intent invocation handler
      if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
      throw new org.ow2.frascati.tinfi.TinfiRuntimeException(t);
    }
  }

  /**
   * Same dispatch as getMembraneDescription, keyed on METHODS[1].
   */
  public java.lang.Class<?> getMembraneClass() {
    // Non-functional concerns invocation
    final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(MembraneProviderInterceptorSCAIntent.METHODS[1]);
    try {
      if (handlers.size() == 0) {
        // Method invocation
        return this.impl.getMembraneClass();
      } else {
        // Non-functional concerns invocation
        // Instanciate an intent join point 
        final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneProvider> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneProvider>();
        final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        final org.objectweb.fractal.api.Interface itf = getFcItf();
        ijp.init(handlers, compctx, itf, this.impl, MembraneProviderInterceptorSCAIntent.METHODS[1], new Object[]{});
        // This cast is unchecked at run time, so whatever Class object the chain returns is passed
        // to the caller.
        return (java.lang.Class<?>)ijp.proceed();
      }
    } catch (final java.lang.Throwable t) {
      // Exception raised by the intent invocation handler
      if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
      throw new org.ow2.frascati.tinfi.TinfiRuntimeException(t);
    }
  }

  /**
   * Same dispatch, keyed on METHODS[2]; the array from impl is returned as received.
   */
  public java.lang.String[] getMembraneNames() {
    // Non-functional concerns invocation
    final java.util.List<org.ow2.frascati.tinfi.control.intent.IntentHandler> handlers = this.intentHandlersMap.get(MembraneProviderInterceptorSCAIntent.METHODS[2]);
    try {
      if (handlers.size() == 0) {
        // Method invocation
        return this.impl.getMembraneNames();
      } else {
        // Non-functional concerns invocation
        // Instanciate an intent join point 
        final org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneProvider> ijp = new org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl<MembraneProvider>();
        final org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        final org.objectweb.fractal.api.Interface itf = getFcItf();
        ijp.init(handlers, compctx, itf, this.impl, MembraneProviderInterceptorSCAIntent.METHODS[2], new Object[]{});
        // A result that is not a String array raises ClassCastException, which the catch rethrows
        // unchanged.
        return (java.lang.String[])ijp.proceed();
      }
    } catch (final java.lang.Throwable t) {
      // Exception raised by the intent invocation handler
      if (t instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException)t;
      throw new org.ow2.frascati.tinfi.TinfiRuntimeException(t);
    }
  }
}
