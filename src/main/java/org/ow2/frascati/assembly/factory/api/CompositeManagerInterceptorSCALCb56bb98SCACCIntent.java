/*
 * Wraps calls on the CompositeManager interface so that each one is counted on the component's SCA
 * lifecycle controller and can pass through intent handlers before it reaches the real
 * implementation. Every business method follows the same steps. It bumps the invocation counter
 * under the controller's lock and obtains the target with pushFcAndGet. If intent handlers are
 * registered for that method, it routes the call through an IntentJoinPointImpl; otherwise it
 * calls the target directly. It then releases the target and lowers the counter in nested finally
 * blocks. initFcController must run before any business call, because it sets the controller and
 * builds the handler map keyed by the shared METHODS table.
 */
package org.ow2.frascati.assembly.factory.api;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;

import bralara.generated.SCALifeCycleControllerImpl;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * Serves both as the CompositeManager seen by callers and as a Julia Interceptor whose delegate is
 * the next object in the chain.
 */
@SuppressWarnings("all") public class CompositeManagerInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<CompositeManager> implements CompositeManager,Interceptor {
	
  /**
   * Lifecycle controller whose invocation counter every business method raises and lowers; it also
   * serves as the lock for those updates, so clones that share it share both.
   */
  private SCALifeCycleControllerImpl _lc;
  /**
   * Reflective handles for the ten CompositeManager methods, in a fixed order; each business
   * method looks up its handlers and builds its join point by a hard-coded index into this array,
   * so reordering entries silently routes calls to the wrong handler list.
   */
  private static Method[] METHODS;
  public CompositeManagerInterceptorSCALCb56bb98SCACCIntent() {}
	
  /**
   * Used only by clone to build a copy that forwards to the same delegate as the original.
   */
  private CompositeManagerInterceptorSCALCb56bb98SCACCIntent(final Object itfDelegate) {
    setFcItfDelegate(itfDelegate);
  }
	
  static {
    // Resolves the Method objects once, when the class is loaded, so no per-call lookup is needed.
    try {
      METHODS = new Method[]{
        CompositeManager.class.getMethod("getComposite", String.class),
        CompositeManager.class.getMethod("getComposite", String.class, URL[].class),
        CompositeManager.class.getMethod("getComposite", QName.class),
        CompositeManager.class.getMethod("getContribution", String.class),
        CompositeManager.class.getMethod("processComposite", QName.class, ProcessingContext.class),
        CompositeManager.class.getMethod("addComposite", Component.class),
        CompositeManager.class.getMethod("removeComposite", String.class),
        CompositeManager.class.getMethod("getCompositeNames"),
        CompositeManager.class.getMethod("getComposites"),
        CompositeManager.class.getMethod("getTopLevelDomainComposite")
      };
    } catch (NoSuchMethodException nsme) {
      // If any signature is missing from CompositeManager, class initialisation fails with an
      // unchecked exception and the interceptor cannot be loaded at all.
      throw new TinfiRuntimeException(nsme);
    }
  }
	
  /**
   * Initialization of all internal interceptor fields
   * from the specified initialization context.
   * @param ic The specified initialization context.
   * @throws org.objectweb.fractal.api.factory.InstantiationException If the specified initialization context doesn't
   *   contain the expected interface or controller objects.
   */
  public void initFcController(
    final InitializationContext ic)
		throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The superclass part must be initialised first, because later steps use the inherited
    // interface and handler-map state.
    super.initFcController(ic);
    // The controller stored under this key may itself be wrapped by other interceptors.
    Object olc = ic.getInterface("lifecycle-controller");
    if (! (olc instanceof SCALifeCycleControllerImpl)) {
      // Walks down the chain of Interceptor delegates until it reaches an object that is not an
      // interceptor, which is expected to be the real controller.
      while ( olc instanceof Interceptor ) { olc = ((Interceptor)olc).getFcItfDelegate(); }
    }
    // The cast assumes the unwrapped object is an SCALifeCycleControllerImpl; the counter updates
    // in every business method depend on it.
    this._lc = (SCALifeCycleControllerImpl) olc;
    // Builds intentHandlersMap with one entry per METHODS element; the business methods read it by
    // Method key.
    this.initIntentHandlersMap(METHODS);
  }
		
  public Object clone()
  {
    // Uses the delegate-taking constructor so the copy forwards to the same target as this
    // instance.
    CompositeManagerInterceptorSCALCb56bb98SCACCIntent clone = new CompositeManagerInterceptorSCALCb56bb98SCACCIntent(this.getFcItfDelegate());
    // Lets the superclass copy its own state into the clone.
    this.initFcClone(clone);
    // The clone shares this controller, so invocations through either copy update one counter and
    // contend on one lock.
    clone._lc = this._lc;
    return clone;
  }
	
  public org.objectweb.fractal.api.Component getComposite(final javax.xml.namespace.QName name)
		throws org.ow2.frascati.assembly.factory.api.ManagerException
  {
		// When fcState is not 2, the count goes through incrementFcInvocationCounter; when it is
		// 2, the field is bumped directly. Both paths hold the controller's lock, and the matching
		// decrement in the outer finally runs even if the call fails.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      // Fetches the target for the "composite-manager" interface; the inner finally hands the same
      // object to releaseFcAndPop, so push and pop stay paired on every exit path.
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[2] is getComposite(QName); the index must match this method's position in the
        // static array.
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[2]);
        // Any Throwable from the direct call or from the handler chain is translated: a
        // ManagerException or RuntimeException is rethrown unchanged, and anything else, including
        // Errors and other checked exceptions, is wrapped in TinfiRuntimeException.
        try {
          // With no handlers registered, the call skips creating a join point and goes straight to
          // the target.
          if (handlers.size() == 0) { return impl.getComposite(name); }
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          // A fresh join point per call carries the handler list, the component context, this
          // interface, the target, the Method and the argument array.
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          // Arguments are packed in declaration order so that handlers and the final reflective
          // call see the same values.
          ijp.init(handlers, compctx, itf, impl, METHODS[2], new Object[]{name});
          // proceed runs the handlers and then the target, returning an Object that is cast back
          // to this method's return type.
          return (org.objectweb.fractal.api.Component)ijp.proceed();
        } catch (Throwable t) { if ( t instanceof org.ow2.frascati.assembly.factory.api.ManagerException ) { throw (org.ow2.frascati.assembly.factory.api.ManagerException)t; } else if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public java.lang.String[] getCompositeNames()
  {
		// Same counter entry as in the other methods; this method declares no checked exception,
		// so the catch below wraps any non-runtime Throwable.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[7] is the no-argument getCompositeNames.
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[7]);
        try {
          if (handlers.size() == 0) { return impl.getCompositeNames(); }
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          // An empty argument array matches the method's empty parameter list.
          ijp.init(handlers, compctx, itf, impl, METHODS[7], new Object[]{});
          return (java.lang.String[])ijp.proceed();
        } catch (Throwable t) { if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public org.objectweb.fractal.api.Component getTopLevelDomainComposite()
  {
		// Counter entry before the target is fetched; the matching decrement in the outer finally
		// runs last.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[9] is getTopLevelDomainComposite.
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[9]);
        try {
          if (handlers.size() == 0) { return impl.getTopLevelDomainComposite(); }
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          ijp.init(handlers, compctx, itf, impl, METHODS[9], new Object[]{});
          // The result of the handler chain is cast to a single Component.
          return (org.objectweb.fractal.api.Component)ijp.proceed();
        } catch (Throwable t) { if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public org.objectweb.fractal.api.Component[] getContribution(final java.lang.String contributionURI)
		throws org.ow2.frascati.assembly.factory.api.ManagerException
  {
		// Counter entry, paired with the decrement in the outer finally.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[3] is getContribution(String).
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[3]);
        try {
          if (handlers.size() == 0) { return impl.getContribution(contributionURI); }
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          ijp.init(handlers, compctx, itf, impl, METHODS[3], new Object[]{contributionURI});
          // The join point result is cast to a Component array, matching the return type.
          return (org.objectweb.fractal.api.Component[])ijp.proceed();
        } catch (Throwable t) { if ( t instanceof org.ow2.frascati.assembly.factory.api.ManagerException ) { throw (org.ow2.frascati.assembly.factory.api.ManagerException)t; } else if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public org.objectweb.fractal.api.Component getComposite(final java.lang.String name)
		throws org.ow2.frascati.assembly.factory.api.ManagerException
  {
		// Counter entry, paired with the decrement in the outer finally.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[0] is the single-String getComposite overload; it differs from the QName
        // overload, which uses index 2.
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[0]);
        try {
          if (handlers.size() == 0) { return impl.getComposite(name); }
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          // The name is the only argument passed to handlers.
          ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[]{name});
          return (org.objectweb.fractal.api.Component)ijp.proceed();
        } catch (Throwable t) { if ( t instanceof org.ow2.frascati.assembly.factory.api.ManagerException ) { throw (org.ow2.frascati.assembly.factory.api.ManagerException)t; } else if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public org.objectweb.fractal.api.Component getComposite(final java.lang.String name,final java.net.URL[] files)
		throws org.ow2.frascati.assembly.factory.api.ManagerException
  {
		// Counter entry, paired with the decrement in the outer finally.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[1] is the getComposite overload that also takes a URL array.
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[1]);
        try {
          if (handlers.size() == 0) { return impl.getComposite(name, files); }
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          // Both the name and the URL array reach the handlers, in that order, and the array is
          // passed as the same reference.
          ijp.init(handlers, compctx, itf, impl, METHODS[1], new Object[]{name, files});
          return (org.objectweb.fractal.api.Component)ijp.proceed();
        } catch (Throwable t) { if ( t instanceof org.ow2.frascati.assembly.factory.api.ManagerException ) { throw (org.ow2.frascati.assembly.factory.api.ManagerException)t; } else if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public void addComposite(final org.objectweb.fractal.api.Component composite)
		throws org.ow2.frascati.assembly.factory.api.ManagerException
  {
		// Counter entry, paired with the decrement in the outer finally.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[5] is addComposite(Component).
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[5]);
        try {
          // For a void method, the fast path calls the target and then returns explicitly, so no
          // join point is created.
          if (handlers.size() == 0) { impl.addComposite(composite);return ;}
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          ijp.init(handlers, compctx, itf, impl, METHODS[5], new Object[]{composite});
          // The value returned by proceed is discarded because addComposite returns nothing.
          ijp.proceed();
          return ;
        } catch (Throwable t) { if ( t instanceof org.ow2.frascati.assembly.factory.api.ManagerException ) { throw (org.ow2.frascati.assembly.factory.api.ManagerException)t; } else if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public org.objectweb.fractal.api.Component[] getComposites()
  {
		// Counter entry, paired with the decrement in the outer finally.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[8] is the no-argument getComposites.
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[8]);
        try {
          if (handlers.size() == 0) { return impl.getComposites(); }
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          ijp.init(handlers, compctx, itf, impl, METHODS[8], new Object[]{});
          // The handler chain result is cast to a Component array.
          return (org.objectweb.fractal.api.Component[])ijp.proceed();
        } catch (Throwable t) { if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public org.objectweb.fractal.api.Component processComposite(final javax.xml.namespace.QName name,final org.ow2.frascati.assembly.factory.api.ProcessingContext processingContext)
		throws org.ow2.frascati.assembly.factory.api.ManagerException
  {
		// Counter entry, paired with the decrement in the outer finally.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[4] is processComposite(QName, ProcessingContext).
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[4]);
        try {
          if (handlers.size() == 0) { return impl.processComposite(name, processingContext); }
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          // Handlers receive the name and the processing context in parameter order.
          ijp.init(handlers, compctx, itf, impl, METHODS[4], new Object[]{name, processingContext});
          return (org.objectweb.fractal.api.Component)ijp.proceed();
        } catch (Throwable t) { if ( t instanceof org.ow2.frascati.assembly.factory.api.ManagerException ) { throw (org.ow2.frascati.assembly.factory.api.ManagerException)t; } else if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
  public void removeComposite(final java.lang.String name)
		throws org.ow2.frascati.assembly.factory.api.ManagerException
  {
		// Counter entry, paired with the decrement in the outer finally.
		synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.incrementFcInvocationCounter(); else this._lc.fcInvocationCounter++; }
		try {
      CompositeManager impl	=
        (CompositeManager)this.pushFcAndGet("composite-manager", CompositeManager.class, this);
      try {
        // METHODS[6] is removeComposite(String).
        List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[6]);
        try {
          // For this void method, the direct call is followed by an explicit return.
          if (handlers.size() == 0) { impl.removeComposite(name);return ;}
          ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
          Interface itf = this.getFcItf();
          IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
          ijp.init(handlers, compctx, itf, impl, METHODS[6], new Object[]{name});
          // Any result from proceed is ignored; failures still reach the translating catch below.
          ijp.proceed();
          return ;
        } catch (Throwable t) { if ( t instanceof org.ow2.frascati.assembly.factory.api.ManagerException ) { throw (org.ow2.frascati.assembly.factory.api.ManagerException)t; } else if ( t instanceof RuntimeException ) { throw (RuntimeException)t; } else { throw new TinfiRuntimeException(t); } }
      } finally { this.releaseFcAndPop(impl, false); }
    } finally { synchronized(this._lc ) { if (this._lc.fcState != 2) this._lc.decrementFcInvocationCounter(); else this._lc.fcInvocationCounter--; } }
  }
	
}
