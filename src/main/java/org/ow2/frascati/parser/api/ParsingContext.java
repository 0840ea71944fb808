package org.ow2.frascati.parser.api;

/**
 * Context for parsing.
 */
public interface ParsingContext
{
}
