/*
 * For each of six generated service-reference classes, wraps a target made by Calls in one
 * reference. It then checks that the reference returns the same service and business interface,
 * and drives every method of that interface through the reference itself.
 */
package sca.test;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.objectweb.fractal.bf.PluginResolverFcSR;
import org.ow2.frascati.assembly.factory.api.ProcessorFcSR;
import org.ow2.frascati.component.factory.api.ComponentFactoryFcSR;
import org.ow2.frascati.component.factory.api.MembraneGenerationFcSR;
import org.ow2.frascati.component.factory.api.MembraneProviderFcSR;
import org.ow2.frascati.component.factory.api.TypeFactoryFcSR;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/** Every service reference forwards every call to its service and returns its result. */
public class ServiceReferencesTest {
  /**
   * Each class's first implemented interface is taken as its business interface.
   */
  private static final Class<?>[] REFERENCES = {
    ProcessorFcSR.class, PluginResolverFcSR.class, ComponentFactoryFcSR.class,
    MembraneGenerationFcSR.class, MembraneProviderFcSR.class, TypeFactoryFcSR.class
  };

  @Test
  public void everyCallReachesTheService() throws Throwable {
    for (Class<?> reference : REFERENCES) {
      // Depends on the business interface being first in the class's implements list.
      Class<?> businessInterface = reference.getInterfaces()[0];
      Calls calls = new Calls();
      Object service = calls.target(businessInterface);
      // getConstructors returns constructors in no set order, so this relies on each class having
      // one public constructor taking (business interface, service).
      ServiceReferenceImpl<?> sr = (ServiceReferenceImpl<?>) reference.getConstructors()[0].newInstance(businessInterface, service);
      assertSame(service, sr.getService());
      assertSame(businessInterface, sr.getBusinessInterface());
      // The calls go through the reference itself, which implements the business interface.
      calls.callEveryMethod(businessInterface, sr);
    }
  }
}
