package org.ow2.frascati.parser.api;

import javax.xml.namespace.QName;

import org.osoa.sca.annotations.Service;

/**
 * Parses the document of a qualified name.
 *
 * @param <ResultType> The type of the parsing result.
 */
@Service
public interface Parser<ResultType>
{
    /**
     * Parses the document of a qualified name.
     * @param qname The qualified name of the document.
     * @param parsingContext The parsing context.
     * @return The result of the parsing.
     */
    public ResultType parse( QName qname, ParsingContext parsingContext );
}
