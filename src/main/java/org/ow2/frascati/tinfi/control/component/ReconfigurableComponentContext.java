package org.ow2.frascati.tinfi.control.component;

/** The sca-component-controller: the context of a component, handed to its intent join points. */
public interface ReconfigurableComponentContext {
}
