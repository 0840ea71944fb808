/*
 * Wraps calls on the compiler-provider interface so that each call is counted by the SCA lifecycle
 * controller and passed through any intent handlers registered for it. initFcController must run
 * before any call: it resolves the controller and builds the handler map keyed by METHODS. Each
 * getBralaraCompiler call raises the counter, gets the implementation with pushFcAndGet, and calls
 * it either directly or through an intent join point. It then releases the implementation and
 * lowers the counter in finally blocks.
 */
package org.ow2.frascati.component.factory.bralara.api;

import java.lang.reflect.Method;
import java.util.List;

import bralara.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

public class BralaraCompilerProviderInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<BralaraCompilerProvider> implements BralaraCompilerProvider, Interceptor {
  public BralaraCompilerProviderInterceptorSCALCb56bb98SCACCIntent() {
  }
  private BralaraCompilerProviderInterceptorSCALCb56bb98SCACCIntent(Object itfDelegate) {
    setFcItfDelegate(itfDelegate);
  }

  private SCALifeCycleControllerImpl _lc;
  public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
    super.initFcController(ic);
    Object olc = ic.getInterface("lifecycle-controller");
    // Unwraps any interceptor chain on the lifecycle interface until the concrete controller is
    // reached; any other object makes the cast below throw.
    if (!(olc instanceof SCALifeCycleControllerImpl)) while (olc instanceof Interceptor) olc = ((Interceptor) olc).getFcItfDelegate();
    _lc = (SCALifeCycleControllerImpl) olc;
    initIntentHandlersMap(METHODS);
  }

  public Object clone() {
    // The copy shares this interceptor's delegate and lifecycle controller.
    BralaraCompilerProviderInterceptorSCALCb56bb98SCACCIntent clone = new BralaraCompilerProviderInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
    initFcClone(clone);
    clone._lc = _lc;
    return clone;
  }

  /**
   * Index 0 is getBralaraCompiler; the same entry keys the intent handler map.
   */
  private static Method[] METHODS;
  static {
    try {
      METHODS = new Method[] {
        BralaraCompilerProvider.class.getMethod("getBralaraCompiler")};
    } catch (NoSuchMethodException e) {
      throw new TinfiRuntimeException(e);
    }
  }

  public org.objectweb.fractal.juliac.conf.Compiler getBralaraCompiler() {
    synchronized(_lc) {
      // When fcState is 2, the counter field is changed directly instead of through the
      // controller's increment method.
      if (_lc.fcState != 2) _lc.incrementFcInvocationCounter();
      else _lc.fcInvocationCounter++;
    }
    try {
      BralaraCompilerProvider impl = (BralaraCompilerProvider) pushFcAndGet("compiler-provider", BralaraCompilerProvider.class, this);
      try {
        List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
        try {
          // With no handlers, the implementation is called directly and no join point is created.
          if(handlers.size() == 0) {
            return impl.getBralaraCompiler();
          }
          else {
            ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
            Interface itf = getFcItf();
            IntentJoinPointImpl<BralaraCompilerProvider> ijp = new IntentJoinPointImpl<BralaraCompilerProvider>();
            ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[] {
            });
            return (org.objectweb.fractal.juliac.conf.Compiler) ijp.proceed();
          }} catch (Throwable t) {
          if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
          } else {
            throw new TinfiRuntimeException(t);
          }
        }
      } finally {
        // Runs even when the call throws, so the implementation obtained from pushFcAndGet is
        // always released.
        releaseFcAndPop(impl, false);
      }
    } finally {
      // Undoes the increment made above, whether the call succeeded or failed.
      synchronized(_lc) {
        if (_lc.fcState != 2) _lc.decrementFcInvocationCounter();
        else _lc.fcInvocationCounter--;
      }
    }
  }

}
