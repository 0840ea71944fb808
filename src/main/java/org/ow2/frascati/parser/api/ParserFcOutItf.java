/*
 * Client-side Parser proxy that adds no behaviour: calls forward to impl just as on the server
 * side.
 */
package org.ow2.frascati.parser.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

public class ParserFcOutItf<ResultType> extends ParserFcInItf<ResultType> {

    public ParserFcOutItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }
}
