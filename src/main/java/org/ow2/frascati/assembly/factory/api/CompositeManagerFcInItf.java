/*
 * Server-side proxy of the composite manager interface: each method passes its arguments unchanged
 * to the impl object kept by the TinfiComponentInterface base and returns its result, so any
 * ManagerException comes straight from that object. The constructor hands owner, name, type,
 * internal flag and impl to the base. ComponentFactoryImpl's generated factories build such
 * FcInItf classes with the interface's interceptor as impl and register them under the interface
 * name in the initialization context.
 */
package org.ow2.frascati.assembly.factory.api;

import java.net.URL;

import javax.xml.namespace.QName;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class CompositeManagerFcInItf extends TinfiComponentInterface<CompositeManager> implements CompositeManager {

    public CompositeManagerFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public Component getComposite(String name) throws ManagerException {
        return impl.getComposite(name);
    }

    public Component getComposite(String name, URL[] urls) throws ManagerException {
        return impl.getComposite(name, urls);
    }

    public Component getComposite(QName qname) throws ManagerException {
        return impl.getComposite(qname);
    }

    public Component[] getContribution(String name) throws ManagerException {
        return impl.getContribution(name);
    }

    public Component processComposite(QName qname, ProcessingContext context) throws ManagerException {
        return impl.processComposite(qname, context);
    }

    public void addComposite(Component composite) throws ManagerException {
        impl.addComposite(composite);
    }

    public void removeComposite(String name) throws ManagerException {
        impl.removeComposite(name);
    }

    public String[] getCompositeNames() {
        return impl.getCompositeNames();
    }

    public Component[] getComposites() {
        return impl.getComposites();
    }

    public Component getTopLevelDomainComposite() {
        return impl.getTopLevelDomainComposite();
    }
}
