package org.ow2.frascati.tinfi.control.intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;

/**
 * One intercepted call: its intent handlers run in turn, and after the last one the method is
 * invoked on the target.
 *
 * @param <T> the business interface of the target.
 */
public class IntentJoinPointImpl<T> {
    private List<IntentHandler> handlers;
    private T impl;
    private Method method;
    private Object[] args;
    private int next;

    /**
     * Resets next to zero so one instance can serve a new call; compctx and itf are not kept.
     */
    public void init(List<IntentHandler> handlers, ReconfigurableComponentContext compctx, Interface itf,
            T impl, Method method, Object[] args) {
        this.handlers = handlers;
        this.impl = impl;
        this.method = method;
        this.args = args;
        this.next = 0;
    }

    /** Runs the next handler, or the method on the target once every handler has run. */
    public Object proceed() throws Throwable {
        // Every handler is handed this same join point, so proceed from handler k runs handler
        // k+1: with two handlers the order is 0, 1, then the method.
        if (next < handlers.size()) {
            return handlers.get(next++).invoke(this);
        }
        try {
            return method.invoke(impl, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the target's own exception,
            // declared or unchecked.
            throw e.getTargetException();
        }
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArguments() {
        return args;
    }
}
