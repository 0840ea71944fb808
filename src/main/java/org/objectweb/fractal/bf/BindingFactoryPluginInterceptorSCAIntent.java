/*
 * Routes every BindingFactoryPlugin call through optional intent handlers before it reaches the
 * implementation held in impl. The nine interface methods are resolved once by reflection into
 * METHODS. initFcController passes that table to initIntentHandlersMap, and each forwarding method
 * then reads its handler list from intentHandlersMap, keyed by its own entry of METHODS, so that
 * lookup depends on initialization having run. With an empty list the call goes straight to impl;
 * otherwise an IntentJoinPointImpl runs the handler chain through proceed(). Checked exceptions a
 * method declares pass through as they are, RuntimeExceptions are rethrown, and any other
 * Throwable is wrapped in a TinfiRuntimeException.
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
 *    Interceptor for BindingFactoryPlugin interface.
 */
public class BindingFactoryPluginInterceptorSCAIntent<E extends ExportHints, B extends BindHints> extends TinfiComponentInterceptor<BindingFactoryPlugin<E, B>> implements BindingFactoryPlugin<E, B>, Interceptor {

	/**
	* initialization of METHODS.
	*/
	private static Method[] METHODS;
	static {
		try {
			// Positions in this array are fixed: each forwarding method below reads its handlers
			// at a hard-coded index, for example createSkel at 0 and getPluginIdentifier at 8, so
			// reordering entries would pair calls with the wrong handler list. Because of erasure,
			// finalizeStub and finalizeSkeleton are both looked up with Map.class, even though one
			// takes Map<String,Object> and the other Map<String,String>.
			METHODS = new Method[] {
				// getter for createSkel method.
				BindingFactoryPlugin.class.getMethod("createSkel", new Class<?>[] { String.class, Object.class, Component.class, ExportHints.class }),
				// getter for createStub method.
				BindingFactoryPlugin.class.getMethod("createStub", new Class<?>[] { Component.class, String.class, BindHints.class }),
				// getter for finalizeStub method.
				BindingFactoryPlugin.class.getMethod("finalizeStub", new Class<?>[] { Component.class, Map.class }),
				// getter for finalizeSkeleton method.
				BindingFactoryPlugin.class.getMethod("finalizeSkeleton", new Class<?>[] { Component.class, Map.class }),
				// getter for getExportHints method.
				BindingFactoryPlugin.class.getMethod("getExportHints", new Class<?>[] { Map.class }),
				// getter for getBindHints method.
				BindingFactoryPlugin.class.getMethod("getBindHints", new Class<?>[] { Map.class }),
				// getter for setBindingFactoryClassLoader method.
				BindingFactoryPlugin.class.getMethod("setBindingFactoryClassLoader", new Class<?>[] { BindingFactoryClassLoader.class }),
				// getter for getBindingFactoryClassLoader method.
				BindingFactoryPlugin.class.getMethod("getBindingFactoryClassLoader", new Class<?>[] { }),
				// getter for getPluginIdentifier method.
				BindingFactoryPlugin.class.getMethod("getPluginIdentifier", new Class<?>[] { }),
			};
		} catch (NoSuchMethodException exc) {
			// A failed lookup aborts static initialization, so the class cannot be loaded at all
			// rather than failing later on a single call.
			throw new TinfiRuntimeException(exc);
		}
	}

	/**
	* Constructor.
	*/
	public BindingFactoryPluginInterceptorSCAIntent() {
		// The public constructor leaves the delegate unset; clone uses the private constructor
		// below to carry it over.
		super();
	}


////////////////////////////////////////////////////////////////////
// Internal Java code.
////////////////////////////////////////////////////////////////////

	/**
	* Constructor.
	*/
	private BindingFactoryPluginInterceptorSCAIntent(Object itfDelegate) {
		super();
		// Called from clone only, so the copy starts with the original's delegate.
		super.setFcItfDelegate(itfDelegate);
	}

	/*
	* {@inheritDoc}
	*/
	public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		// Runs after the base initialization and registers the nine METHODS entries that every
		// forwarding method later uses as keys.
		initIntentHandlersMap(METHODS);
	}
	/*
	* {@inheritDoc}
	*/
	public Object clone() {
		BindingFactoryPluginInterceptorSCAIntent itf =  new BindingFactoryPluginInterceptorSCAIntent(getFcItfDelegate());
		// initFcClone is handed the new instance so the base class can complete the copy's setup
		// before it is returned.
		initFcClone(itf);
		return itf;
	}


////////////////////////////////////////////////////////////////////
// Method code.
////////////////////////////////////////////////////////////////////

	/*
	* {@inheritDoc}
	*/
	public BindingFactoryClassLoader getBindingFactoryClassLoader( ) {
			// Index 7 is getBindingFactoryClassLoader; its handler list decides between a direct
			// call and the intent chain.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[7]);
			try {
				// An empty list skips the join point entirely, so no IntentJoinPointImpl is
				// created when no intent applies to this method.
				if (handlers.size() == 0) {
					return impl.getBindingFactoryClassLoader();
				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					// The join point receives the handler list, the component context, this
					// interface, the target impl, the reflected method and an empty argument
					// array, since the method takes no parameters; proceed() yields an Object,
					// hence the cast.
					ijp.init(handlers, compctx, itf, impl, METHODS[7], new Object[] { });
					return (BindingFactoryClassLoader) ijp.proceed();
				}
			} catch (Throwable t) {
				// This method declares no checked exceptions, so anything else caught here,
				// including an Error or a checked exception raised by a handler, is wrapped in a
				// TinfiRuntimeException.
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new TinfiRuntimeException(t);
				}
			}
	}
	/*
	* {@inheritDoc}
	*/
	public E getExportHints( Map<String,Object> properties ) {
			// Index 4 is getExportHints; the properties map is passed through unchanged as the
			// single join point argument.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[4]);
			try {
				if (handlers.size() == 0) {
					return impl.getExportHints(properties );

				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					ijp.init(handlers, compctx, itf, impl, METHODS[4], new Object[] { properties });
					// The cast to E is unchecked because of erasure, so a wrong result type only
					// fails later, where the caller uses it.
					return (E) ijp.proceed();
				}
			} catch (Throwable t) {
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new TinfiRuntimeException(t);
				}
			}
	}
	/*
	* {@inheritDoc}
	*/
	public String getPluginIdentifier( ) {
			// Index 8 is getPluginIdentifier, invoked with an empty argument array like the class
			// loader getter.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[8]);
			try {
				if (handlers.size() == 0) {
					return impl.getPluginIdentifier();
				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					ijp.init(handlers, compctx, itf, impl, METHODS[8], new Object[] { });
					return (String) ijp.proceed();
				}
			} catch (Throwable t) {
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new TinfiRuntimeException(t);
				}
			}
	}
	/*
	* {@inheritDoc}
	*/
	public B getBindHints( Map<String,Object> properties ) {
			// Index 5 is getBindHints; apart from the index and the cast to B, this follows
			// getExportHints.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[5]);
			try {
				if (handlers.size() == 0) {
					return impl.getBindHints(properties );

				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					ijp.init(handlers, compctx, itf, impl, METHODS[5], new Object[] { properties });
					return (B) ijp.proceed();
				}
			} catch (Throwable t) {
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new TinfiRuntimeException(t);
				}
			}
	}
	/*
	* {@inheritDoc}
	*/
	public Component createSkel( String interfaceName, Object serverItf, Component ctComponent, E exportHints ) throws SkeletonGenerationException {
			// Index 0 is createSkel, the only entry taking four arguments.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[0]);
			try {
				if (handlers.size() == 0) {
					return impl.createSkel(interfaceName, serverItf, ctComponent, exportHints);

				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					// The arguments follow the declared order interfaceName, serverItf, ctComponent,
					// exportHints.
					ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[] { interfaceName, serverItf, ctComponent, exportHints });
					return (Component) ijp.proceed();
				}
			} catch (Throwable t) {
				// SkeletonGenerationException is tested first, so callers see the checked
				// exception this method declares rather than a wrapped one.
				if (t instanceof SkeletonGenerationException) {
					throw (SkeletonGenerationException) t;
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
	public void finalizeSkeleton( Component skeletonComponent, Map<String,String> finalizerProperties ) throws BindingFactoryException {
			// Index 3 is finalizeSkeleton; being void, both branches simply run the call and
			// return nothing.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[3]);
			try {
				if (handlers.size() == 0) {
					impl.finalizeSkeleton(skeletonComponent, finalizerProperties);

				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					ijp.init(handlers, compctx, itf, impl, METHODS[3], new Object[] { skeletonComponent, finalizerProperties });
					// The result of proceed() is ignored because the interface method returns
					// void.
					ijp.proceed();
				}
			} catch (Throwable t) {
				// BindingFactoryException is the declared checked exception here and keeps its own
				// type for the caller.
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
	public Component createStub( Component ctComponent, String interfaceName, B bindHints ) throws StubGenerationException {
			// Index 1 is createStub; note its argument order puts the component first, unlike
			// createSkel.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[1]);
			try {
				if (handlers.size() == 0) {
					return impl.createStub(ctComponent, interfaceName, bindHints);

				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					ijp.init(handlers, compctx, itf, impl, METHODS[1], new Object[] { ctComponent, interfaceName, bindHints });
					return (Component) ijp.proceed();
				}
			} catch (Throwable t) {
				// StubGenerationException passes through unwrapped, as declared by createStub.
				if (t instanceof StubGenerationException) {
					throw (StubGenerationException) t;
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
	public void finalizeStub( Component stubComponent, Map<String,Object> properties ) throws BindingFactoryException {
			// Index 2 is finalizeStub; its exception handling matches finalizeSkeleton.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[2]);
			try {
				if (handlers.size() == 0) {
					impl.finalizeStub(stubComponent, properties);

				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					ijp.init(handlers, compctx, itf, impl, METHODS[2], new Object[] { stubComponent, properties });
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
	/*
	* {@inheritDoc}
	*/
	public void setBindingFactoryClassLoader( BindingFactoryClassLoader bindingFactoryClassLoader ) {
			// Index 6 is setBindingFactoryClassLoader; it declares no checked exceptions, so only
			// the RuntimeException and wrapping cases remain.
			final List<IntentHandler> handlers = this.intentHandlersMap.get(METHODS[6]);
			try {
				if (handlers.size() == 0) {
					impl.setBindingFactoryClassLoader(bindingFactoryClassLoader);

				} else {
					final ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
					final Interface itf = this.getFcItf();
					IntentJoinPointImpl<BindingFactoryPlugin> ijp = new IntentJoinPointImpl<BindingFactoryPlugin>();
					ijp.init(handlers, compctx, itf, impl, METHODS[6], new Object[] { bindingFactoryClassLoader });
					ijp.proceed();
				}
			} catch (Throwable t) {
				if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new TinfiRuntimeException(t);
				}
			}
	}
}
