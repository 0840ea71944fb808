package org.ow2.frascati.tinfi;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Base of the generated interface proxies: an interface of a component that forwards each call
 * to its implementation, the interceptor of the interface.
 *
 * @param <T> the business interface.
 */
public class TinfiComponentInterface<T> extends BasicComponentInterface {

    /** The interceptor that serves the calls on this interface. */
    protected T impl;

    public TinfiComponentInterface(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal);
        setFcItfImpl(impl);
    }

    public Object getFcItfImpl() {
        return impl;
    }

    /**
     * The cast to T is erased, so any object is stored here without a check; a wrong type fails
     * only where impl is later used as T.
     */
    @SuppressWarnings("unchecked")
    public void setFcItfImpl(Object impl) {
        this.impl = (T) impl;
    }
}
