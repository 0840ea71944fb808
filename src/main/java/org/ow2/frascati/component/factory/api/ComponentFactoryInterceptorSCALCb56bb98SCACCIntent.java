/*
 * Wraps a ComponentFactory implementation so that each of its six operations first counts the call
 * on the component's SCA life cycle controller, then either calls the implementation directly or
 * runs it through the intent handlers registered for that method. initFcController must run before
 * any business call: it finds the life cycle controller, stores it in _lc and builds the handler
 * map from the METHODS table. Each business method follows the same steps. It raises the
 * invocation counter under a lock on _lc, obtains the implementation with pushFcAndGet, and
 * dispatches. In finally blocks it calls releaseFcAndPop and lowers the counter, so the count
 * stays balanced even when the call throws.
 */
package org.ow2.frascati.component.factory.api;

import java.util.List;

import bralara.generated.SCALifeCycleControllerImpl;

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

/**
 * Acts both as the ComponentFactory seen by callers and as a Julia Interceptor holding a delegate;
 * the generic base class supplies the intent handler map, the delegate and the component context
 * used below.
 */
public class ComponentFactoryInterceptorSCALCb56bb98SCACCIntent extends
        TinfiComponentInterceptor<ComponentFactory> implements ComponentFactory, Interceptor {
    /**
     * The unwrapped life cycle controller; it is the lock for every counter update and is shared
     * with clones, so all copies count against one controller.
     */
    private SCALifeCycleControllerImpl _lc;
    // ------------------------------------------------------------------------
    // Implementation
    // ------------------------------------------------------------------------

    public ComponentFactoryInterceptorSCALCb56bb98SCACCIntent() {
    }

    /*
     * PRIVATE CONSTRUCTOR USED BY THE CLONE METHOD TO CREATE AN INTERCEPTOR
     * WITH AN INTERNAL STATE
     */

    private ComponentFactoryInterceptorSCALCb56bb98SCACCIntent(Object itfDelegate) {
        // Only the delegate is set here; clone() then copies the rest of the state, including _lc.
        setFcItfDelegate(itfDelegate);
    }

    @Override
    public void initFcController(InitializationContext ic)
            throws org.objectweb.fractal.api.factory.InstantiationException {
        // The base class is initialised first so the delegate and component context exist before
        // this class adds its own state.
        super.initFcController(ic);
        // The controller reached through the context may itself be wrapped by interceptors, so the
        // real object is looked for behind them.
        Object olc = ic.getInterface("lifecycle-controller");
        // unwrap interceptors placed in front of the life cycle controller
        if (!(olc instanceof SCALifeCycleControllerImpl)) {
            // Follows the delegate chain until an object that is not an Interceptor is reached;
            // the unwrapping is skipped when the object is already the concrete controller.
            while (olc instanceof Interceptor) {
                olc = ((Interceptor) olc).getFcItfDelegate();
            }
        }
        // If the end of the chain is not an SCALifeCycleControllerImpl this cast throws
        // ClassCastException and initialisation fails.
        _lc = (SCALifeCycleControllerImpl) olc;
        // The map is keyed by the Method objects in METHODS, so the indexes used by the business
        // methods must match that array's order.
        initIntentHandlersMap(METHODS);
    }

    /*
     * CLONE METHOD CREATING AN INTERCEPTOR WITH THE SAME DELEGATE
     */

    @Override
    public Object clone() {
    	// The clone gets the same delegate through the private constructor rather than the public
    	// no-argument one.
    	ComponentFactoryInterceptorSCALCb56bb98SCACCIntent clone = 
			new ComponentFactoryInterceptorSCALCb56bb98SCACCIntent(getFcItfDelegate());
        initFcClone(clone);
        // Copied by hand because _lc belongs to this subclass and is not part of the base state.
        clone._lc = this._lc;
        return clone;
    }

    // ------------------------------------------------------------------------
    // Business interface java method implementations
    // ------------------------------------------------------------------------

    public Component createScaPrimitiveComponent(ComponentType type,
            java.lang.String membraneDefinition) throws FactoryException {
        // Both branches raise the count by one. When fcState is anything other than 2 the
        // controller's increment method is called; when it equals 2 the public field is bumped
        // directly. Because both the check and the update happen inside the lock, no other counter
        // update on this controller can run between them.
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }
        }
        // This outer try starts only after the increment, so its finally lowers only a count that
        // was actually raised.
        try {
            // Returns the implementation object for this call; it is paired with releaseFcAndPop
            // in the inner finally.
            ComponentFactory impl = (ComponentFactory) pushFcAndGet(
                    "component-factory", ComponentFactory.class, this);
            try {
				// METHODS[4] is createScaPrimitiveComponent, so the handlers found here are the
				// ones registered for this operation.
				List<IntentHandler> handlers = intentHandlersMap
						.get(METHODS[4]);
				try {
					// With no handlers the implementation is called directly and no join point is
					// built, which keeps the common case cheap.
					if (handlers.size() == 0) {
						return impl.createScaPrimitiveComponent(type,
								membraneDefinition);
					} else {
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();
						// A fresh join point is built for each call, so no intent chain state is
						// shared between concurrent calls.
						IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
						// The arguments are boxed in declaration order; proceed() runs the
						// handlers and finally the implementation, and its Object result is cast
						// back to Component.
						ijp.init(handlers, compctx, itf, impl, METHODS[4],
								new Object[] { type, membraneDefinition });
						return (Component) ijp.proceed();
					}
				} catch (Throwable t) {
					// FactoryException and unchecked exceptions pass through unchanged. Any other
					// Throwable, including an Error or a checked exception raised by a handler, is
					// wrapped in TinfiRuntimeException so the declared throws clause still holds.
					if (t instanceof FactoryException) {
						throw (FactoryException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
            } finally {
                // Runs whether the call returned or threw, so every pushFcAndGet has a matching
                // release.
                releaseFcAndPop(impl, false);
            }
        } finally {
            // Mirrors the entry logic under the same lock: below 2 or above it the controller's
            // decrement method is used, at 2 the field is lowered directly.
            synchronized (_lc) {
                if (_lc.fcState != 2) {
                    _lc.decrementFcInvocationCounter();
                } else {
                    _lc.fcInvocationCounter--;
                }
            }
        }
    }

    /**
     * Same counting, dispatch and exception scheme as createScaPrimitiveComponent, with the
     * handlers registered for METHODS[0].
     */
    public Component createComponent(ComponentType type, String implementationType,
            java.lang.String definitionPath) throws FactoryException {
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }
        }
        try {
            ComponentFactory impl = (ComponentFactory) pushFcAndGet(
                    "component-factory", ComponentFactory.class, this);
            try {
				// METHODS[0] is createComponent, the first entry of the static table.
				List<IntentHandler> handlers = intentHandlersMap
						.get(METHODS[0]);
				try {
					if (handlers.size() == 0) {
						return impl.createComponent(type, implementationType,
								definitionPath);
					} else {
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();
						IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
						ijp.init(handlers, compctx, itf, impl, METHODS[0],
								new Object[] { type, implementationType,
										definitionPath });
						return (Component) ijp.proceed();
					}
				} catch (Throwable t) {
					if (t instanceof FactoryException) {
						throw (FactoryException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
            } finally {
                releaseFcAndPop(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) {
                    _lc.decrementFcInvocationCounter();
                } else {
                    _lc.fcInvocationCounter--;
                }
            }
        }
    }

    /**
     * Void operation on the same scheme; the join point result is ignored and the method returns
     * after proceed().
     */
    public void generateScaPrimitiveMembrane(ComponentType type,
            java.lang.String membraneDefinition) throws FactoryException {
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }
        }
        try {
            ComponentFactory impl = (ComponentFactory) pushFcAndGet(
                    "component-factory", ComponentFactory.class, this);
            try {
				// METHODS[2] is generateScaPrimitiveMembrane.
				List<IntentHandler> handlers = intentHandlersMap
						.get(METHODS[2]);
				try {
					if (handlers.size() == 0) {
						impl.generateScaPrimitiveMembrane(type,
								membraneDefinition);return;
					} else {
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();
						IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
						ijp.init(handlers, compctx, itf, impl, METHODS[2],
								new Object[] { type, membraneDefinition });
						// Any value produced by the handler chain is discarded because the
						// operation returns nothing.
						ijp.proceed();
						return;
					}
				} catch (Throwable t) {
					if (t instanceof FactoryException) {
						throw (FactoryException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
            } finally {
                releaseFcAndPop(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) {
                    _lc.decrementFcInvocationCounter();
                } else {
                    _lc.fcInvocationCounter--;
                }
            }
        }
    }

    /**
     * Same scheme with a single argument; the join point receives a one-element argument array.
     */
    public Component createScaCompositeComponent(ComponentType type)
            throws FactoryException {
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }
        }
        try {
            ComponentFactory impl = (ComponentFactory) pushFcAndGet(
                    "component-factory", ComponentFactory.class, this);
            try {
				// METHODS[5] is createScaCompositeComponent, the last table entry.
				List<IntentHandler> handlers = intentHandlersMap
						.get(METHODS[5]);
				try {
					if (handlers.size() == 0) {
						return impl.createScaCompositeComponent(type);
					} else {
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();
						IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
						ijp.init(handlers, compctx, itf, impl, METHODS[5],
								new Object[] { type });
						return (Component) ijp.proceed();
					}
				} catch (Throwable t) {
					if (t instanceof FactoryException) {
						throw (FactoryException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
            } finally {
                releaseFcAndPop(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) {
                    _lc.decrementFcInvocationCounter();
                } else {
                    _lc.fcInvocationCounter--;
                }
            }
        }
    }

    /**
     * Void single-argument operation; it dispatches through the handlers for METHODS[3].
     */
    public void generateScaCompositeMembrane(ComponentType type)
            throws FactoryException {
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }
        }
        try {
            ComponentFactory impl = (ComponentFactory) pushFcAndGet(
                    "component-factory", ComponentFactory.class, this);
            try {
				// METHODS[3] is generateScaCompositeMembrane.
				List<IntentHandler> handlers = intentHandlersMap
						.get(METHODS[3]);
				try {
					if (handlers.size() == 0) {
						impl.generateScaCompositeMembrane(type);
						return;
					} else {
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();
						IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
						ijp.init(handlers, compctx, itf, impl, METHODS[3],
								new Object[] { type });
						ijp.proceed();
						return;
					}
				} catch (Throwable t) {
					if (t instanceof FactoryException) {
						throw (FactoryException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
            } finally {
                releaseFcAndPop(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) {
                    _lc.decrementFcInvocationCounter();
                } else {
                    _lc.fcInvocationCounter--;
                }
            }
        }
    }

    /**
     * Three-argument void operation using the handlers for METHODS[1].
     */
    public void generateMembrane(ComponentType type, String implementationType,
            java.lang.String definitionPath) throws FactoryException {
        synchronized (_lc) {
            if (_lc.fcState != 2) {
                _lc.incrementFcInvocationCounter();
            } else {
                _lc.fcInvocationCounter++;
            }
        }
        try {
            ComponentFactory impl = (ComponentFactory) pushFcAndGet(
                    "component-factory", ComponentFactory.class, this);
            try {
				// METHODS[1] is generateMembrane.
				List<IntentHandler> handlers = intentHandlersMap
						.get(METHODS[1]);
				try {
					if (handlers.size() == 0) {
						impl.generateMembrane(type, implementationType,
								definitionPath);
						return;
					} else {
						ReconfigurableComponentContext compctx = getFcCompCtxCtrlItf();
						Interface itf = getFcItf();
						IntentJoinPointImpl<ComponentFactory> ijp = new IntentJoinPointImpl<ComponentFactory>();
						ijp.init(handlers, compctx, itf, impl, METHODS[1],
								new Object[] { type, implementationType,
										definitionPath });
						ijp.proceed();
						return;
					}
				} catch (Throwable t) {
					if (t instanceof FactoryException) {
						throw (FactoryException) t;
					} else if (t instanceof RuntimeException) {
						throw (RuntimeException) t;
					} else {
						throw new TinfiRuntimeException(t);
					}
				}
            } finally {
                releaseFcAndPop(impl, false);
            }
        } finally {
            synchronized (_lc) {
                if (_lc.fcState != 2) {
                    _lc.decrementFcInvocationCounter();
                } else {
                    _lc.fcInvocationCounter--;
                }
            }
        }
    }

    // ------------------------------------------------------------------------
    // Business interface java method implementations for interceptor management
    // ------------------------------------------------------------------------

    /*
     * JAVA METHOD ATTRIBUTES FOR INTERCEPTION
     */

    private static java.lang.reflect.Method[] METHODS;

    static {

        try {
            // The position of each entry is its key throughout this class, for example index 4 for
            // createScaPrimitiveComponent. Reordering the array without updating the indexes in
            // the business methods would send calls through another operation's handlers and pass
            // a mismatched Method to the join point.
            METHODS = new java.lang.reflect.Method[] {
                    ComponentFactory.class.getMethod("createComponent",
                            new Class[] { ComponentType.class, String.class,
                                    String.class }),
                    ComponentFactory.class.getMethod("generateMembrane",
                            new Class[] { ComponentType.class, String.class,
                                    String.class }),
                    ComponentFactory.class.getMethod(
                            "generateScaPrimitiveMembrane",
                            new Class[] { ComponentType.class, String.class }),
                    ComponentFactory.class.getMethod(
                            "generateScaCompositeMembrane",
                            new Class[] { ComponentType.class }),
                    ComponentFactory.class.getMethod(
                            "createScaPrimitiveComponent",
                            new Class[] { ComponentType.class, String.class }),
                    ComponentFactory.class.getMethod(
                            "createScaCompositeComponent",
                            new Class[] { ComponentType.class }) };

        } catch (final java.lang.NoSuchMethodException e) {
            // A static initializer cannot throw a checked exception, so the lookup failure is
            // wrapped; loading the class then fails with ExceptionInInitializerError.
            throw new TinfiRuntimeException(e);
        }
    }
}
