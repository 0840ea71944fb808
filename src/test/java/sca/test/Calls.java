package sca.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.bf.BindingFactoryClassLoader;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.SCABasicIntentController;

/**
 * A target that records the calls it gets and answers each with a value of its own, and the
 * intent handler that records the Method it is handed.
 */
public class Calls implements InvocationHandler {
  public final List<Method> received = new ArrayList<Method>();
  public final List<Object[]> arguments = new ArrayList<Object[]>();
  public final List<Object> results = new ArrayList<Object>();
  public final List<Method> seenByHandler = new ArrayList<Method>();
  /**
   * Set by addHandler; callEveryMethod then also checks seenByHandler.
   */
  private boolean handled;

  public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
    // Object methods are answered here and never recorded, so equals, hashCode or toString on a
    // proxy leave the lists unchanged.
    if (method.getDeclaringClass() == Object.class) {
      return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "target";
    }
    received.add(method);
    // A call with no arguments passes null args; an empty array keeps the later Arrays.asList
    // comparison equal.
    arguments.add(args == null ? new Object[0] : args);
    Object result = valueOf(method.getReturnType());
    results.add(result);
    return result;
  }

  /** A target of the interface whose calls this records. */
  public <T> T target(Class<T> itf) {
    // The interface must be visible from this class's loader.
    return itf.cast(Proxy.newProxyInstance(Calls.class.getClassLoader(), new Class<?>[] {itf}, this));
  }

  /** Adds to the interface of the component a handler that records its Method and proceeds. */
  public void addHandler(Component component, String itfName) throws Exception {
    // Records before proceeding, so the method is seen even when the target throws.
    IntentHandler handler = ijp -> {
      seenByHandler.add(ijp.getMethod());
      return ijp.proceed();
    };
    ((SCABasicIntentController) component.getFcInterface("sca-intent-controller")).addFcIntentHandler(handler, itfName);
    handled = true;
  }

  /**
   * Calls every method of the interface on the caller's side with fresh arguments, and checks
   * that the target got that call with those arguments, that its result came back, and that the
   * handler, if any, saw the method called.
   */
  public void callEveryMethod(Class<?> itf, Object callerSide) throws Throwable {
    assertTrue(itf.getName(), itf.isInstance(callerSide));
    for (Method method : itf.getMethods()) {
      Object[] args = argumentsOf(method);
      Object result = invoke(method, callerSide, args);
      // Only the last entry is checked, so each call must add exactly one entry to received.
      assertEquals(method, received.get(received.size() - 1));
      if (handled) {
        assertEquals(method, seenByHandler.get(seenByHandler.size() - 1));
      }
      assertEquals(Arrays.asList(args), Arrays.asList(arguments.get(arguments.size() - 1)));
      if (method.getReturnType() != void.class) {
        // An identity check that only the target's own result passes, except for booleans and
        // enums, whose values are shared.
        assertSame(method.toString(), results.get(results.size() - 1), result);
      }
    }
  }

  /** New arguments for a call of the method. */
  public static Object[] argumentsOf(Method method) throws Exception {
    // Each call gets new objects, so the identity checks can tell them apart.
    Object[] args = new Object[method.getParameterTypes().length];
    for (int i = 0; i < args.length; i++) {
      args[i] = valueOf(method.getParameterTypes()[i]);
    }
    return args;
  }

  /** Invokes the method and throws what the call threw. */
  public static Object invoke(Method method, Object target, Object... args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /** A new value of the type, told apart from any other by its identity. */
  public static Object valueOf(Class<?> type) throws Exception {
    if (type == void.class) {
      return null;
    } else if (type == boolean.class) {
      return true;
    } else if (type.isInterface()) {
      // A new Calls for each value, so calls on an argument proxy never reach this recorder.
      return Proxy.newProxyInstance(Calls.class.getClassLoader(), new Class<?>[] {type}, new Calls());
    } else if (type.isArray()) {
      return Array.newInstance(type.getComponentType(), 1);
    } else if (type.isEnum()) {
      // An enum with no constants fails here with an index error.
      return type.getEnumConstants()[0];
    } else if (type == Class.class) {
      return Calls.class;
    } else if (ClassLoader.class.isAssignableFrom(type)) {
      // ClassLoader itself is abstract, so a concrete loader with a ClassLoader constructor is
      // made instead, with null as its parent.
      Class<?> loader = type == ClassLoader.class ? BindingFactoryClassLoader.class : type;
      return loader.getConstructor(ClassLoader.class).newInstance((Object) null);
    }
    // Any other type needs a public constructor taking a String; Object becomes the String
    // "value".
    return (type == Object.class ? String.class : type).getConstructor(String.class).newInstance("value");
  }
}
