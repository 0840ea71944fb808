package org.ow2.frascati.component.factory.impl;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.osoa.sca.annotations.Property;
import org.ow2.frascati.component.factory.api.ComponentFactory;
import org.ow2.frascati.component.factory.api.FactoryException;
import org.ow2.frascati.component.factory.api.MembraneGeneration;
import org.ow2.frascati.component.factory.api.TypeFactory;
import org.ow2.frascati.util.FrascatiClassLoader;

/**
 * Content of the "factory" primitive. It makes Fractal types, generates and compiles the
 * factory classes of SCA membranes (one generation session at a time), and creates components
 * with them, generating a factory class the first time it is needed.
 */
public class ComponentFactoryImpl
  implements  ComponentFactory, TypeFactory, MembraneGeneration
{
  /**
   * Controller interfaces of the generated membranes, in the order of the factories' full types.
   * Entries with a third element belong to composites only.
   */
  private static final String[][] CONTROLLER_ITFS = {
    {"component", "org.objectweb.fractal.api.Component"},
    {"sca-component-controller", "org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext"},
    {"binding-controller", "org.objectweb.fractal.api.control.BindingController", "composite"},
    {"content-controller", "org.objectweb.fractal.api.control.ContentController", "composite"},
    {"super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier"},
    {"lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator"},
    {"name-controller", "org.objectweb.fractal.api.control.NameController"},
    {"sca-intent-controller", "org.ow2.frascati.tinfi.control.intent.SCABasicIntentController"},
    {"sca-property-controller", "org.ow2.frascati.tinfi.control.property.SCAPropertyController"}
  };

  /** Injected by the sca-property-controller. */
  @Property(name="sca-composite-membrane")
  private String scaCompositeMembrane;

  /**
   * The membrane name for primitives, injected like scaCompositeMembrane. Both fields stay null
   * until they are injected.
   */
  @Property(name="sca-primitive-membrane")
  private String scaPrimitiveMembrane;

  /** Loads the factory classes that this factory generates; each session adds its output to it. */
  private final FrascatiClassLoader classLoader = new FrascatiClassLoader(ComponentFactoryImpl.class.getClassLoader());

  /** The loader of the open session; null when no session is open. */
  private FrascatiClassLoader sessionLoader;

  /** The output directory of the open session, or of the last one once it is closed. */
  private File outputDirectory;

  /** The Java sources that close() compiles: the generated factories and the added sources. */
  private final List<String> javaSources = new ArrayList<String>();

  // --------------------------------------------------------------------------
  // Implementation of the TypeFactory interface
  // --------------------------------------------------------------------------

  public ComponentType createComponentType(InterfaceType[] interfaceTypes)
    throws FactoryException
  {
    // Julia's InstantiationException is rethrown as a FactoryException, with the original kept as
    // the cause.
    try {
      return new BasicComponentType(interfaceTypes);
    }
     catch (InstantiationException e) {
      throw new FactoryException(e.getMessage(), e);
    }
  }

  public InterfaceType createInterfaceType(String itfName,String signature,boolean isFcClientItf,boolean isFcOptionalItf,boolean isFcCollectionItf)
  {
    return new BasicInterfaceType(itfName, signature, isFcClientItf, isFcOptionalItf, isFcCollectionItf);
  }

  // --------------------------------------------------------------------------
  // Implementation of the MembraneGeneration interface
  // --------------------------------------------------------------------------

  public synchronized String getOutputDirectory()
  {
    // Null before the first open. After close it still names the directory of the last session.
    return outputDirectory == null ? null : outputDirectory.getPath();
  }

  /**
   * Only one session may be open at a time. Sources added before open are dropped, because the
   * list is cleared here.
   */
  public synchronized void open(FrascatiClassLoader loader)
    throws FactoryException
  {
    // This check comes before anything changes, so the open session keeps its directory and
    // loader.
    if (sessionLoader != null) {
      throw new FactoryException("A membrane generation session is already open in " + outputDirectory);
    }
    // Each session gets a new temporary directory. If the directory cannot be created, no session
    // is opened.
    try {
      outputDirectory = Files.createTempDirectory("membranes").toFile();
    }
     catch (IOException e) {
      throw new FactoryException("Cannot create the output directory: " + e.getMessage(), e);
    }
    sessionLoader = loader;
    javaSources.clear();
  }

  /**
   * This is a file path, not source text: close passes the list to the compiler as file names.
   */
  public synchronized void addJavaSource(String javaSource)
  {
    javaSources.add(javaSource);
  }

  /**
   * Writes the source of the factory class of a component of this type and membrane into the
   * output directory: a composite when implementation is null, else a primitive whose content is
   * a new instance of implementation.
   */
  public synchronized void generate(ComponentType type,String implementation,String membrane)
    throws FactoryException
  {
    boolean composite = implementation == null;
    String className = factoryClassName(type, membrane, implementation);
    List<String> businessItfs = new ArrayList<String>();
    List<String> fullItfs = new ArrayList<String>();
    // Primitives take only the two-element entries (seven of nine), while composites take all
    // nine, in table order.
    for (String[] controller : CONTROLLER_ITFS) {
      if (composite || controller.length == 2) {
        fullItfs.add(itfType(controller[0], controller[1], false, false, false));
      }
    }
    StringBuilder itfs = new StringBuilder();
    for (InterfaceType itf : type.getFcInterfaceTypes()) {
      String name = itf.getFcItfName();
      String sig = itf.getFcItfSignature();
      boolean client = itf.isFcClientItf();
      // The same expression feeds factoryClassName's key and the type of the external interface.
      String literal = itfType(name, sig, client, itf.isFcOptionalItf(), itf.isFcCollectionItf());
      businessItfs.add(literal);
      // Server: the external interface forwards to the content; a composite's internal twin is the
      // client side its sub-components are bound to. Client: the reverse, with no delegate until
      // the interface is bound.
      itfs.append("    intercept = new ").append(sig).append(composite ? "InterceptorSCAIntent" : "InterceptorSCALCb56bb98SCACCIntent").append("();\n");
      itfs.append("    ic.controllers.add(intercept);\n");
      if (!client) {
        itfs.append("    ((org.objectweb.fractal.julia.Interceptor) intercept).setFcItfDelegate(content);\n");
      }
      itfs.append("    proxy = new ").append(sig).append(client ? "FcOutItf" : "FcInItf").append("(proxyForCompCtrl, \"").append(name).append("\", ").append(literal).append(", false, intercept);\n");
      itfs.append("    ic.interfaces.put(\"").append(name).append("\", proxy);\n");
      itfs.append("    ((org.ow2.frascati.tinfi.TinfiComponentInterceptor) intercept).setFcItf(proxy);\n");
      // The internal twin flips the client flag and is built with the internal flag true. It is
      // optional only when the external one is an optional client, and it is never a collection.
      if (composite) {
        itfs.append("    ic.internalInterfaces.put(\"").append(name).append("\", new ").append(sig).append(client ? "FcInItf" : "FcOutItf").append("(proxyForCompCtrl, \"").append(name).append("\", ")
            .append(itfType(name, sig, !client, client && itf.isFcOptionalItf(), false)).append(", true, intercept));\n");
      }
    }
    // In the full type the controllers come first and the business interfaces after them.
    fullItfs.addAll(businessItfs);

    // No dot (-1) means no package, and the whole name becomes the simple name. For example,
    // "a.b.XFCy" gives package "a.b" and class "XFCy".
    int dot = className.lastIndexOf('.');
    String content = composite ? "null" : "\"" + implementation + "\"";
    StringBuilder src = new StringBuilder();
    if (dot > 0) {
      src.append("package ").append(className, 0, dot).append(";\n\n");
    }
    src.append("/** Factory of the ").append(membrane).append(" membrane, generated by ComponentFactoryImpl. */\n");
    // The class bralara.generated.<membrane> must be on the compile class path.
    src.append("public class ").append(className.substring(dot + 1)).append(" extends bralara.generated.").append(membrane).append(" implements org.objectweb.fractal.juliac.runtime.Factory {\n\n");
    src.append("  public org.objectweb.fractal.api.Type getFcInstanceType() {\n");
    src.append("    try {\n      return ").append(componentType(businessItfs)).append(";\n");
    src.append("    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {\n");
    src.append("      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);\n    }\n  }\n\n");
    src.append("  public Object getFcControllerDesc() {\n    return \"").append(membrane).append("\";\n  }\n\n");
    src.append("  public Object getFcContentDesc() {\n    return ").append(content).append(";\n  }\n\n");
    src.append("  public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {\n");
    // Binary names of nested classes become source names, so "p.Outer$Inner" yields "new
    // p.Outer.Inner()". The class needs an accessible no-argument constructor.
    src.append("    return ").append(composite ? "null" : "new " + implementation.replace('$', '.') + "()").append(";\n  }\n\n");
    src.append("  public org.objectweb.fractal.api.Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {\n");
    src.append("    return newFcInstance(newFcContent());\n  }\n\n");
    src.append("  public org.objectweb.fractal.api.Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {\n");
    src.append("    org.objectweb.fractal.julia.InitializationContext ic = newFcInitializationContext(content);\n");
    // Composites hold no content, whatever newFcInitializationContext put there.
    if (composite) {
      src.append("    ic.content = null;\n");
    }
    // This is read before any business interface is registered, and it is the handle the factory
    // returns.
    src.append("    org.objectweb.fractal.api.Component proxyForCompCtrl = (org.objectweb.fractal.api.Component) ic.interfaces.get(\"component\");\n");
    src.append("    ic.type = ").append(componentType(fullItfs)).append(";\n");
    src.append("    Object intercept;\n    org.objectweb.fractal.api.Interface proxy;\n");
    src.append(itfs);
    // All interface code must come before initFcController, which initialises the registered
    // interceptors.
    src.append("    initFcController(ic);\n    return proxyForCompCtrl;\n  }\n}\n");

    // The class name maps to a path: "a.b.C" becomes a/b/C.java under the output directory.
    File file = new File(outputDirectory, className.replace('.', File.separatorChar) + ".java");
    try {
      Files.createDirectories(file.getParentFile().toPath());
      Files.write(file.toPath(), src.toString().getBytes(StandardCharsets.UTF_8));
    }
     catch (IOException e) {
      throw new FactoryException("Cannot write " + file + ": " + e.getMessage(), e);
    }
    // Registered here so that close compiles it together with the added sources.
    javaSources.add(file.getPath());
  }

  /**
   * Compiles the session's sources into the output directory and adds it to the session loader.
   * The session ends whether or not the compilation succeeds.
   */
  public synchronized void close()
    throws FactoryException
  {
    // With no sources nothing is compiled, but the directory is still added to the loader.
    try {
      if (!javaSources.isEmpty()) {
        compile();
      }
      // This is reached only after a successful compilation, so a failed session never adds its
      // directory.
      sessionLoader.addUrl(outputDirectory.toURI().toURL());
    }
     catch (IOException | URISyntaxException e) {
      // A FactoryException from compile is not caught here and propagates unchanged.
      throw new FactoryException("Cannot compile the membranes in " + outputDirectory + ": " + e.getMessage(), e);
    }
     finally {
      // This runs on failure too, so a new session can open afterwards. outputDirectory is kept
      // for getOutputDirectory.
      sessionLoader = null;
      javaSources.clear();
    }
  }

  // --------------------------------------------------------------------------
  // Implementation of the ComponentFactory interface
  // --------------------------------------------------------------------------

  public synchronized void generateMembrane(ComponentType componentType,String componentName,String implementationClass)
    throws FactoryException
  {
    // Uses this factory's own loader, so createComponent finds the compiled class there. This
    // fails if another session is open on this instance.
    open(classLoader);
    try {
      generate(componentType, implementationClass, componentName);
    }
     finally {
      // close runs even when generate fails. An exception from close then replaces the one from
      // generate.
      close();
    }
  }

  public void generateScaPrimitiveMembrane(ComponentType componentType,String implementationClass)
    throws FactoryException
  {
    // The membrane name is passed as componentName, which generateMembrane uses as the membrane.
    generateMembrane(componentType, scaPrimitiveMembrane, implementationClass);
  }

  public void generateScaCompositeMembrane(ComponentType componentType)
    throws FactoryException
  {
    generateMembrane(componentType, scaCompositeMembrane, null);
  }

  /** Loads the factory class of this type and membrane, generating it when it is missing. */
  public synchronized Component createComponent(ComponentType componentType,String componentName,String implementationClass)
    throws FactoryException
  {
    // The name is computed the same way generate computes it, so loadClass finds the generated
    // class.
    String className = factoryClassName(componentType, componentName, implementationClass);
    try {
      Class<?> factoryClass;
      try {
        factoryClass = classLoader.loadClass(className);
      }
       catch (ClassNotFoundException e) {
        // Generation happens only on the first miss. A second miss after compiling ends as a
        // ClassNotFoundException, which is wrapped below.
        generateMembrane(componentType, componentName, implementationClass);
        factoryClass = classLoader.loadClass(className);
      }
      // Every call makes a new factory instance and a new component.
      return ((Factory) factoryClass.getDeclaredConstructor().newInstance()).newFcInstance();
    }
     catch (ReflectiveOperationException | InstantiationException | LinkageError e) {
      throw new FactoryException("Cannot create a component with " + className + ": " + e, e);
    }
  }

  public Component createScaPrimitiveComponent(ComponentType componentType,String implementationClass)
    throws FactoryException
  {
    return createComponent(componentType, scaPrimitiveMembrane, implementationClass);
  }

  public Component createScaCompositeComponent(ComponentType componentType)
    throws FactoryException
  {
    return createComponent(componentType, scaCompositeMembrane, null);
  }

  // --------------------------------------------------------------------------
  // Generation helpers
  // --------------------------------------------------------------------------

  /**
   * bralara.generated.<membrane>FC<hex> for a composite, <implementation>FC<membrane>FC<hex> for a
   * primitive, where hex depends only on the names, signatures and flags of the type's interfaces.
   */
  private static String factoryClassName(ComponentType type, String membrane, String implementation)
  {
    // Interface order counts: the same interfaces in another order give a different key.
    StringBuilder key = new StringBuilder();
    for (InterfaceType itf : type.getFcInterfaceTypes()) {
      key.append(itfType(itf.getFcItfName(), itf.getFcItfSignature(), itf.isFcClientItf(), itf.isFcOptionalItf(), itf.isFcCollectionItf()));
    }
    // The 32-bit hash is printed as eight hex digits, with negative values in two's complement.
    // For example, -1 gives "ffffffff" and 255 gives "000000ff".
    String hex = String.format("%08x", key.toString().hashCode());
    // For example, implementation "p.Impl" with membrane "scaPrimitive" gives
    // "p.ImplFCscaPrimitiveFC<hex>", which lies in the implementation's package.
    return (implementation == null ? "bralara.generated." : implementation + "FC") + membrane + "FC" + hex;
  }

  /** The Java expression of an interface type. */
  private static String itfType(String name, String signature, boolean client, boolean optional, boolean collection)
  {
    // Name and signature go into string literals unescaped, so they must contain no quote or
    // backslash.
    return String.format("new org.objectweb.fractal.julia.type.BasicInterfaceType(\"%s\", \"%s\", %b, %b, %b)", name, signature, client, optional, collection);
  }

  /** The Java expression of a component type made of these interface type expressions. */
  private static String componentType(List<String> itfTypes)
  {
    // An empty list still yields a valid empty array expression.
    return "new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {\n        "
        + String.join(",\n        ", itfTypes) + "})";
  }

  private void compile()
    throws IOException, URISyntaxException, FactoryException
  {
    JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
    DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
    try (StandardJavaFileManager fileManager = compiler.getStandardFileManager(diagnostics, null, StandardCharsets.UTF_8)) {
      // Classes land in package folders under the output directory, which is the root that close
      // adds to the loader. Annotation processing is off.
      List<String> options = Arrays.asList("-d", outputDirectory.getPath(), "-classpath", classPath(), "-proc:none");
      Iterable<? extends JavaFileObject> units = fileManager.getJavaFileObjectsFromStrings(javaSources);
      // On failure every diagnostic is added to the message.
      if (!compiler.getTask(null, fileManager, diagnostics, options, null, units).call()) {
        StringBuilder message = new StringBuilder("Compilation of the membranes failed:");
        for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
          message.append('\n').append(diagnostic);
        }
        throw new FactoryException(message.toString());
      }
    }
  }

  /**
   * The class path of the running JVM plus the URLs of the URL class loaders from the session
   * loader up, so that the caller's classes are found under a test runner or an exec launcher.
   */
  private String classPath()
    throws URISyntaxException
  {
    // Insertion order keeps the JVM class path first, and duplicate entries are dropped.
    Set<String> entries = new LinkedHashSet<String>(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
    // Walks from the session loader up to the root. With no session loader, nothing is added.
    for (ClassLoader loader = sessionLoader; loader != null; loader = loader.getParent()) {
      if (loader instanceof URLClassLoader) {
        for (URL url : ((URLClassLoader) loader).getURLs()) {
          // Only file URLs are kept, because the compiler needs local paths.
          if ("file".equals(url.getProtocol())) {
            entries.add(new File(url.toURI()).getPath());
          }
        }
      }
    }
    return String.join(File.pathSeparator, entries);
  }
}
