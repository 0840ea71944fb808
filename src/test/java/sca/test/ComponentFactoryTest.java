/*
 * Tests the component factory assembly. One started instance is built before any test runs, and
 * its three services (type factory, component factory and membrane generation) are shared through
 * static fields. Tests build component types with the type helper, then make primitives and
 * composites from them and start their life cycles. They attach intent handlers through the
 * sca-intent-controller interface and check names, bindings, compiled membranes, call routing and
 * the exceptions that come back. Membrane generation is driven in the order open, generate or
 * addJavaSource, then close, and the class loader handed to open receives the compiled classes.
 */
package sca.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.SuperController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.bf.BindingFactoryPlugin;
import org.objectweb.fractal.bf.PluginResolver;
import org.objectweb.fractal.juliac.conf.Compiler;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.assembly.factory.api.CompositeManager;
import org.ow2.frascati.assembly.factory.api.Processor;
import org.ow2.frascati.component.factory.api.ComponentFactory;
import org.ow2.frascati.component.factory.api.FactoryException;
import org.ow2.frascati.component.factory.api.MembraneGeneration;
import org.ow2.frascati.component.factory.api.MembraneProvider;
import org.ow2.frascati.component.factory.api.TypeFactory;
import org.ow2.frascati.component.factory.bralara.api.BralaraCompilerProvider;
import org.ow2.frascati.component.factory.bralara.impl.AbstractBralaraCompilerProvider;
import org.ow2.frascati.tinfi.control.intent.SCABasicIntentController;
import org.ow2.frascati.util.FrascatiClassLoader;

import bralara.generated.SCALifeCycleControllerImpl;

/** The component factory assembly, its three services, and the components it makes. */
public class ComponentFactoryTest {
  /**
   * The started factory composite, shared by every test in this class; no test here stops it, so
   * the services held below stay usable.
   */
  private static Component assembly;
  private static TypeFactory types;
  private static ComponentFactory components;
  private static MembraneGeneration generation;

  /**
   * Runs once before all tests. Starting the composite also starts its factory primitive, as
   * LifeCycleTest checks. A call on a stopped primitive waits until it is started, so without
   * startFc the calls made through these services would block.
   */
  @BeforeClass
  public static void startTheFactory() throws Exception {
    assembly = new org.ow2.frascati.component.factory.ComponentFactory().newFcInstance();
    Fractal.getLifeCycleController(assembly).startFc();
    types = (TypeFactory) assembly.getFcInterface("type-factory");
    components = (ComponentFactory) assembly.getFcInterface("component-factory");
    generation = (MembraneGeneration) assembly.getFcInterface("membrane-generation");
  }

  /**
   * Builds a component type from alternating name and signature strings: ("a",
   * "java.lang.Runnable") gives one interface type named a. The count is halved by integer
   * division, so with five strings the trailing name is dropped and two interface types are made.
   */
  private static ComponentType type(String... nameAndSignature) throws FactoryException {
    InterfaceType[] itfs = new InterfaceType[nameAndSignature.length / 2];
    for (int i = 0; i < itfs.length; i++) {
      itfs[i] = types.createInterfaceType(nameAndSignature[2 * i], nameAndSignature[2 * i + 1], false, false, false);
    }
    return types.createComponentType(itfs);
  }

  @Test
  public void theAssemblyIsNamedAndBoundToItsFactoryPrimitive() throws Exception {
    assertEquals("org.ow2.frascati.component.factory.ComponentFactory", Fractal.getNameController(assembly).getFcName());
    // The first sub-component of the assembly is the factory primitive, and the primitive reports
    // the assembly as its first super component.
    Component primitive = Fractal.getContentController(assembly).getFcSubComponents()[0];
    assertEquals("factory", Fractal.getNameController(primitive).getFcName());
    assertSame(assembly, ((SuperController) primitive.getFcInterface("super-controller")).getFcSuperComponents()[0]);
    // The exported type-factory is bound to the primitive's own interface object. listFc must name
    // the three services in exactly this order.
    assertSame(primitive.getFcInterface("type-factory"), Fractal.getBindingController(assembly).lookupFc("type-factory"));
    assertEquals(Arrays.asList("component-factory", "type-factory", "membrane-generation"),
        Arrays.asList(Fractal.getBindingController(assembly).listFc()));
  }

  @Test
  public void theTypeFactoryRefusesTwoInterfacesOfOneName() throws Exception {
    // One interface per name is accepted and keeps its signature. Building a type that repeats the
    // name a must throw FactoryException.
    ComponentType type = type("a", "java.lang.Runnable");
    assertEquals("java.lang.Runnable", type.getFcInterfaceType("a").getFcItfSignature());
    try {
      type("a", "java.lang.Runnable", "a", "java.lang.Runnable");
      fail();
    } catch (FactoryException expected) {
    }
  }

  @Test
  public void membraneGenerationCompilesTheMembraneAndTheAddedSourcesIntoTheLoader() throws Exception {
    // A one-class source in a fresh temporary directory, so addJavaSource has a file to compile
    // alongside the generated membrane.
    File extra = Files.createTempDirectory("sources").resolve("Extra.java").toFile();
    Files.write(extra.toPath(), "package sca.extra; public class Extra {}".getBytes());
    FrascatiClassLoader loader = new FrascatiClassLoader(getClass().getClassLoader());
    generation.open(loader);
    // Read after open so the test can list the compiled classes there once close has run.
    File output = new File(generation.getOutputDirectory());
    // Asks for a composite membrane whose type has one plugin-resolver interface. Compilation does
    // not happen until close, which is also where aCompilerErrorIsAFactoryException sees source
    // errors.
    generation.generate(type("plugin-resolver", PluginResolver.class.getName()), null, "scaComposite");
    generation.addJavaSource(extra.getPath());
    generation.close();
    // Loading succeeds only if the added source was compiled into the loader handed to open.
    loader.loadClass("sca.extra.Extra");
    // Exactly one class file must land in bralara/generated; the test finds its name by listing
    // rather than naming it.
    String[] generated = new File(output, "bralara/generated").list((dir, name) -> name.endsWith(".class"));
    assertEquals(1, generated.length);
    // Strips the extension to get the class name, e.g. X.class becomes bralara.generated.X.
    Class<?> factory = loader.loadClass("bralara.generated." + generated[0].replace(".class", ""));
    // The generated class is a Factory with a no-argument constructor. The composite it makes must
    // answer plugin-resolver with a PluginResolver.
    Component composite = ((Factory) factory.getDeclaredConstructor().newInstance()).newFcInstance();
    assertTrue(composite.getFcInterface("plugin-resolver") instanceof PluginResolver);
  }

  @Test
  public void aCompilerErrorIsAFactoryException() throws Exception {
    File broken = Files.createTempDirectory("sources").resolve("Broken.java").toFile();
    // The source has a syntax error, so compiling it must fail.
    Files.write(broken.toPath(), "public class Broken { int x = ; }".getBytes());
    generation.open(new FrascatiClassLoader(getClass().getClassLoader()));
    generation.addJavaSource(broken.getPath());
    try {
      // The error surfaces only at close, not at addJavaSource, and its message must name the
      // failing file.
      generation.close();
      fail();
    } catch (FactoryException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("Broken.java"));
    }
  }

  @Test
  public void anImplementationThatDoesNotExistIsAFactoryException() throws Exception {
    try {
      // The content class cannot be loaded, so creating the primitive fails at once with
      // FactoryException.
      components.createScaPrimitiveComponent(type("compiler-provider", BralaraCompilerProvider.class.getName()), "sca.test.NoSuchClass");
      fail();
    } catch (FactoryException expected) {
    }
  }

  /** The compiler provider answers JDT, and its call is counted on its life cycle. */
  @Test
  public void theCompilerProviderAnswersJdtAndItsCallsAreCounted() throws Exception {
    Component provider = components.createScaPrimitiveComponent(type("compiler-provider", BralaraCompilerProvider.class.getName()),
        "org.ow2.frascati.component.factory.bralara.jdt.JdtBralaraCompilerProvider");
    // The cast to the generated SCALifeCycleControllerImpl exposes fcInvocationCounter, the number
    // of calls currently inside the component.
    final SCALifeCycleControllerImpl lc = (SCALifeCycleControllerImpl) Fractal.getLifeCycleController(provider);
    lc.startFc();
    final List<Object> seen = new ArrayList<Object>();
    ((SCABasicIntentController) provider.getFcInterface("sca-intent-controller")).addFcIntentHandler(ijp -> {
      seen.add(ijp.getMethod().getName());
      seen.add(lc.fcInvocationCounter);
      return ijp.proceed();
    }, "compiler-provider");
    assertEquals(Compiler.JDT, ((BralaraCompilerProvider) provider.getFcInterface("compiler-provider")).getBralaraCompiler());
    // Inside the handler the counter reads 1, and after the call it is back to 0. The counter is
    // therefore raised only for the length of a call.
    assertEquals(Arrays.asList("getBralaraCompiler", 1), seen);
    assertEquals(0, lc.fcInvocationCounter);
  }

  /**
   * A public static nested class, which the factory can instantiate by its binary name with the $
   * separator.
   */
  public static class NestedProvider extends AbstractBralaraCompilerProvider {
    public Compiler getBralaraCompiler() {
      return Compiler.JDT;
    }
  }

  /**
   * Package-private, so the factory cannot reach it. Creating a primitive with it as content must
   * throw FactoryException.
   */
  static class PackagePrivateProvider extends NestedProvider {
  }

  /** A public nested class can be the content; one the factory cannot reach is a FactoryException. */
  @Test
  public void theContentClassMayBeNestedButMustBeReachable() throws Exception {
    ComponentType type = type("compiler-provider", BralaraCompilerProvider.class.getName());
    Component provider = components.createScaPrimitiveComponent(type, NestedProvider.class.getName());
    Fractal.getLifeCycleController(provider).startFc();
    assertEquals(Compiler.JDT, ((BralaraCompilerProvider) provider.getFcInterface("compiler-provider")).getBralaraCompiler());
    try {
      components.createScaPrimitiveComponent(type, PackagePrivateProvider.class.getName());
      fail();
    } catch (FactoryException expected) {
    }
  }

  /**
   * A primitive of the caller's class: every call reaches the content through its interceptor,
   * whose handler sees the Method called, and the content's exceptions reach the caller as
   * themselves.
   */
  @Test
  public void aPrimitiveOfTheCallersClassServesEveryCall() throws Throwable {
    // Parallel arrays: names[i] is the interface whose signature is signatures[i].
    // ThrowingServices implements all three.
    Class<?>[] signatures = {Processor.class, PluginResolver.class, CompositeManager.class};
    String[] names = {"composite-processor", "plugin-resolver", "composite-manager"};
    Component primitive = components.createScaPrimitiveComponent(type(names[0], signatures[0].getName(),
        names[1], signatures[1].getName(), names[2], signatures[2].getName()), ThrowingServices.class.getName());
    Fractal.getLifeCycleController(primitive).startFc();
    for (int i = 0; i < names.length; i++) {
      // A fresh Calls for each interface, with its handler added only to that interface, so
      // seenByHandler reflects calls on this interface alone.
      Calls calls = new Calls();
      calls.addHandler(primitive, names[i]);
      // getMethods includes inherited public methods, so every method of the interface is called.
      for (Method method : signatures[i].getMethods()) {
        Object[] args = Calls.argumentsOf(method);
        try {
          Calls.invoke(method, primitive.getFcInterface(names[i]), args);
          fail(method.toString());
        } catch (Exception e) {
          // The expected class is the first declared exception, or IllegalStateException when none
          // is declared. For example, getCompositeNames expects IllegalStateException and
          // resolvePlugin expects PluginNotFoundException. assertSame on the class rejects any
          // wrapper exception.
          Class<?> expected = method.getExceptionTypes().length == 0 ? IllegalStateException.class : method.getExceptionTypes()[0];
          assertSame(method.toString(), expected, e.getClass());
          assertEquals(method.getName(), e.getMessage());
          // The last Method the handler saw must be the one just invoked.
          assertEquals(method, calls.seenByHandler.get(calls.seenByHandler.size() - 1));
        }
      }
    }
  }

  /** Composites made for a binding-factory plugin and a membrane provider serve every call. */
  @Test
  public void aCompositeServesEveryCallOfItsBoundInterfaces() throws Throwable {
    Class<?>[] signatures = {BindingFactoryPlugin.class, MembraneProvider.class, Processor.class, PluginResolver.class};
    String[] names = {"binding-factory-plugin", "membrane-provider", "composite-processor", "plugin-resolver"};
    // A composite with four interfaces and no content. Calls reach a target only after each
    // interface is bound inside it.
    Component composite = components.createScaCompositeComponent(type(names[0], signatures[0].getName(),
        names[1], signatures[1].getName(), names[2], signatures[2].getName(), names[3], signatures[3].getName()));
    Fractal.getLifeCycleController(composite).startFc();
    for (int i = 0; i < names.length; i++) {
      Calls calls = new Calls();
      // Binds before adding the handler and calling, so every call has a target to reach.
      Fractal.getBindingController(composite).bindFc(names[i], calls.target(signatures[i]));
      calls.addHandler(composite, names[i]);
      calls.callEveryMethod(signatures[i], composite.getFcInterface(names[i]));
    }
  }

  /** The factory's own primitive hands the handlers of each of its services the Method called. */
  @Test
  public void theFactoryServicesHandTheirHandlersTheirOwnMethod() throws Throwable {
    // A fresh instance, so the handlers added here never touch the shared assembly. Only its
    // primitive is started.
    Component factory = new org.ow2.frascati.component.factory.ComponentFactory().newFcInstance();
    Component primitive = Fractal.getContentController(factory).getFcSubComponents()[0];
    Fractal.getLifeCycleController(primitive).startFc();
    Class<?>[] signatures = {ComponentFactory.class, TypeFactory.class, MembraneGeneration.class};
    String[] names = {"component-factory", "type-factory", "membrane-generation"};
    final List<Method> seen = new ArrayList<Method>();
    for (int i = 0; i < names.length; i++) {
      ((SCABasicIntentController) primitive.getFcInterface("sca-intent-controller")).addFcIntentHandler(ijp -> {
        seen.add(ijp.getMethod());
        return Calls.valueOf(ijp.getMethod().getReturnType());
      }, names[i]);
      for (Method method : signatures[i].getMethods()) {
        Object[] args = Calls.argumentsOf(method);
        Calls.invoke(method, primitive.getFcInterface(names[i]), args);
        // The handler must have been handed exactly the Method declared by the service interface
        // that was called.
        assertEquals(method, seen.get(seen.size() - 1));
      }
    }
  }
}
