/*
 * Routes each Parser.parse call through the intent handlers registered for parse before it reaches
 * the delegate impl. initFcController must run first, since only it puts the handler list for
 * METHODS[0] into the map that parse reads; with no handlers the call goes straight to impl,
 * otherwise an IntentJoinPointImpl chains the handlers and ends with a reflective call.
 */
package org.ow2.frascati.parser.api;

import java.lang.reflect.Method;
import java.util.List;

import javax.xml.namespace.QName;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

/**
 * Interceptor of the SCA intents of the {@link Parser} interface: calls go through the intent
 * handlers associated with their method.
 */
public class ParserInterceptorSCAIntent<ResultType> extends
		TinfiComponentInterceptor<Parser<ResultType>> implements
		Parser<ResultType>, Interceptor
{
     private static Method[] METHODS;

     static
     {
         try
         {
        	 METHODS = new Method[]
        	 {
                 /* 0 */   Parser.class.getMethod( "parse", new Class[] { QName.class, ParsingContext.class } )
             };
         }
         catch ( NoSuchMethodException e )
         {
             throw new TinfiRuntimeException( e );
         }
     }

	public ParserInterceptorSCAIntent(){}

	/** The private constructor only used in the clone method. */
    private ParserInterceptorSCAIntent(Object itfDelegate) {
        setFcItfDelegate(itfDelegate);
    }

	@Override
	public void initFcController(
            InitializationContext ic)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        super.initFcController(ic);
        initIntentHandlersMap(METHODS);
    }

    @Override
    public Object clone() {
        // The copy shares the delegate, but initFcClone gives it its own copies of the handler
        // lists, so handlers added later to one do not reach the other.
        ParserInterceptorSCAIntent<ResultType> clone = new ParserInterceptorSCAIntent<ResultType>(getFcItfDelegate());
        initFcClone( clone );
        return clone;
    }

	// @see org.ow2.frascati.parser.api.Parser#parse(javax.xml.namespace.QName, org.ow2.frascati.parser.api.ParsingContext)
	@SuppressWarnings("unchecked")
	public ResultType parse(QName qname, ParsingContext parsingContext) {
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
        try
        {
        	// No handlers: skip the join point and reflection.
        	if (handlers.size() == 0) {
        		return impl.parse(qname, parsingContext);
        	}
            ReconfigurableComponentContext compctx = this.getFcCompCtxCtrlItf();
            Interface itf = this.getFcItf();
			IntentJoinPointImpl<Parser<ResultType>> ijp = new IntentJoinPointImpl<Parser<ResultType>>();
			ijp.init(handlers, compctx, itf, this.impl, METHODS[0], new Object[] { qname, parsingContext });
        	// With handlers A then B, proceed runs A, A's proceed runs B, and B's proceed invokes
        	// parse on impl by reflection.
        	return (ResultType) ijp.proceed();
        }
        catch ( Throwable t )
        {
            // Runtime exceptions pass unchanged; any other Throwable from a handler or the target
            // is wrapped, since parse declares no checked exception.
            if ( t instanceof RuntimeException )
            {
                throw ( RuntimeException ) t;
            }
            throw new TinfiRuntimeException ( t );
        }
	}
}
