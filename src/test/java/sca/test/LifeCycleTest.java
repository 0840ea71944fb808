/*
 * Tests life-cycle behaviour on the generated primitive class and on the factory composite. Calls
 * run in their own thread through inThread, so the test thread can see them block and can drive
 * start and stop. A call on a stopped primitive waits until start. stopFc waits for calls in
 * progress to end and leaves the counter at zero. Starting and stopping a composite does the same
 * to its sub-component. A task still unfinished after 200 ms is taken as waiting.
 */
package sca.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.util.Fractal;
import org.ow2.frascati.component.factory.api.TypeFactory;
import org.ow2.frascati.component.factory.impl.ComponentFactoryImplFCscaPrimitiveFC81f58b7a;
import org.ow2.frascati.tinfi.control.intent.SCABasicIntentController;

import bralara.generated.SCALifeCycleControllerImpl;

/** The life cycle of a primitive and of a composite, and the calls it counts. */
public class LifeCycleTest {
  /**
   * Runs a createInterfaceType call, including the interface lookup, on a new thread. The task is
   * returned so the caller can test isDone and later get the interface type.
   */
  private static FutureTask<Object> inThread(final Component primitive) {
    FutureTask<Object> call = new FutureTask<Object>(
        () -> ((TypeFactory) primitive.getFcInterface("type-factory")).createInterfaceType("i", "java.lang.Runnable", false, false, false));
    new Thread(call).start();
    return call;
  }

  @Test
  public void aCallOnAStoppedPrimitiveWaitsUntilItIsStarted() throws Exception {
    // Never started, so the call made below must wait.
    Component primitive = new ComponentFactoryImplFCscaPrimitiveFC81f58b7a().newFcInstance();
    FutureTask<Object> call = inThread(primitive);
    Thread.sleep(200);
    assertTrue(!call.isDone());
    Fractal.getLifeCycleController(primitive).startFc();
    // After start, the waiting call completes and returns the interface type named i.
    assertEquals("i", ((org.objectweb.fractal.api.type.InterfaceType) call.get()).getFcItfName());
  }

  @Test
  public void stopWaitsForTheCallsInProgress() throws Exception {
    Component primitive = new ComponentFactoryImplFCscaPrimitiveFC81f58b7a().newFcInstance();
    final SCALifeCycleControllerImpl lc = (SCALifeCycleControllerImpl) Fractal.getLifeCycleController(primitive);
    lc.startFc();
    // entered signals that the call is inside the handler; release holds it there until the test
    // lets go.
    final CountDownLatch entered = new CountDownLatch(1);
    final CountDownLatch release = new CountDownLatch(1);
    ((SCABasicIntentController) primitive.getFcInterface("sca-intent-controller")).addFcIntentHandler(ijp -> {
      entered.countDown();
      release.await();
      return ijp.proceed();
    }, "type-factory");
    FutureTask<Object> call = inThread(primitive);
    entered.await();
    // While the call is held in the handler, the counter is 1.
    assertEquals(1, lc.fcInvocationCounter);
    // stopFc runs on its own thread because it blocks while the call is in progress.
    FutureTask<Object> stop = new FutureTask<Object>(() -> {
      lc.stopFc();
      return null;
    });
    new Thread(stop).start();
    Thread.sleep(200);
    assertTrue(!stop.isDone());
    // Releasing the call lets it finish, and only then can the stop complete.
    release.countDown();
    call.get();
    stop.get();
    assertEquals(LifeCycleController.STOPPED, lc.getFcState());
    assertEquals(0, lc.fcInvocationCounter);
  }

  @Test
  public void aCompositeStartsAndStopsItsSubComponents() throws Exception {
    // Not started yet. Starting the composite starts its primitive sub-component, and stopping it
    // stops the primitive.
    Component composite = new org.ow2.frascati.component.factory.ComponentFactory().newFcInstance();
    Component primitive = Fractal.getContentController(composite).getFcSubComponents()[0];
    Fractal.getLifeCycleController(composite).startFc();
    assertEquals(LifeCycleController.STARTED, Fractal.getLifeCycleController(primitive).getFcState());
    Fractal.getLifeCycleController(composite).stopFc();
    assertEquals(LifeCycleController.STOPPED, Fractal.getLifeCycleController(primitive).getFcState());
  }
}
