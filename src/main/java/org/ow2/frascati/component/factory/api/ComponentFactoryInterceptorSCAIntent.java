/*
 * Wraps a ComponentFactory implementation so that each business call can pass through SCA intent
 * handlers. A static table fixes one Method per operation, and initFcController builds the handler
 * map keyed by those Methods; it must run before any business call. Each business method looks up
 * its handler list. With no handlers it calls the implementation directly; otherwise it runs the
 * call through an intent join point that carries the component context, this interceptor's
 * interface, the target and the arguments. All six methods translate failures the same way, so
 * callers only see FactoryException or an unchecked exception.
 */
package org.ow2.frascati.component.factory.api;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

public class ComponentFactoryInterceptorSCAIntent
  extends TinfiComponentInterceptor<ComponentFactory>  implements ComponentFactory, Interceptor
{
  /**
   * The index order is a contract with the methods below: 0 createComponent, 1 generateMembrane, 2
   * generateScaPrimitiveMembrane, 3 generateScaCompositeMembrane, 4 createScaPrimitiveComponent, 5
   * createScaCompositeComponent. Reordering the lookups without changing those indexes would
   * attach handlers to the wrong operation.
   */
  private static  Method[] METHODS;
  static {
    try {
      Method[] methods = { ComponentFactory.class.getMethod("createComponent",new Class[] { ComponentType.class, String.class, String.class }),ComponentFactory.class.getMethod("generateMembrane",new Class[] { ComponentType.class, String.class, String.class }),ComponentFactory.class.getMethod("generateScaPrimitiveMembrane",new Class[] { ComponentType.class, String.class }),ComponentFactory.class.getMethod("generateScaCompositeMembrane",new Class[] { ComponentType.class }),ComponentFactory.class.getMethod("createScaPrimitiveComponent",new Class[] { ComponentType.class, String.class }),ComponentFactory.class.getMethod("createScaCompositeComponent",new Class[] { ComponentType.class }) };
      METHODS = (methods);
    }
     catch (NoSuchMethodException e) {
      // Because this is thrown from a static initializer, it surfaces as
      // ExceptionInInitializerError when the class is first loaded. A renamed or retyped interface
      // method therefore fails at load time, not on first call.
      throw new TinfiRuntimeException(e);
    }
  }
  
  /**
   * Used by the generated composite, which sets the delegate afterwards.
   */
  public ComponentFactoryInterceptorSCAIntent()
  { }
  
  /**
   * Only clone uses this, to give the copy the same delegate.
   */
  private ComponentFactoryInterceptorSCAIntent(Object itfDelegate)
  {
    setFcItfDelegate(itfDelegate);
  }
  
  @Override
  public void initFcController(InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The superclass is initialised first, and then the handler map is filled for all six Methods;
    // the business methods read that map, so they must not be called before this runs.
    super.initFcController(ic);
    super.initIntentHandlersMap(METHODS);
  }
  
  @Override
  public Object clone()
  {
    // The copy shares this delegate, and initFcClone is then applied to it.
    ComponentFactoryInterceptorSCAIntent clone = new  ComponentFactoryInterceptorSCAIntent(getFcItfDelegate());
    initFcClone(clone);
    return clone;
  }
  
  public Component createComponent(ComponentType componentType,String componentName,String implementationClass)
    throws  FactoryException
  {
    // Looked up on every call, so the current handler list for createComponent is used.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
    try {
      // With no handlers, the call goes straight to impl and no join point is created.
      if (handlers.size() == 0) {
        return impl.createComponent(componentType,componentName,implementationClass);
      }
       else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
        // Arguments are packed in declaration order, and METHODS[0] identifies the operation to
        // the handlers; proceed returns Object, hence the cast.
        ijp.init(handlers,compctx,itf,impl,METHODS[0],new Object[] { componentType, componentName, implementationClass });
        return (Component)ijp.proceed();
      }
    }
     catch (Throwable t) {
      // FactoryException and unchecked exceptions are rethrown as they are. Anything else, Errors
      // included, is wrapped in TinfiRuntimeException; for example, an IOException thrown by a
      // handler reaches the caller wrapped.
      if (t instanceof  FactoryException ) {
        throw ( FactoryException )t;
      }
       else if (t instanceof RuntimeException) {
        throw (RuntimeException)t;
      }
       else {
        throw new TinfiRuntimeException(t);
      }
    }
  }
  
  public void generateScaCompositeMembrane(ComponentType componentType)
    throws  FactoryException
  {
    // Index 3 is generateScaCompositeMembrane; the void methods follow createComponent's pattern
    // but discard the result of proceed.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
    try {
      if (handlers.size() == 0) {
        impl.generateScaCompositeMembrane(componentType);
      }
       else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<ComponentFactory > ijp = new IntentJoinPointImpl<ComponentFactory >();
        ijp.init(handlers,compctx,itf,impl,METHODS[3],new Object[] { componentType });
        ijp.proceed();
        
        return;
        
      }
    }
     catch (Throwable t) {
      if (t instanceof  FactoryException ) {
        throw ( FactoryException )t;
      }
       else if (t instanceof RuntimeException) {
        throw (RuntimeException)t;
      }
       else {
        throw new TinfiRuntimeException(t);
      }
    }
  }
  
  public void generateMembrane(ComponentType componentType,String componentName,String implementationClass)
    throws  FactoryException
  {
    // Index 1 is generateMembrane.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
    try {
      if (handlers.size() == 0) {
        impl.generateMembrane(componentType,componentName,implementationClass);
      }
       else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<ComponentFactory > ijp = new IntentJoinPointImpl<ComponentFactory >();
        ijp.init(handlers,compctx,itf,impl,METHODS[1],new Object[] { componentType, componentName, implementationClass });
        ijp.proceed();
        
        return;
        
      }
    }
     catch (Throwable t) {
      if (t instanceof  FactoryException ) {
        throw ( FactoryException )t;
      }
       else if (t instanceof RuntimeException) {
        throw (RuntimeException)t;
      }
       else {
        throw new TinfiRuntimeException(t);
      }
    }
  }
  
  public void generateScaPrimitiveMembrane(ComponentType componentType,String implementationClass)
    throws  FactoryException
  {
    // Index 2 is generateScaPrimitiveMembrane.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
    try {
      if (handlers.size() == 0) {
        impl.generateScaPrimitiveMembrane(componentType,implementationClass);
      }
       else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<ComponentFactory > ijp = new IntentJoinPointImpl<ComponentFactory >();
        ijp.init(handlers,compctx,itf,impl,METHODS[2],new Object[] { componentType, implementationClass });
        ijp.proceed();
        
        return;
        
      }
    }
     catch (Throwable t) {
      if (t instanceof  FactoryException ) {
        throw ( FactoryException )t;
      }
       else if (t instanceof RuntimeException) {
        throw (RuntimeException)t;
      }
       else {
        throw new TinfiRuntimeException(t);
      }
    }
  }
  
  public Component createScaCompositeComponent(ComponentType componentType)
    throws  FactoryException
  {
    // Index 5 is createScaCompositeComponent; the indexes follow the METHODS table, not the order
    // of methods in this class.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);
    try {
      if (handlers.size() == 0) {
        return impl.createScaCompositeComponent(componentType);
      }
       else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
        ijp.init(handlers,compctx,itf,impl,METHODS[5],new Object[] { componentType });
        return (Component)ijp.proceed();
      }
    }
     catch (Throwable t) {
      if (t instanceof  FactoryException ) {
        throw ( FactoryException )t;
      }
       else if (t instanceof RuntimeException) {
        throw (RuntimeException)t;
      }
       else {
        throw new TinfiRuntimeException(t);
      }
    }
  }
  
  public Component createScaPrimitiveComponent(ComponentType componentType,String implementationClass)
    throws  FactoryException
  {
    // Index 4 is createScaPrimitiveComponent.
    List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
    try {
      if (handlers.size() == 0) {
        return impl.createScaPrimitiveComponent(componentType,implementationClass);
      }
       else {
        ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
        Interface itf = getFcItf();
        IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
        ijp.init(handlers,compctx,itf,impl,METHODS[4],new Object[] { componentType, implementationClass });
        return (Component)ijp.proceed();
      }
    }
     catch (Throwable t) {
      if (t instanceof  FactoryException ) {
        throw ( FactoryException )t;
      }
       else if (t instanceof RuntimeException) {
        throw (RuntimeException)t;
      }
       else {
        // As in every method, any Throwable that is neither a FactoryException nor a
        // RuntimeException, an Error included, is wrapped.
        throw new TinfiRuntimeException(t);
      }
    }
  }
}
