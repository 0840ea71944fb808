/*
 * Routes the single PluginResolver method, resolvePlugin, through optional intent handlers before
 * it reaches impl. Its Method is resolved once into METHODS, and initFcController hands that table
 * to initIntentHandlersMap; resolvePlugin then reads its handler list from intentHandlersMap using
 * that Method as key. With no handlers the call goes directly to impl, otherwise an
 * IntentJoinPointImpl runs the chain through proceed(). PluginNotFoundException and
 * RuntimeExceptions propagate unchanged, and any other Throwable is wrapped in a
 * TinfiRuntimeException.
 */
package org.objectweb.fractal.bf;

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
 * Implementation for intents of the "interceptor" functional aspect.
 *    Interceptor for PluginResolver interface.
 */
public class PluginResolverInterceptorSCAIntent extends TinfiComponentInterceptor<PluginResolver> implements Interceptor, PluginResolver {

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
			// A failed lookup stops class initialization, so the interceptor cannot be loaded
			// against a mismatched interface.
			throw new TinfiRuntimeException(exc);
		}
	}

	/**
	* Constructor.
	*/
	public PluginResolverInterceptorSCAIntent() {
		super();
	}


////////////////////////////////////////////////////////////////////
// Internal Java code.
////////////////////////////////////////////////////////////////////

	/**
	* Constructor.
	*/
	private PluginResolverInterceptorSCAIntent(Object itfDelegate) {
		super();
		// Used by clone, so the copy forwards to the same delegate as the original.
		super.setFcItfDelegate(itfDelegate);
	}

	/*
	* {@inheritDoc}
	*/
	public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		// Registers the one METHODS entry that resolvePlugin uses as its key.
		initIntentHandlersMap(METHODS);
	}
	/*
	* {@inheritDoc}
	*/
	public Object clone() {
		// initFcClone completes the base-class setup of the copy before it is returned.
		PluginResolverInterceptorSCAIntent itf =  new PluginResolverInterceptorSCAIntent(getFcItfDelegate());
		initFcClone(itf);
		return itf;
	}


////////////////////////////////////////////////////////////////////
// Method code.
////////////////////////////////////////////////////////////////////

	/*
	* {@inheritDoc}
	*/
	public BindingFactoryPlugin<?, ?> resolvePlugin( String pluginIdentifier ) throws PluginNotFoundException {
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[0]);
			try {
				// An empty handler list avoids building a join point for the common case with no
				// intents.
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
				// The declared checked exception is tested first so it keeps its type; an Error or
				// other checked Throwable is wrapped.
				if (t instanceof PluginNotFoundException) {
					throw (PluginNotFoundException) t;
				} 
				else if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new TinfiRuntimeException(t);
				}
			}
	}
}
