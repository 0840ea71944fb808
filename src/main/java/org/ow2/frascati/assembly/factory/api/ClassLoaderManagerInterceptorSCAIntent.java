/*
 * Intercepts getClassLoader and setClassLoader so that intent handlers added for each method run
 * around the call. The two Method objects are looked up once in a static block and key the handler
 * map that initFcController builds. A call with no handlers goes straight to impl; otherwise an
 * IntentJoinPointImpl is built and proceed runs it. Runtime exceptions pass as they are, and any
 * other Throwable is wrapped in TinfiRuntimeException, since neither method declares a checked
 * exception. clone gives the copy the same delegate.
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
 * This class is an interceptor class of SCA intents defined for the
 * {@link ClassLoaderManager} controller. It intercepts all calls to the methods
 * of the {@link ClassLoaderManager} interface of an intentional component,
 * in order to implement SCA intents dynamically associated with methods of the
 * component.
 */
public class ClassLoaderManagerInterceptorSCAIntent extends
		TinfiComponentInterceptor<ClassLoaderManager> implements
		ClassLoaderManager , Interceptor
{
     /**
      * Holds the Method objects looked up once; the index comments match the reads in
      * getClassLoader and setClassLoader.
      */
     private static Method[] METHODS;

     static
     {
         try
         {
        	 METHODS = new Method[]
        	 {
                 /* 0 */   ClassLoaderManager.class.getMethod( "getClassLoader" ),
                 /* 1 */   ClassLoaderManager.class.getMethod( "setClassLoader", new Class[] { ClassLoader.class } )
             };
         }
         catch ( NoSuchMethodException e )
         {
             // A signature that no longer matches ClassLoaderManager fails class initialisation,
             // surfacing as ExceptionInInitializerError.
             throw new TinfiRuntimeException( e );
         }
     }

	public ClassLoaderManagerInterceptorSCAIntent(){}

	/** The private constructor only used in the clone method. */
    private ClassLoaderManagerInterceptorSCAIntent(Object itfDelegate) {
        // Used only by clone, so the copy forwards to the same delegate as this interceptor.
        setFcItfDelegate(itfDelegate);
    }

	@Override
	public void initFcController(
            InitializationContext ic)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        super.initFcController(ic);
        // Builds the handler lists keyed by the Method objects that both intercepted methods look
        // up.
        initIntentHandlersMap(METHODS);
    }

    @Override
    public Object clone() {
        ClassLoaderManagerInterceptorSCAIntent clone = new ClassLoaderManagerInterceptorSCAIntent(getFcItfDelegate());
        initFcClone( clone );
        return clone;
    }

	// @see org.ow2.frascati.assembly.factory.api.ClassLoaderManager#getClassLoader()
	public ClassLoader getClassLoader() {
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
        try
        {
        	// With no handlers the loader comes from impl directly and no join point is built.
        	if (handlers.size() == 0) {
        		return impl.getClassLoader();
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<ClassLoaderManager> ijp = new IntentJoinPointImpl<ClassLoaderManager>();
			// getClassLoader takes no arguments, so the join point gets an empty argument array.
			ijp.init(handlers, compctx, itf, this.impl, METHODS[0], new Object[] { });
        	// The cast needs the handler chain to return a ClassLoader or null; a handler
        	// returning another type makes it throw ClassCastException, which is rethrown as it
        	// is.
        	return (ClassLoader) ijp.proceed();
        }
        catch ( Throwable t )
        {
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            // Checked exceptions and Errors from the handlers end up wrapped in
            // TinfiRuntimeException.
            throw new TinfiRuntimeException ( t );
        }
	}

	// @see org.ow2.frascati.assembly.factory.api.ClassLoaderManager#setClassLoader(java.lang.ClassLoader)
	public void setClassLoader(ClassLoader classLoader) {
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
        try
        {
        	// With no handlers the new loader goes to impl directly and no join point is built.
        	if (handlers.size() == 0) {
        		impl.setClassLoader(classLoader);
        	} else {
	            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
	            Interface itf = this.getFcItf();
				IntentJoinPointImpl<ClassLoaderManager> ijp = new IntentJoinPointImpl<ClassLoaderManager>();
				// The new class loader is the only argument, so handlers see it as element 0 of
				// the argument array.
				ijp.init(handlers, compctx, itf, this.impl, METHODS[1], new Object[] { classLoader });
	            ijp.proceed();
        	}
        }
        catch ( Throwable t )
        {
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            // As in getClassLoader, anything that is not a RuntimeException is wrapped in
            // TinfiRuntimeException.
            throw new TinfiRuntimeException ( t );
        }
	}
}
