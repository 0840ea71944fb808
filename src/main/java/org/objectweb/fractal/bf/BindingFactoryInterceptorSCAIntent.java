/*
 * Intercepts the bind and export calls of a BindingFactory interface so that intent handlers added
 * for each method run around the call. The Method objects of both operations are looked up once in
 * a static block and are the keys of the handler map that initFcController builds. A call with no
 * handlers goes straight to impl; otherwise it goes through an IntentJoinPointImpl. Both methods
 * rethrow BindingFactoryException and runtime exceptions as they are and wrap any other Throwable,
 * Errors included, in TinfiRuntimeException.
 */
package org.objectweb.fractal.bf;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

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
 * Implementation for intents of the "interceptor" functional aspect.
 *    Interceptor for BindingFactory interface.
 */
public class BindingFactoryInterceptorSCAIntent extends TinfiComponentInterceptor<BindingFactory> implements Interceptor, BindingFactory {

	/**
	* initialization of METHODS.
	*/
	private static Method[] METHODS;
	static {
		try {
			// Index 0 is bind and 1 is export; bind and export read their handlers by these
			// indexes, so the order must not change.
			METHODS = new Method[] {
				// getter for bind method.
				BindingFactory.class.getMethod("bind", new Class<?>[] { Component.class, String.class, Map.class }),
				// getter for export method.
				BindingFactory.class.getMethod("export", new Class<?>[] { Component.class, String.class, Map.class }),
			};
		} catch (NoSuchMethodException exc) {
			// A signature that no longer matches BindingFactory fails class initialisation,
			// surfacing as ExceptionInInitializerError.
			throw new TinfiRuntimeException(exc);
		}
	}

	/**
	* Constructor.
	*/
	public BindingFactoryInterceptorSCAIntent() {
		super();
	}


////////////////////////////////////////////////////////////////////
// Internal Java code.
////////////////////////////////////////////////////////////////////

	/**
	* Constructor.
	*/
	private BindingFactoryInterceptorSCAIntent(Object itfDelegate) {
		super();
		// Used only by clone, so the copy forwards to the same delegate as this interceptor.
		super.setFcItfDelegate(itfDelegate);
	}

	/*
	* {@inheritDoc}
	*/
	public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		// Builds the handler lists keyed by the two Method objects that bind and export look up.
		initIntentHandlersMap(METHODS);
	}
	/*
	* {@inheritDoc}
	*/
	public Object clone() {
		BindingFactoryInterceptorSCAIntent itf =  new BindingFactoryInterceptorSCAIntent(getFcItfDelegate());
		initFcClone(itf);
		return itf;
	}


////////////////////////////////////////////////////////////////////
// Method code.
////////////////////////////////////////////////////////////////////

	/*
	* {@inheritDoc}
	*/
	public void bind( Component client, String itfName, Map<String,Object> hints ) throws BindingFactoryException {
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[0]);
			try {
				// With no handlers the call reaches impl directly and no join point is built.
				if (handlers.size() == 0) {
					impl.bind(client, itfName, hints);
				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactory> ijp = new IntentJoinPointImpl<BindingFactory>();
					// The join point receives the handlers, the component context, the interface,
					// the target, the method and the arguments in declared order; proceed then
					// hands the call to the handlers.
					ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[] { client, itfName, hints });
					ijp.proceed();
				}
			} catch (Throwable t) {
				// BindingFactoryException is declared by bind and passes as it is; any other
				// checked Throwable is wrapped, because bind may not throw it.
				if (t instanceof BindingFactoryException) {
					throw (BindingFactoryException) t;
				}
				else if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new TinfiRuntimeException(t);
				}
			}
	}

	/*
	* {@inheritDoc}
	*/
	public void export( Component component, String itfName, Map<String,Object> hints ) throws BindingFactoryException {
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[1]);
			try {
				// Same path as bind, with METHODS[1] and the arguments of export.
				if (handlers.size() == 0) {
					impl.export(component, itfName, hints);
				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactory> ijp = new IntentJoinPointImpl<BindingFactory>();
					ijp.init(handlers, compctx, itf, impl, METHODS[1], new Object[] { component, itfName, hints });
					ijp.proceed();
				}
			} catch (Throwable t) {
				if (t instanceof BindingFactoryException) {
					throw (BindingFactoryException) t;
				}
				else if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new TinfiRuntimeException(t);
				}
			}
	}
}
