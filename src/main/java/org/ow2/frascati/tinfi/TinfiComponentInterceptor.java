package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;

/**
 * Base of every interceptor: it holds the delegate that calls are forwarded to, the interface
 * it serves and one list of intent handlers per intercepted method.
 *
 * @param <T> the business interface.
 */
public abstract class TinfiComponentInterceptor<T> implements Interceptor {

    /** The delegate: the content, a bound server interface, or null while unbound. */
    protected T impl;

    /** The intent handlers of each intercepted method, in the order they run. */
    protected Map<Method, List<IntentHandler>> intentHandlersMap = new HashMap<Method, List<IntentHandler>>();

    /**
     * fcItf is set through setFcItf, while compctx and content are taken in initFcController.
     */
    private Interface fcItf;
    private ReconfigurableComponentContext compctx;
    private Object content;

    /** Each interceptor gives a copy that forwards to the same delegate. */
    public abstract Object clone();

    public Object getFcItfDelegate() {
        return impl;
    }

    @SuppressWarnings("unchecked")
    public void setFcItfDelegate(Object delegate) {
        this.impl = (T) delegate;
    }

    public Interface getFcItf() {
        return fcItf;
    }

    public void setFcItf(Interface itf) {
        this.fcItf = itf;
    }

    /** Keeps the component context and the content of the component. */
    public void initFcController(InitializationContext ic) throws InstantiationException {
        // Requires the sca-component-controller interface in ic. The content is null for
        // composites, whose factories clear ic.content.
        this.compctx = (ReconfigurableComponentContext) ic.getInterface("sca-component-controller");
        this.content = ic.content;
    }

    /** Gives each intercepted method an empty list of intent handlers. */
    protected void initIntentHandlersMap(Method[] methods) {
        for (Method method : methods) {
            // Copy-on-write lists let addIntentHandler run while calls iterate over them. Calling
            // this again replaces the lists and drops their handlers.
            intentHandlersMap.put(method, new CopyOnWriteArrayList<IntentHandler>());
        }
    }

    /** Gives a clone the component context, the content, the interface and the handlers. */
    protected void initFcClone(TinfiComponentInterceptor<T> clone) {
        clone.compctx = compctx;
        clone.content = content;
        clone.fcItf = fcItf;
        for (Map.Entry<Method, List<IntentHandler>> entry : intentHandlersMap.entrySet()) {
            // Each clone gets its own copies, so later additions to one do not reach the other.
            clone.intentHandlersMap.put(entry.getKey(), new CopyOnWriteArrayList<IntentHandler>(entry.getValue()));
        }
    }

    /** Adds a handler that runs around every intercepted method. */
    public void addIntentHandler(IntentHandler handler) {
        // One handler joins the list of every method. Adding it twice makes it run twice.
        for (List<IntentHandler> handlers : intentHandlersMap.values()) {
            handlers.add(handler);
        }
    }

    public ReconfigurableComponentContext getFcCompCtxCtrlItf() {
        return compctx;
    }

    /** Returns the content that serves a call on the named interface. */
    protected Object pushFcAndGet(String itfName, Class<?> itfClass, Object interceptor) {
        // The arguments are ignored, and the result is always the content kept by
        // initFcController.
        return content;
    }

    /** Ends a call started with pushFcAndGet; the one content of a component stays as it is. */
    protected void releaseFcAndPop(Object content, boolean isFcInterceptorCall) {
    }
}
