/*
 * Keeps the bindings of client interfaces: binding a name sets the target as the delegate of the
 * Interceptor behind that interface and records it in an insertion-ordered map, and unbinding
 * clears both. Each operation first resolves the name through the interfaces of the initialization
 * context, so a name that is not a ComponentInterface there throws NoSuchInterfaceException before
 * the map changes. initFcController must run before any other call.
 */
package bralara.generated;

import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;

/**
 * The binding-controller of a composite. Binding a client interface, or the internal side of an
 * exported server interface, makes the target the delegate of the interceptor that both sides
 * of the interface share.
 */
public class BindingControllerImpl implements BindingController, Controller {
  private InitializationContext ic;
  private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();

  public void initFcController(InitializationContext ic) {
    this.ic = ic;
  }

  public synchronized String[] listFc() {
    return bindings.keySet().toArray(new String[0]);
  }

  public synchronized Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
    // Called only for its check, so an unknown name throws instead of returning null.
    getFcInterceptor(clientItfName);
    return bindings.get(clientItfName);
  }

  public synchronized void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
    getFcInterceptor(clientItfName).setFcItfDelegate(serverItf);
    bindings.put(clientItfName, serverItf);
  }

  public synchronized void unbindFc(String clientItfName) throws NoSuchInterfaceException {
    getFcInterceptor(clientItfName).setFcItfDelegate(null);
    bindings.remove(clientItfName);
  }

  private Interceptor getFcInterceptor(String itfName) throws NoSuchInterfaceException {
    Object itf = ic.interfaces.get(itfName);
    if (!(itf instanceof ComponentInterface)) {
      throw new NoSuchInterfaceException(itfName);
    }
    // Each component interface is expected to have an Interceptor as its implementation; anything
    // else fails this cast with ClassCastException.
    return (Interceptor) ((ComponentInterface) itf).getFcItfImpl();
  }
}
