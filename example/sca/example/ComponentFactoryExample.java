/*
 * Builds and starts a component factory, describes through its type-factory interface a type with
 * one compiler-provider interface, then creates and starts a primitive of that type whose content
 * class is named by a string. A handler added through the sca-intent-controller sees the call on
 * that interface, and a second creation with another class name shows the FactoryException path.
 */
package sca.example;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.component.factory.api.ComponentFactory;
import org.ow2.frascati.component.factory.api.FactoryException;
import org.ow2.frascati.component.factory.api.TypeFactory;
import org.ow2.frascati.component.factory.bralara.api.BralaraCompilerProvider;
import org.ow2.frascati.tinfi.control.intent.SCABasicIntentController;

/**
 * Builds the component factory, creates with it a primitive component that provides a compiler,
 * adds an intent to the primitive and calls it.
 */
public class ComponentFactoryExample {
  public static void main(String[] args) throws Exception {
    Component factory = new org.ow2.frascati.component.factory.ComponentFactory().newFcInstance();
    System.out.println("Component factory: " + Fractal.getNameController(factory).getFcName());
    Fractal.getLifeCycleController(factory).startFc();

    TypeFactory types = (TypeFactory) factory.getFcInterface("type-factory");
    // In the Fractal type API the three false flags make this a server, mandatory, single
    // interface.
    ComponentType type = types.createComponentType(new InterfaceType[] {
        types.createInterfaceType("compiler-provider", BralaraCompilerProvider.class.getName(), false, false, false)});
    ComponentFactory components = (ComponentFactory) factory.getFcInterface("component-factory");
    Component provider = components.createScaPrimitiveComponent(type,
        "org.ow2.frascati.component.factory.bralara.jdt.JdtBralaraCompilerProvider");
    Fractal.getLifeCycleController(provider).startFc();

    ((SCABasicIntentController) provider.getFcInterface("sca-intent-controller")).addFcIntentHandler(ijp -> {
      System.out.println("Intent sees a call of " + ijp.getMethod().getName());
      return ijp.proceed();
    }, "compiler-provider");
    BralaraCompilerProvider compilerProvider = (BralaraCompilerProvider) provider.getFcInterface("compiler-provider");
    // The handler runs inside getBralaraCompiler, before the string is built, so the intent line
    // prints before the compiler line.
    System.out.println("Compiler: " + compilerProvider.getBralaraCompiler());

    try {
      // If this creation throws FactoryException, its message is printed and main ends normally.
      components.createScaPrimitiveComponent(type, "sca.example.NoSuchCompilerProvider");
    } catch (FactoryException e) {
      System.out.println("Refused: " + e.getMessage());
    }
  }
}
