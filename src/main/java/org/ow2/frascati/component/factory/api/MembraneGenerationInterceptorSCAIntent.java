/*
 * Intent interceptor for MembraneGeneration: each of its five operations looks up the intent
 * handlers registered for its Method and either calls the inherited impl directly or runs it
 * through an IntentJoinPointImpl. Unlike the ComponentFactory interceptor, it keeps no life cycle
 * controller and does no invocation counting, so calls need only initFcController to have built
 * the handler map. Exceptions are passed back as the declared FactoryException or as unchecked
 * exceptions, and anything else is wrapped in TinfiRuntimeException.
 */
package org.ow2.frascati.component.factory.api;

import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

public class MembraneGenerationInterceptorSCAIntent extends
        TinfiComponentInterceptor<MembraneGeneration> implements MembraneGeneration,
        Interceptor {

    // ------------------------------------------------------------------------
    // Implementation
    // ------------------------------------------------------------------------
    
	/*
	 * PRIVATE CONSTRUCTOR USED BY THE CLONE METHOD TO CREATE AN INTERCEPTOR
	 * WITH AN INTERNAL STATE
	 */
	
	private MembraneGenerationInterceptorSCAIntent(Object itfDelegate) {
		// Only the delegate is set here; clone() lets the base class fill in the remaining state.
		super();
		setFcItfDelegate(itfDelegate);
	}

    public MembraneGenerationInterceptorSCAIntent() {
    }

    @Override
    public void initFcController(InitializationContext ic)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        super.initFcController(ic);
    	// Keys the handler map by the entries of METHODS, so the indexes used below must follow
    	// that array's order.
    	initIntentHandlersMap(METHODS);
    }

    /*
     * CLONE METHOD CREATING AN INTERCEPTOR WITH THE SAME DELEGATE
     */

    @Override
    public Object clone() {
    	// The clone shares this interceptor's delegate; the class has no fields of its own to
    	// copy.
    	MembraneGenerationInterceptorSCAIntent clone = 
			new MembraneGenerationInterceptorSCAIntent(getFcItfDelegate());
        initFcClone(clone);
        return clone;
    }

    // ------------------------------------------------------------------------
    // Business interface java method implementations
    // ------------------------------------------------------------------------

    public void addJavaSource(java.lang.String javaSource) {
    	// METHODS[4] is addJavaSource. The impl used below is a field inherited from the base
    	// class, not a local.
    	List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
    	try {
	    	// With an empty handler list the call skips join point creation and goes straight to
	    	// the implementation.
	    	if (handlers.size()==0) {
	    		impl.addJavaSource(javaSource);return;
	    	} else {
	    		ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
	    		Interface itf = getFcItf();
	    		IntentJoinPointImpl<MembraneGeneration> ijp = new IntentJoinPointImpl<MembraneGeneration>();
	    		// The argument array must match the parameter order of the Method passed alongside
	    		// it, here just the one source string.
	    		ijp.init(handlers, compctx, itf, impl, METHODS[4], new Object[]{javaSource});
	    		ijp.proceed();
	    		return;
	    	}
    	} catch (Throwable t) {
			// addJavaSource declares no checked exception, so there is no FactoryException branch;
			// any checked Throwable is wrapped.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new TinfiRuntimeException(t);
			}
    	}
    }

    public void open(org.ow2.frascati.util.FrascatiClassLoader classloader)
            throws FactoryException {
    	// METHODS[1] is open.
    	List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
    	try {
	    	if (handlers.size()==0) {
	    		impl.open(classloader);return;
	    	} else {
	    		ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
	    		Interface itf = getFcItf();
	    		IntentJoinPointImpl<MembraneGeneration> ijp = new IntentJoinPointImpl<MembraneGeneration>();
	    		ijp.init(handlers, compctx, itf, impl, METHODS[1], new Object[]{classloader});
	    		ijp.proceed();
	    		return;
	    	}
    	} catch (Throwable t) {
			// FactoryException keeps its type because open declares it; only throwables that are
			// neither FactoryException nor unchecked are wrapped.
			if (t instanceof FactoryException) {
				throw (FactoryException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new TinfiRuntimeException(t);
			}
    	}
    }

    public void close() throws FactoryException {
    	// METHODS[0] is close, the first table entry.
    	List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
    	try {
	    	if (handlers.size()==0) {
	    		impl.close();return;
	    	} else {
	    		ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
	    		Interface itf = getFcItf();
	    		IntentJoinPointImpl<MembraneGeneration> ijp = new IntentJoinPointImpl<MembraneGeneration>();
	    		// close takes no parameters, so the join point receives an empty argument array
	    		// rather than null.
	    		ijp.init(handlers, compctx, itf, impl, METHODS[0], new Object[]{});
	    		ijp.proceed();
	    		return;
	    	}
    	} catch (Throwable t) {
			if (t instanceof FactoryException) {
				throw (FactoryException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new TinfiRuntimeException(t);
			}
    	}
    }

    public void generate(ComponentType type, java.lang.String primitiveImplementation,
            java.lang.String membraneDescription) throws FactoryException {
    	// METHODS[3] is generate; its three arguments go to the join point in declaration order.
    	List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
    	try {
	    	if (handlers.size()==0) {
	    		impl.generate(type, primitiveImplementation,
            membraneDescription);return;
	    	} else {
	    		ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
	    		Interface itf = getFcItf();
	    		IntentJoinPointImpl<MembraneGeneration> ijp = new IntentJoinPointImpl<MembraneGeneration>();
	    		ijp.init(handlers, compctx, itf, impl, METHODS[3], new Object[]{type, primitiveImplementation, membraneDescription});
	    		ijp.proceed();
	    		return;
	    	}
    	} catch (Throwable t) {
			if (t instanceof FactoryException) {
				throw (FactoryException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new TinfiRuntimeException(t);
			}
    	}
    }

    public String getOutputDirectory() {
    	// METHODS[2] is getOutputDirectory.
    	List<IntentHandler> handlers = 
				intentHandlersMap.get(METHODS[2]);
    	try {
	    	if (handlers.size()==0) {
	    		return impl.getOutputDirectory();
	    	} else {
	    		ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
	    		Interface itf = getFcItf();
	    		IntentJoinPointImpl<MembraneGeneration> ijp = new IntentJoinPointImpl<MembraneGeneration>();
	    		ijp.init(handlers, compctx, itf, impl, METHODS[2], new Object[]{});
	    		// The handler chain returns Object, which is cast back to String.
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

    // ------------------------------------------------------------------------
    // Business interface java method implementations for interceptor management
    // ------------------------------------------------------------------------

    /*
     * JAVA METHOD ATTRIBUTES FOR INTERCEPTION
     */

    private static java.lang.reflect.Method[] METHODS;

    static {

        try {
            // The array order fixes each index used above: 0 close, 1 open, 2 getOutputDirectory,
            // 3 generate, 4 addJavaSource. Inserting or moving an entry would send calls through
            // another method's handlers.
            METHODS = new java.lang.reflect.Method[] {
                    MembraneGeneration.class.getMethod("close", new Class[] {}),
                    MembraneGeneration.class.getMethod("open",
                            new Class[] { org.ow2.frascati.util.FrascatiClassLoader.class}),
                    MembraneGeneration.class.getMethod("getOutputDirectory",
                            new Class[] {}),
                    MembraneGeneration.class.getMethod("generate",
                            new Class[] { ComponentType.class, String.class, String.class }),
                    MembraneGeneration.class.getMethod("addJavaSource",
                            new Class[] { String.class }) };

        } catch (final java.lang.NoSuchMethodException e) {
            // Wrapped because a static initializer cannot throw a checked exception; if any lookup
            // fails, loading the class fails.
            throw new TinfiRuntimeException(e);
        }
    }
}
