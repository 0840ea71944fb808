/*
 * Generic proxy of a Processor over ElementType: getProcessorID and the four phase methods check,
 * generate, instantiate and complete pass element and context unchanged to the impl kept by the
 * TinfiComponentInterface base. The proxy enforces no order among the phases and adds no checks;
 * any ProcessorException comes from impl.
 */
package org.ow2.frascati.assembly.factory.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.ow2.frascati.tinfi.TinfiComponentInterface;

public class ProcessorFcInItf<ElementType> extends TinfiComponentInterface<Processor<ElementType>> implements Processor<ElementType> {

    public ProcessorFcInItf(Component owner, String name, Type type, boolean isInternal, Object impl) {
        super(owner, name, type, isInternal, impl);
    }

    public String getProcessorID() {
        return impl.getProcessorID();
    }

    public void check(ElementType element, ProcessingContext context) throws ProcessorException {
        impl.check(element, context);
    }

    public void generate(ElementType element, ProcessingContext context) throws ProcessorException {
        impl.generate(element, context);
    }

    public void instantiate(ElementType element, ProcessingContext context) throws ProcessorException {
        impl.instantiate(element, context);
    }

    public void complete(ElementType element, ProcessingContext context) throws ProcessorException {
        impl.complete(element, context);
    }
}
