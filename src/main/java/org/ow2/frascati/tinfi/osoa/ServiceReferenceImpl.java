/*
 * Holds a fixed service and its business interface for SCA callers; both are set once at
 * construction and returned as given. It reports itself as not conversational, and every
 * conversation or callback accessor throws UnsupportedOperationException.
 */
package org.ow2.frascati.tinfi.osoa;

import org.osoa.sca.Conversation;
import org.osoa.sca.ServiceReference;

/**
 * A reference to a service, holding its business interface and the service itself. This runtime
 * has no conversations or callbacks.
 *
 * @param <B> the business interface.
 */
public class ServiceReferenceImpl<B> implements ServiceReference<B> {
    private final Class<B> businessInterface;
    private final B service;

    public ServiceReferenceImpl(Class<B> businessInterface, B service) {
        this.businessInterface = businessInterface;
        this.service = service;
    }

    public B getService() {
        return service;
    }

    public Class<B> getBusinessInterface() {
        return businessInterface;
    }

    public boolean isConversational() {
        // Always false, in line with the conversation accessors below, which throw rather than
        // return an empty value.
        return false;
    }

    public Conversation getConversation() {
        throw new UnsupportedOperationException("no conversation");
    }

    public Object getConversationID() {
        throw new UnsupportedOperationException("no conversation");
    }

    public void setConversationID(Object conversationId) {
        throw new UnsupportedOperationException("no conversation");
    }

    /**
     * Callers must not use the callback accessors: each throws whatever the argument, null
     * included.
     */
    public Object getCallbackID() {
        throw new UnsupportedOperationException("no callback");
    }

    public void setCallbackID(Object callbackID) {
        throw new UnsupportedOperationException("no callback");
    }

    public Object getCallback() {
        throw new UnsupportedOperationException("no callback");
    }

    public void setCallback(Object callback) {
        throw new UnsupportedOperationException("no callback");
    }
}
