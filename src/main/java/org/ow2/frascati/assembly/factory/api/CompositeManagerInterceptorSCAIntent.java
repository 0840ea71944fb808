/*
 * Routes every call on the CompositeManager interface through the SCA intent handlers registered
 * for that method, then on to the underlying implementation `impl`. A static table gives each of
 * the ten interface methods a fixed index, and each implementing method looks up its handler list
 * in `intentHandlersMap` under its own index. If the list is empty, the call goes straight to
 * `impl`. Otherwise an `IntentJoinPointImpl` is built from the handlers, the component context,
 * this interface, the target, the Method and the boxed arguments, and `proceed()` runs the chain.
 * Any failure leaves as a declared ManagerException or a RuntimeException; anything else is
 * wrapped in TinfiRuntimeException.
 */
package org.ow2.frascati.assembly.factory.api;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;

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
 * This class is an interceptor class of SCA intents defined for the 
 * {@link CompositeManager} controller. It intercepts all calls to the methods 
 * of the {@link CompositeManager} interface of an intentional component,
 * in order to implement SCA intents dynamically associated with methods of the 
 * component.
 */
public class CompositeManagerInterceptorSCAIntent extends
		TinfiComponentInterceptor<CompositeManager> implements
		CompositeManager , Interceptor
{	 
	 // The pointer to the method objects.
     private static Method[] METHODS;

     /**
      * Runs once when the class loads, so every interceptor instance shares one Method table and
      * every handler-map lookup uses the same Method objects as keys.
      */
     static
     {
         try
         {
        	 // The position of each entry is a hard-coded key in the methods below (for example,
        	 // processComposite reads METHODS[4]). Reordering or inserting entries means updating
        	 // every index used further down.
        	 METHODS = new Method[ /* index */ ]
        	 {
                 /* 0 */   CompositeManager.class.getMethod( "getComposite", new Class[] { String.class } ),
                 /* 1 */   CompositeManager.class.getMethod( "getComposite", new Class[] { String.class, URL[].class } ),
                 /* 2 */   CompositeManager.class.getMethod( "getComposite", new Class[] { QName.class } ),
                 /* 3 */   CompositeManager.class.getMethod( "getContribution", new Class[] { String.class } ),
                 /* 4 */   CompositeManager.class.getMethod( "processComposite", new Class[] { QName.class, ProcessingContext.class } ),
                 /* 5 */   CompositeManager.class.getMethod( "addComposite", new Class[] { Component.class } ),
                 /* 6 */   CompositeManager.class.getMethod( "removeComposite", new Class[] { String.class } ),
                 /* 7 */   CompositeManager.class.getMethod( "getCompositeNames" ),
                 /* 8 */   CompositeManager.class.getMethod( "getComposites" ),
                 /* 9 */   CompositeManager.class.getMethod( "getTopLevelDomainComposite" )
             };
         }
         catch ( NoSuchMethodException e )
         {
             // TinfiRuntimeException is thrown from a static initializer, so a missing signature
             // makes class initialization fail, and the class cannot be used at all.
             throw new TinfiRuntimeException( e );
         }
     }
	
	// Constructor
	public CompositeManagerInterceptorSCAIntent(){}

	/** The private constructor only used in the clone method. */
    private CompositeManagerInterceptorSCAIntent(Object itfDelegate) {
        // Used only by clone, so the copy forwards to the same delegate object as the original.
        setFcItfDelegate(itfDelegate);
    }
	
	// Initializes the controller, then the intent handlers of the intercepted methods.
	@Override
	public void initFcController(
            InitializationContext ic)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        // The superclass must be initialized first, before the per-method handler map is set up
        // from METHODS.
        super.initFcController(ic);
        // Every method below calls `size()` on the looked-up list with no null check. So this must
        // run before any intercepted call, and it must leave a list for each of the ten Method
        // keys.
        initIntentHandlersMap(METHODS);
    }

    // @see org.objectweb.fractal.julia.Interceptor#clone()
    @Override
    public Object clone() {
        // The copy is built around the delegate currently held by this interceptor; initFcClone
        // then completes the rest of the clone's setup before it is returned.
        CompositeManagerInterceptorSCAIntent clone = new CompositeManagerInterceptorSCAIntent(getFcItfDelegate());
        initFcClone( clone );
        return clone;
    }

    //-------------------------------------------------------------------------
    // Implementation of the CompositeManager interface
    //-------------------------------------------------------------------------
	
	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#processComposite(javax.xml.namespace.QName, org.ow2.frascati.assembly.factory.api.ProcessingContext)
	public Component processComposite(QName qname, ProcessingContext context) throws ManagerException {
		// Index 4 is processComposite(QName, ProcessingContext) in the table.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
        try
        {
        	// Fast path: with no handlers attached, the call goes directly to the implementation
        	// and no join point object is created.
        	if (handlers.size() == 0) {
        		return impl.processComposite(qname, context);
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
			// The argument array must follow the Method's parameter order, here qname then
			// context, for the join point to invoke the target correctly.
			ijp.init(handlers, compctx, itf, this.impl, METHODS[4], new Object[] { qname , context });
            // `proceed()` yields an untyped result, so it is cast back to the interface's return
            // type.
            return (Component) ijp.proceed();
        }
        catch ( Throwable t )
        {
            // ManagerException is declared by this method, so it passes through unchanged rather
            // than being wrapped.
            if (t instanceof org.ow2.frascati.assembly.factory.api.ManagerException) {
                throw ( org.ow2.frascati.assembly.factory.api.ManagerException) t;
            }
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            // Any other checked exception, and also any Error since it is not a RuntimeException,
            // reaches the caller wrapped in TinfiRuntimeException.
            throw new TinfiRuntimeException ( t );
        }

	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#addComposite(org.objectweb.fractal.api.Component)
	public void addComposite(Component composite) throws ManagerException {
		// Index 5 is addComposite(Component).
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);
        try
        {
        	if (handlers.size() == 0) {
        		impl.addComposite(composite);
        	} else {
	            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
	            Interface itf = this.getFcItf();
				IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
				ijp.init(handlers, compctx, itf, this.impl, METHODS[5], new Object[] { composite });
	            // The method returns void, so whatever the handler chain produces is discarded.
	            ijp.proceed();
        	}
        }
        catch ( Throwable t )
        {
            // Lets a ManagerException raised by a handler or the implementation reach the caller
            // as declared.
            if (t instanceof org.ow2.frascati.assembly.factory.api.ManagerException) {
                throw ( org.ow2.frascati.assembly.factory.api.ManagerException) t;
            }
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }
	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#getCompositeNames()
	public String[] getCompositeNames() {
		// Index 7 is getCompositeNames(), which takes no parameters.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[7]);
        try
        {
        	if (handlers.size() == 0) {
        		return impl.getCompositeNames();
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
			// No parameters, so the join point receives an empty argument array.
			ijp.init(handlers, compctx, itf, this.impl, METHODS[7], new Object[] { });
			return (String[]) ijp.proceed();
        }
        catch ( Throwable t )
        {
            // This method declares no checked exception, so there is no ManagerException branch; a
            // ManagerException raised in the chain would come out wrapped in
            // TinfiRuntimeException.
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }

	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#getComposites()
	public Component[] getComposites() {
		// Index 8 is getComposites().
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[8]);
        try
        {
        	if (handlers.size() == 0) {
        		return impl.getComposites();
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
			ijp.init(handlers, compctx, itf, this.impl, METHODS[8], new Object[] { });
			// Casts the untyped chain result to Component[] to match the declared return type.
			return (Component[]) ijp.proceed();
        }
        catch ( Throwable t )
        {
            // As in getCompositeNames, with no checked exception declared, only RuntimeExceptions
            // escape unwrapped.
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }

	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#getComposite(javax.xml.namespace.QName)
	public Component getComposite(QName qname) throws ManagerException {
		// Index 2 is the QName overload of getComposite; getComposite(String) and
		// getComposite(String, URL[]) use indexes 0 and 1.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
        try
        {
        	if (handlers.size() == 0) {
        		return impl.getComposite(qname);
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
			// Passes the single qname argument for the join point to forward to the target.
			ijp.init(handlers, compctx, itf, this.impl, METHODS[2], new Object[] { qname });
            return (Component) ijp.proceed();
        }
        catch ( Throwable t )
        {
            if (t instanceof org.ow2.frascati.assembly.factory.api.ManagerException) {
                throw ( org.ow2.frascati.assembly.factory.api.ManagerException) t;
            }
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }

	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#getComposite(java.lang.String, java.net.URL[])
	public Component getComposite(String name, URL[] urls)
			throws ManagerException {
		// Index 1 is getComposite(String, URL[]). Picking a wrong index would run the handlers
		// registered for a different overload.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
        try
        {
        	if (handlers.size() == 0) {
        		return impl.getComposite(name, urls);
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
			// The URL array is passed as one element of the argument array, in second position
			// after name.
			ijp.init(handlers, compctx, itf, this.impl, METHODS[1], new Object[] { name, urls });
            return (Component) ijp.proceed();
        }
        catch ( Throwable t )
        {
            if (t instanceof org.ow2.frascati.assembly.factory.api.ManagerException) {
                throw ( org.ow2.frascati.assembly.factory.api.ManagerException) t;
            }
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }

	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#removeComposite(java.lang.String)
	public void removeComposite(String name) throws ManagerException {
		// Index 6 is removeComposite(String).
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[6]);
        try
        {
        	if (handlers.size() == 0) {
        		impl.removeComposite(name);
        	} else {
	            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
	            Interface itf = this.getFcItf();
				IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
				ijp.init(handlers, compctx, itf, this.impl, METHODS[6], new Object[] { name });
	            // Void method: the handler chain runs only for its effects.
	            ijp.proceed();
        	}
        }
        catch ( Throwable t )
        {
            // Keeps the declared ManagerException as its own type.
            if (t instanceof org.ow2.frascati.assembly.factory.api.ManagerException) {
                throw ( org.ow2.frascati.assembly.factory.api.ManagerException) t;
            }
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }

	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#getTopLevelDomainComposite()
	public Component getTopLevelDomainComposite() {
		// Index 9 is getTopLevelDomainComposite(), which takes no parameters.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[9]);
        try
        {
        	if (handlers.size() == 0) {
        		return impl.getTopLevelDomainComposite();
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
			ijp.init(handlers, compctx, itf, this.impl, METHODS[9], new Object[] { });
            return (Component) ijp.proceed();
        }
        catch ( Throwable t )
        {
            // No checked exception is declared, so any non-runtime failure from the chain reaches
            // the caller as TinfiRuntimeException.
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }

	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#getComposite(java.lang.String)
	public Component getComposite(String name) throws ManagerException {
		// Index 0 is getComposite(String), the first entry in the table.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
        try
        {
        	if (handlers.size() == 0) {
        		return impl.getComposite(name);
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
			// Casts the chain's untyped result back to Component.
			ijp.init(handlers, compctx, itf, this.impl, METHODS[0], new Object[] { name });
            return (Component) ijp.proceed();
        }
        catch ( Throwable t )
        {
            if (t instanceof org.ow2.frascati.assembly.factory.api.ManagerException) {
                throw ( org.ow2.frascati.assembly.factory.api.ManagerException) t;
            }
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }

	}

	// @see org.ow2.frascati.assembly.factory.api.CompositeManager#getContribution(java.lang.String)
	public Component[] getContribution(String name) throws ManagerException {
		// Index 3 is getContribution(String), which returns an array of components.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
        try
        {
        	if (handlers.size() == 0) {
        		return impl.getContribution(name);
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<CompositeManager> ijp = new IntentJoinPointImpl<CompositeManager>();
			ijp.init(handlers, compctx, itf, this.impl, METHODS[3], new Object[] { name });
			// Casts the chain result to Component[], the array type this method declares.
			return (Component[]) ijp.proceed();
        }
        catch ( Throwable t )
        {
            // A ManagerException from the chain reaches the caller unchanged; other checked
            // exceptions are wrapped below.
            if (t instanceof org.ow2.frascati.assembly.factory.api.ManagerException) {
                throw ( org.ow2.frascati.assembly.factory.api.ManagerException) t;
            }
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }

	}

}
