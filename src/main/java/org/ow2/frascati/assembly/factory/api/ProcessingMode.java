package org.ow2.frascati.assembly.factory.api;

/**
 * All possible processing modes.
 */
public enum ProcessingMode
{
    /**
     * Constants are listed in pipeline order, with all last; code comparing ordinals depends on
     * this order.
     */
    parse,
    check,
    generate,
    compile,
    instantiate,
    complete,
    start,
    all;
}
