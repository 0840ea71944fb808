package org.ow2.frascati.tinfi.control.property;

/** The sca-property-controller: the values of the properties of a component. */
public interface SCAPropertyController {
    void setValue(String name, Object value);

    Object getValue(String name);
}
