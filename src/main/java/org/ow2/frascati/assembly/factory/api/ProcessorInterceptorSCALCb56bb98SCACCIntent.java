/*
 * Routes Processor calls through intent handlers in the same way as the plain intent interceptor,
 * and also brackets every call with invocation counting on a life cycle controller. Each call
 * follows the same order: raise the counter while holding the controller's lock, obtain the target
 * with pushFcAndGet, dispatch directly or through an IntentJoinPointImpl, call releaseFcAndPop in
 * an inner finally, then lower the counter in an outer finally. Because of this nesting the
 * counter and the push/pop pair stay balanced even when the target or a handler throws.
 * initFcController must run before any call to set the controller and the handler map, and clones
 * share the original's controller.
 */
package org.ow2.frascati.assembly.factory.api;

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

/**
 * Interceptor tracking invocations on the life cycle controller and routing
 * Processor calls through the registered intent handlers.
 */
public class ProcessorInterceptorSCALCb56bb98SCACCIntent<ElementType extends Object>	extends TinfiComponentInterceptor<Processor<ElementType>> implements
		Processor<ElementType>, Interceptor {

	/**
	 * Set in initFcController and copied to clones. It is both the counter owner and the lock that
	 * guards each counter update.
	 */
	private SCALifeCycleControllerImpl _lc;

	/**
	 * Same index layout as the other interceptor: 0 complete, 1 check, 2 generate, 3 instantiate,
	 * 4 getProcessorID.
	 */
	private static Method[] METHODS;

	static {
		try {
			METHODS = new Method[] {
					Processor.class.getMethod("complete", new Class[] { Object.class,
													ProcessingContext.class }),
					Processor.class.getMethod("check", new Class[] { Object.class,
													ProcessingContext.class }),
					Processor.class.getMethod("generate", new Class[] { Object.class,
													ProcessingContext.class }),
					Processor.class.getMethod("instantiate", new Class[] { Object.class,
													ProcessingContext.class }),
					Processor.class.getMethod("getProcessorID",
									new Class[] {}), };
		} catch (NoSuchMethodException _e) {
			throw new TinfiRuntimeException(_e);
		}
	}

	public ProcessorInterceptorSCALCb56bb98SCACCIntent() {
		super();
	}

	/**
	 * Used only by clone, so the copy keeps the same interface delegate.
	 */
	private ProcessorInterceptorSCALCb56bb98SCACCIntent(Object itfDelegate) {
		super();
		setFcItfDelegate(itfDelegate);
	}

	public void initFcController(InitializationContext ic)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		// The object registered as "lifecycle-controller" may be wrapped in interceptors. The loop
		// follows getFcItfDelegate until it reaches an object that is not an Interceptor, so a
		// chain of interceptor A delegating to controller C resolves to C.
		Object olc = ic.getInterface("lifecycle-controller");
		if (!(olc instanceof SCALifeCycleControllerImpl)) {
			while (olc instanceof Interceptor) {
				olc = ((Interceptor) olc).getFcItfDelegate();
			}
		}
		// If the unwrapped object is not a SCALifeCycleControllerImpl, this cast throws
		// ClassCastException during initialisation rather than on the first call.
		this._lc = (SCALifeCycleControllerImpl) olc;
		initIntentHandlersMap(METHODS);
	}	
	
	public Object clone() {
		ProcessorInterceptorSCALCb56bb98SCACCIntent clone = new ProcessorInterceptorSCALCb56bb98SCACCIntent(
				getFcItfDelegate());
		initFcClone(clone);
		// The clone counts its invocations on the same controller as the original.
		clone._lc = this._lc;
		return clone;
	}

	public java.lang.String getProcessorID() {
		// Holding the lock on _lc makes reading fcState and updating the counter one step relative
		// to other callers that lock the same object. When fcState is not 2,
		// incrementFcInvocationCounter is called; when it is 2, the field is bumped directly.
		synchronized (this._lc) {
			if (this._lc.fcState != 2) {
				this._lc.incrementFcInvocationCounter();
			} else {
				this._lc.fcInvocationCounter++;
			}
		}
		try {
			// The local impl returned by pushFcAndGet for "composite-processor" is the call target
			// here, not an inherited field, and it is handed to the join point as well.
			Processor<ElementType> impl = (Processor<ElementType>) pushFcAndGet("composite-processor", Processor.class, this);
			try {
				List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
				try {
				
					if (handlers.size() == 0) {
						return impl.getProcessorID();
					}	
					else
					{
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();

						IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
						ijp.init(handlers, compctx, itf, impl,
								METHODS[4], new Object[] { });
						return (java.lang.String) ijp.proceed();
					}
				} catch (Throwable t) {
					if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
			} finally {
				// Runs even when dispatch throws, so every successful pushFcAndGet is matched by
				// exactly one releaseFcAndPop.
				releaseFcAndPop(impl, false);
			}
		} finally {
			// The branch is chosen again on the state at exit, so the two paths can differ. If
			// fcState was not 2 on entry but is 2 on exit, the increment went through the method
			// while the decrement adjusts the field directly.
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
	 * Same counting and release bracket as getProcessorID, with check's handlers at index 1.
	 */
	public void check(ElementType element, ProcessingContext context)
			throws ProcessorException {
		synchronized (this._lc) {
			if (this._lc.fcState != 2) {
				this._lc.incrementFcInvocationCounter();
			} else {
				this._lc.fcInvocationCounter++;
			}
		}
		try {
			Processor<ElementType> impl = (Processor<ElementType>) pushFcAndGet("composite-processor", Processor.class, this);
			try {
				List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
				try {
					if (handlers.size() == 0) {
						impl.check(element, context);
					}
					else
					{
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();

						IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
						ijp.init(handlers, compctx, itf, impl,
								METHODS[1], new Object[] { element,context });
						ijp.proceed();
						return ;
					}
				} catch (Throwable t) {
					// ProcessorException and RuntimeException pass through unchanged, and other
					// checked throwables are wrapped. The finally blocks still release the target
					// and lower the counter in every case.
					if (t instanceof ProcessorException) {
						throw (ProcessorException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
			} finally {
				releaseFcAndPop(impl, false);
			}
		} finally {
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
	 * Same bracket as check, with instantiate's handlers at index 3.
	 */
	public void instantiate(ElementType element, ProcessingContext context)
			throws ProcessorException {
		synchronized (this._lc) {
			if (this._lc.fcState != 2) {
				this._lc.incrementFcInvocationCounter();
			} else {
				this._lc.fcInvocationCounter++;
			}
		}
		try {
			Processor<ElementType> impl = (Processor<ElementType>) pushFcAndGet("composite-processor", Processor.class, this);
			try {
				// The handler list is read after the target is obtained, so a failure here still
				// triggers the release and the decrement.
				List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
				try {
					if (handlers.size() == 0) {
						impl.instantiate(element, context);
					}
					else
					{
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();

						IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
						ijp.init(handlers, compctx, itf, impl,
								METHODS[3], new Object[] { element,context });
						ijp.proceed();
						return ;
					}
				} catch (Throwable t) {
					if (t instanceof ProcessorException) {
						throw (ProcessorException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
			} finally {
				releaseFcAndPop(impl, false);
			}
		} finally {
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
	 * Same bracket as check, with generate's handlers at index 2.
	 */
	public void generate(ElementType element, ProcessingContext context)
			throws ProcessorException {
		synchronized (this._lc) {
			if (this._lc.fcState != 2) {
				this._lc.incrementFcInvocationCounter();
			} else {
				this._lc.fcInvocationCounter++;
			}
		}
		try {
			Processor<ElementType> impl = (Processor<ElementType>) pushFcAndGet("composite-processor", Processor.class, this);
			try {
				List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
				try {
					if (handlers.size() == 0) {
						impl.generate(element, context);
					}
					else
					{
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();
						IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
						// The element and context are passed to the join point in declaration
						// order.
						ijp.init(handlers, compctx, itf, impl,
								METHODS[2], new Object[] { element,context });
						ijp.proceed();
						return;
					}
				} catch (Throwable t) {
					if (t instanceof ProcessorException) {
						throw (ProcessorException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
			} finally {
				releaseFcAndPop(impl, false);
			}
		} finally {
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
	 * Same bracket as check, with complete's handlers at index 0.
	 */
	public void complete(ElementType element, ProcessingContext context)
			throws ProcessorException {
		synchronized (this._lc) {
			if (this._lc.fcState != 2) {
				this._lc.incrementFcInvocationCounter();
			} else {
				this._lc.fcInvocationCounter++;
			}
		}
		try {
			Processor<ElementType> impl = (Processor<ElementType>) pushFcAndGet("composite-processor", Processor.class, this);
			try {
				List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
				try {
					if (handlers.size() == 0) {
						impl.complete(element, context);
					}
					else
					{
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();

						IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
						ijp.init(handlers, compctx, itf, impl,
								METHODS[0], new Object[] { element,context });
						ijp.proceed();
						// Returning from inside the try still runs both finally blocks before
						// control leaves the method.
						return;
					}
				} catch (Throwable t) {
					if (t instanceof ProcessorException) {
						throw (ProcessorException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
			} finally {
				releaseFcAndPop(impl, false);
			}
		} finally {
			// This lowers the counter raised at the start of complete, so a call that throws does
			// not leave the count one too high.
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
