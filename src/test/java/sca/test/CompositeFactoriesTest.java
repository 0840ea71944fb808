/*
 * Tests the seven generated composite factories listed in FACTORIES. Each test builds new
 * composites, so bindings and handlers never carry over between tests. For every factory it checks
 * lookup of interfaces by name, external and internal interface pairs with opposite roles, and
 * calls reaching bound targets through intent handlers. The later tests use
 * scaCompositeFCb191efb2, whose instance type includes composite-manager. With it they check
 * unbinding, how exceptions cross the interceptor, and handlers that answer in place of the
 * target.
 */
package sca.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.xml.namespace.QName;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.assembly.factory.api.CompositeManager;
import org.ow2.frascati.assembly.factory.api.ManagerException;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.SCABasicIntentController;

import bralara.generated.scaCompositeFC3463cf06;
import bralara.generated.scaCompositeFC4ebcc684;
import bralara.generated.scaCompositeFC7890ab50;
import bralara.generated.scaCompositeFC7c854473;
import bralara.generated.scaCompositeFC90d9198f;
import bralara.generated.scaCompositeFCaf59c4fa;
import bralara.generated.scaCompositeFCb191efb2;

/** The composite factories of the project: their interfaces, bindings, calls and intents. */
public class CompositeFactoriesTest {
  /**
   * Each newFcInstance call on these factories gives a new composite.
   */
  private static final Factory[] FACTORIES = {
    new scaCompositeFCaf59c4fa(), new scaCompositeFCb191efb2(), new scaCompositeFC3463cf06(),
    new scaCompositeFC7c854473(), new scaCompositeFC7890ab50(), new scaCompositeFC4ebcc684(),
    new scaCompositeFC90d9198f()
  };

  @Test
  public void everyInterfaceOfTheTypeIsAnsweredByNameWithItsSignature() throws Exception {
    for (Factory factory : FACTORIES) {
      Component composite = factory.newFcInstance();
      // Every interface of the composite's type, looked up by its name, must be an instance of its
      // signature class.
      for (InterfaceType type : ((ComponentType) composite.getFcType()).getFcInterfaceTypes()) {
        Object itf = composite.getFcInterface(type.getFcItfName());
        assertTrue(type.getFcItfName(), Class.forName(type.getFcItfSignature()).isInstance(itf));
      }
      // For the interfaces of the instance type, the external interface belongs to the composite,
      // and the internal one has the opposite role. For example, an exported server interface is a
      // client inside, so !isFcClientItf holds.
      for (InterfaceType type : ((ComponentType) factory.getFcInstanceType()).getFcInterfaceTypes()) {
        Interface external = (Interface) composite.getFcInterface(type.getFcItfName());
        Interface internal = (Interface) Fractal.getContentController(composite).getFcInternalInterface(type.getFcItfName());
        assertSame(composite, external.getFcItfOwner());
        assertTrue(!external.isFcInternalItf() && internal.isFcInternalItf());
        assertEquals(type.isFcClientItf(), !((InterfaceType) internal.getFcItfType()).isFcClientItf());
      }
      // An unknown name throws NoSuchInterfaceException rather than returning null.
      try {
        composite.getFcInterface("no-such-interface");
        fail();
      } catch (NoSuchInterfaceException expected) {
      }
    }
  }

  /**
   * Each exported server interface is bound inside to a target, each client interface outside to
   * another: every call reaches its target with its arguments, returns its result, and the intent
   * handler of the interface is handed the Method called.
   */
  @Test
  public void callsReachTheBoundTargetThroughTheIntentHandlers() throws Throwable {
    for (Factory factory : FACTORIES) {
      Component composite = factory.newFcInstance();
      BindingController bc = Fractal.getBindingController(composite);
      // Started before any call, so calls are not held waiting.
      Fractal.getLifeCycleController(composite).startFc();
      for (InterfaceType type : ((ComponentType) factory.getFcInstanceType()).getFcInterfaceTypes()) {
        Class<?> signature = Class.forName(type.getFcItfSignature());
        Calls calls = new Calls();
        Object target = calls.target(signature);
        bc.bindFc(type.getFcItfName(), target);
        assertSame(target, bc.lookupFc(type.getFcItfName()));
        calls.addHandler(composite, type.getFcItfName());
        // Calls enter on the side facing away from the target. A client interface is bound
        // outside, so calls go through the internal interface; a server interface is bound inside,
        // so calls go through the external one.
        Object callerSide = type.isFcClientItf()
            ? Fractal.getContentController(composite).getFcInternalInterface(type.getFcItfName())
            : composite.getFcInterface(type.getFcItfName());
        calls.callEveryMethod(signature, callerSide);
      }
      // Once every interface is bound, listFc has one name per interface of the instance type and
      // no controller names.
      assertEquals(((ComponentType) factory.getFcInstanceType()).getFcInterfaceTypes().length, bc.listFc().length);
    }
  }

  @Test
  public void unbindForgetsTheTarget() throws Exception {
    Component composite = new scaCompositeFCb191efb2().newFcInstance();
    BindingController bc = Fractal.getBindingController(composite);
    // Binding works without starting the composite.
    bc.bindFc("composite-manager", new Calls().target(CompositeManager.class));
    bc.unbindFc("composite-manager");
    // After unbinding, lookupFc gives null and listFc is empty, so listFc names only the bound
    // interfaces.
    assertNull(bc.lookupFc("composite-manager"));
    assertEquals(0, bc.listFc().length);
    try {
      // A controller interface name cannot be bound and throws NoSuchInterfaceException.
      bc.bindFc("lifecycle-controller", new Object());
      fail();
    } catch (NoSuchInterfaceException expected) {
    }
  }

  /** A declared exception and a runtime exception reach the caller as themselves, others wrapped. */
  @Test
  public void exceptionsCrossTheInterceptorAsDeclared() throws Exception {
    Component composite = new scaCompositeFCb191efb2().newFcInstance();
    final ManagerException declared = new ManagerException("no composite");
    final RuntimeException unchecked = new IllegalStateException("broken");
    // The target throws the checked ManagerException for getComposite and the
    // IllegalStateException for every other method.
    Fractal.getBindingController(composite).bindFc("composite-manager", new Calls() {
      @Override
      public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Exception {
        throw method.getName().equals("getComposite") ? declared : unchecked;
      }
    }.target(CompositeManager.class));
    CompositeManager manager = (CompositeManager) composite.getFcInterface("composite-manager");
    // Two passes: the first without a handler, the second after a pass-through handler is added at
    // the end of the first. The same exception objects must arrive both ways.
    for (int withHandler = 0; withHandler < 2; withHandler++) {
      try {
        manager.getComposite("a");
        fail();
      } catch (ManagerException e) {
        assertSame(declared, e);
      }
      try {
        manager.getCompositeNames();
        fail();
      } catch (IllegalStateException e) {
        assertSame(unchecked, e);
      }
      ((SCABasicIntentController) composite.getFcInterface("sca-intent-controller"))
          .addFcIntentHandler(ijp -> ijp.proceed(), "composite-manager");
    }
    // This handler throws a checked exception that getComposite does not declare. The caller
    // receives it wrapped in TinfiRuntimeException, with the original as the cause.
    IntentHandler refusing = ijp -> {
      throw new Exception("refused by an intent");
    };
    ((SCABasicIntentController) composite.getFcInterface("sca-intent-controller")).addFcIntentHandler(refusing, "composite-manager");
    try {
      manager.getComposite(new QName("a"));
      fail();
    } catch (TinfiRuntimeException e) {
      assertEquals("refused by an intent", e.getCause().getMessage());
    }
  }

  /** An intent handler may answer in place of the target; an unknown interface is refused. */
  @Test
  public void anIntentHandlerMayAnswerItself() throws Exception {
    Component composite = new scaCompositeFCb191efb2().newFcInstance();
    Calls calls = new Calls();
    Fractal.getBindingController(composite).bindFc("composite-manager", calls.target(CompositeManager.class));
    SCABasicIntentController intents = (SCABasicIntentController) composite.getFcInterface("sca-intent-controller");
    final String[] names = {"answered by the intent"};
    // The handler returns the array without proceeding.
    intents.addFcIntentHandler(ijp -> names, "composite-manager");
    assertSame(names, ((CompositeManager) composite.getFcInterface("composite-manager")).getCompositeNames());
    // The caller gets that exact array, and the bound target receives no call.
    assertEquals(0, calls.received.size());
    try {
      // Adding a handler for an interface name the composite lacks throws
      // NoSuchInterfaceException.
      intents.addFcIntentHandler(ijp -> null, "no-such-interface");
      fail();
    } catch (NoSuchInterfaceException expected) {
    }
  }
}
