package org.ow2.frascati.assembly.factory.api;

import java.net.URL;

import javax.xml.namespace.QName;

import org.objectweb.fractal.api.Component;
import org.osoa.sca.annotations.Service;

/**
 * Loads, holds and removes the composites of the runtime.
 */
@Service
public interface CompositeManager
{
    /**
     * Gets the composite of a name, loading it when it is not held yet.
     * @param name The name of the composite.
     * @return The composite component.
     * @throws ManagerException If the composite cannot be loaded.
     */
    public Component getComposite( String name ) throws ManagerException;

    /**
     * Gets the composite of a name, loading it with the classes of some files.
     * @param name The name of the composite.
     * @param urls The files to load the composite with.
     * @return The composite component.
     * @throws ManagerException If the composite cannot be loaded.
     */
    public Component getComposite( String name, URL[] urls ) throws ManagerException;

    /**
     * Gets the composite of a qualified name.
     * @param qname The qualified name of the composite.
     * @return The composite component.
     * @throws ManagerException If the composite cannot be loaded.
     */
    public Component getComposite( QName qname ) throws ManagerException;

    /**
     * Loads the composites of a contribution.
     * @param name The name of the contribution.
     * @return The composites of the contribution.
     * @throws ManagerException If the contribution cannot be loaded.
     */
    public Component[] getContribution( String name ) throws ManagerException;

    /**
     * Processes a composite within a processing context.
     * @param qname The qualified name of the composite.
     * @param context The processing context.
     * @return The composite component.
     * @throws ManagerException If the processing fails.
     */
    public Component processComposite( QName qname, ProcessingContext context ) throws ManagerException;

    /**
     * Adds a composite to the held composites.
     * @param composite The composite to add.
     * @throws ManagerException If the composite cannot be added.
     */
    public void addComposite( Component composite ) throws ManagerException;

    /**
     * Removes the composite of a name.
     * @param name The name of the composite.
     * @throws ManagerException If the composite cannot be removed.
     */
    public void removeComposite( String name ) throws ManagerException;

    /**
     * Gets the names of the held composites.
     * @return The names of the composites.
     */
    public String[] getCompositeNames();

    /**
     * Gets the held composites.
     * @return The composites.
     */
    public Component[] getComposites();

    /**
     * Gets the top-level domain composite.
     * @return The top-level domain composite.
     */
    public Component getTopLevelDomainComposite();
}
