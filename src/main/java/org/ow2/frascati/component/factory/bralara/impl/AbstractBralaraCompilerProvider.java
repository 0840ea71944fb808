package org.ow2.frascati.component.factory.bralara.impl;

import org.ow2.frascati.component.factory.bralara.api.BralaraCompilerProvider;

/**
 * Base of the compiler providers.
 */
public abstract class AbstractBralaraCompilerProvider implements BralaraCompilerProvider {
}
