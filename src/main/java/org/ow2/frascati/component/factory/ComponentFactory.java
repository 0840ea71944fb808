/*
 * Assembles the component-factory composite: a generated composite membrane holding one primitive
 * named "factory". Each of the composite's three services is bound through to the primitive's
 * interface of the same name. newFcInstance runs the assembly and turns checked failures into
 * InstantiationException; the two descriptor getters are unsupported.
 */
package org.ow2.frascati.component.factory;

import bralara.generated.scaCompositeFC7890ab50;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.component.factory.impl.ComponentFactoryImplFCscaPrimitiveFC81f58b7a;
import org.ow2.frascati.tinfi.control.property.SCAPropertyController;

/**
 * Builds the component factory composite.
 * The composite contains the "factory" primitive
 * component and exports its component-factory,
 * type-factory and membrane-generation services.
 */
public class ComponentFactory
  implements  Factory
{
  /**
   * Each newFcInstance call sets this and primitive; a later call replaces both, and only the
   * composite is returned.
   */
  private Component composite;
  private Component primitive;
  
  
  public Object getFcContentDesc()
  {
    throw new UnsupportedOperationException();
  }
  
  public Object getFcControllerDesc()
  {
    throw new UnsupportedOperationException();
  }

  private void newFcInstance0()
    throws Exception
  {
    this.composite = new scaCompositeFC7890ab50().newFcInstance();
    Fractal.getNameController(this.composite).setFcName("org.ow2.frascati.component.factory.ComponentFactory");
    // Built by its own generated class, then named "factory" and given the membrane names
    // "scaComposite" and "scaPrimitive" as SCA property values.
    this.primitive = new ComponentFactoryImplFCscaPrimitiveFC81f58b7a().newFcInstance();
    Fractal.getNameController(this.primitive).setFcName("factory");
    ((SCAPropertyController)this.primitive.getFcInterface("sca-property-controller")).setValue("sca-composite-membrane","scaComposite");
    ((SCAPropertyController)this.primitive.getFcInterface("sca-property-controller")).setValue("sca-primitive-membrane","scaPrimitive");
    // Added as a subcomponent before the bindings below, which point the composite's internal side
    // at this subcomponent's server interfaces.
    Fractal.getContentController(this.composite).addFcSubComponent(this.primitive);
    // Binds the composite's component-factory to the primitive's; the next two lines do the same
    // for type-factory and membrane-generation.
    Fractal.getBindingController(this.composite).bindFc("component-factory",this.primitive.getFcInterface("component-factory"));
    Fractal.getBindingController(this.composite).bindFc("type-factory",this.primitive.getFcInterface("type-factory"));
    Fractal.getBindingController(this.composite).bindFc("membrane-generation",this.primitive.getFcInterface("membrane-generation"));
  }
  
  public Component newFcInstance()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try {
      newFcInstance0();
    }
     catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      // Fractal instantiation errors and unchecked exceptions pass through unchanged; only other
      // checked exceptions are wrapped below.
      throw e;
    }
     catch (RuntimeException e) {
      throw e;
    }
     catch (Exception e) {
      // Keeps the cause and builds the message from its class name and text; for example,
      // java.io.IOException with message "bad" gives "java.io.IOException: bad".
      throw new ChainedInstantiationException(e,null,e.getClass().getName()+ ": "+ e.getMessage());
    }
    return this.composite;
  }
  
  @Override
  public Type getFcInstanceType()
  {
    try {
      // The same three-interface external type that the generated composite class reports.
      return new BasicComponentType(
new InterfaceType[] { new BasicInterfaceType("component-factory","org.ow2.frascati.component.factory.api.ComponentFactory",false,false,false),new BasicInterfaceType("type-factory","org.ow2.frascati.component.factory.api.TypeFactory",false,false,false),new BasicInterfaceType("membrane-generation","org.ow2.frascati.component.factory.api.MembraneGeneration",false,false,false)});
    }
     catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
    }
  }
}
