/*
 * Wraps a Processor target so that each of its five methods is either called directly or, when
 * intent handlers are registered for that method, run through an IntentJoinPointImpl built from
 * those handlers. The static METHODS array holds the reflective methods, and their positions
 * select the handler list each method reads from intentHandlersMap. initFcController must run
 * before any Processor call, because it fills that map from METHODS. Exceptions are rethrown
 * unchanged when they are ProcessorException or RuntimeException, and anything else is wrapped in
 * TinfiRuntimeException.
 */
package org.ow2.frascati.assembly.factory.api;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * Interceptor routing Processor calls through the registered intent handlers.
 */
public class ProcessorInterceptorSCAIntent<ElementType extends Object>	extends TinfiComponentInterceptor<Processor<ElementType>> implements
		Processor<ElementType>, Interceptor {

	/**
	 * Order matters: index 0 is complete, 1 check, 2 generate, 3 instantiate and 4 getProcessorID,
	 * and each method below uses its fixed index. The parameter type is Object.class because
	 * ElementType erases to Object.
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
			// Throwing from the static initializer makes class initialisation fail with
			// ExceptionInInitializerError, so no instance can exist without a full METHODS array.
			throw new TinfiRuntimeException(_e);
		}
	}

	public ProcessorInterceptorSCAIntent() {
		super();
	}

	/**
	 * Used only by clone, so the copy starts with the same interface delegate as the original.
	 */
	private ProcessorInterceptorSCAIntent(Object itfDelegate) {
		super();
		setFcItfDelegate(itfDelegate);
	}

	public void initFcController(InitializationContext ic)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		// Runs after super.initFcController so the base state is set before the handler lists for
		// the five METHODS entries are created.
		initIntentHandlersMap(METHODS);
	}	
	
	public Object clone() {
		ProcessorInterceptorSCAIntent clone = new ProcessorInterceptorSCAIntent(
				getFcItfDelegate());
		// Lets the base class copy its own state into the new instance before it is returned.
		initFcClone(clone);
		return clone;
	}

	public java.lang.String getProcessorID() {
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
		try {
		
			// With no handlers the call goes straight to impl and no join point is allocated.
			if (handlers.size() == 0) {
				return this.impl.getProcessorID();
			}	
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();

				// The join point gets the handler list, the component context, this interface, the
				// target, the reflective method and an empty argument array, and its proceed
				// result is cast back to String.
				IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
				ijp.init(handlers, compctx, itf, this.impl,
						METHODS[4], new Object[] { });
				return (java.lang.String) ijp.proceed();
			}
		} catch (Throwable t) {
			// getProcessorID declares no checked exception, so only RuntimeException passes
			// through. An Error such as an OutOfMemoryError is not a RuntimeException and is
			// therefore wrapped.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}

	public void complete(ElementType element, ProcessingContext context)
			throws ProcessorException {
		// Index 0 selects complete's handlers. The element and context are packed into the
		// argument array in declaration order for the join point.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
		try {
			if (handlers.size() == 0) {
				this.impl.complete(element, context);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();

				IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
				ijp.init(handlers, compctx, itf, this.impl,
						METHODS[0], new Object[] { element,context });
				ijp.proceed();
				return;
			}
		} catch (Throwable t) {
			// A ProcessorException thrown by the target or a handler reaches the caller unchanged.
			// A checked exception of another type, for example an IOException from a handler,
			// becomes a TinfiRuntimeException.
			if (t instanceof ProcessorException) {
				throw (ProcessorException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}

	public void check(ElementType element, ProcessingContext context)
			throws ProcessorException {
		// Same dispatch as complete, using index 1.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
		try {
			if (handlers.size() == 0) {
				this.impl.check(element, context);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();

				IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
				ijp.init(handlers, compctx, itf, this.impl,
						METHODS[1], new Object[] { element,context });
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
	}

	public void generate(ElementType element, ProcessingContext context)
			throws ProcessorException {
		// Same dispatch as complete, using index 2.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
		try {
			if (handlers.size() == 0) {
				this.impl.generate(element, context);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();
				IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
				ijp.init(handlers, compctx, itf, this.impl,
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
	}

	public void instantiate(ElementType element, ProcessingContext context)
			throws ProcessorException {
		// Same dispatch as complete, using index 3. The explicit return after proceed only ends
		// the void method.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
		try {
			if (handlers.size() == 0) {
				this.impl.instantiate(element, context);
			}
			else
			{
				ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
				Interface itf = getFcItf();

				IntentJoinPointImpl<Processor> ijp = new IntentJoinPointImpl<Processor>();
				ijp.init(handlers, compctx, itf, this.impl,
						METHODS[3], new Object[] { element,context });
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
	}

}
