/*
 * Adds lifecycle bookkeeping to the same intent routing for PluginResolver. initFcController
 * locates the SCALifeCycleControllerImpl behind the "lifecycle-controller" interface and keeps it
 * in _lc, which clone passes to the copy. resolvePlugin raises the controller's invocation counter
 * under a lock on _lc, gets its target through pushFcAndGet for "plugin-resolver" instead of using
 * the impl field, routes the call through the handlers, then releases the target and lowers the
 * counter in finally blocks, so the count is restored on every exit path after the increment,
 * including exceptions.
 */
package org.objectweb.fractal.bf;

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
 * Implementation for the life cycle functional aspect for intents of
 * the "interceptor" functional aspect.
 *    Interceptor for PluginResolver interface.
 */
public class PluginResolverInterceptorSCALCb56bb98SCACCIntent extends TinfiComponentInterceptor<PluginResolver> implements Interceptor, PluginResolver {

	/**
	* Field for controller interface of component lifecycle.
	*/
	private SCALifeCycleControllerImpl _lc;
	/**
	* initialization of METHODS.
	*/
	private static Method[] METHODS;
	static {
		try {
			METHODS = new Method[] {
				// getter for resolvePlugin method.
				PluginResolver.class.getMethod("resolvePlugin", new Class<?>[] { String.class }),
			};
		} catch (NoSuchMethodException exc) {
			throw new TinfiRuntimeException(exc);
		}
	}

	/**
	* Constructor.
	*/
	public PluginResolverInterceptorSCALCb56bb98SCACCIntent() {
		super();
	}


////////////////////////////////////////////////////////////////////
// Internal Java code.
////////////////////////////////////////////////////////////////////

	/**
	* Constructor.
	*/
	private PluginResolverInterceptorSCALCb56bb98SCACCIntent(Object itfDelegate) {
		super();
		super.setFcItfDelegate(itfDelegate);
	}

	/*
	* {@inheritDoc}
	*/
	public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		// If the registered object is not the controller itself, each Interceptor wrapping it is
		// peeled off through getFcItfDelegate until a non-interceptor remains, and that object is
		// cast.
		Object olc = ic.getInterface("lifecycle-controller");
		if (!(olc instanceof SCALifeCycleControllerImpl)) {
			while (olc instanceof Interceptor) {
				olc = ((Interceptor)olc).getFcItfDelegate();
			}
		}
		this._lc = (SCALifeCycleControllerImpl) olc;
		// The handler map is built only after _lc is set, completing initialization in the same
		// order as the plain interceptor plus the controller lookup.
		initIntentHandlersMap(METHODS);
	}
	/*
	* {@inheritDoc}
	*/
	public Object clone() {
		PluginResolverInterceptorSCALCb56bb98SCACCIntent itf =  new PluginResolverInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
		initFcClone(itf);
		// The copy is given the same controller reference, so both instances lock on and count
		// against one object.
		itf._lc = this._lc;
		return itf;
	}


////////////////////////////////////////////////////////////////////
// Method code.
////////////////////////////////////////////////////////////////////

	/*
	* {@inheritDoc}
	*/
	public BindingFactoryPlugin<?, ?> resolvePlugin( String pluginIdentifier ) throws PluginNotFoundException {
		// The state check and the counter change happen together under the controller's own
		// monitor, so other code synchronizing on _lc sees them as one step.
		synchronized (this._lc) {
			// In state 2 the counter is updated directly, otherwise through the controller.
			if (this._lc.fcState != 2) {
				this._lc.incrementFcInvocationCounter();
			} else {
				this._lc.fcInvocationCounter++;
			}
		}
		try {
			// The local impl shadows the field and is fetched per call; the matching
			// releaseFcAndPop in the inner finally returns it even when the call throws.
			final PluginResolver impl = (PluginResolver) pushFcAndGet("plugin-resolver", PluginResolver.class, this);
			try {
					// Method code.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[0]);
			try {
				if (handlers.size() == 0) {
					return impl.resolvePlugin(pluginIdentifier);

				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<PluginResolver> ijp = new IntentJoinPointImpl<PluginResolver>();
					ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[] { pluginIdentifier });
					return (BindingFactoryPlugin<?, ?>) ijp.proceed();
				}
			} catch (Throwable t) {
				// PluginNotFoundException keeps its type; other checked throwables and Errors are
				// wrapped.
				if (t instanceof PluginNotFoundException) {
					throw (PluginNotFoundException) t;
				} 
				else if (t instanceof RuntimeException) {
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
				// Mirrors the entry branch so the counter goes back to its value before the call,
				// for example 3 before, 4 during the call and 3 afterwards.
				if (this._lc.fcState != 2) {
					this._lc.decrementFcInvocationCounter();
				} else {
					this._lc.fcInvocationCounter--;
				}
			}
		}
	}
}
