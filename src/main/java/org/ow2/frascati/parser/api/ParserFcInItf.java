/*
 * Exposes a Parser as a component interface: each parse call is forwarded unchanged, arguments and
 * result alike, to the impl object handed to the constructor.
 */
package org.ow2.frascati.parser.api;

import javax.xml.namespace.QName;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class ParserFcInItf<ResultType> extends TinfiComponentInterface<Parser<ResultType>> implements Parser<ResultType> {

    public ParserFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public ResultType parse(QName qname, ParsingContext parsingContext) {
        return impl.parse(qname, parsingContext);
    }
}
