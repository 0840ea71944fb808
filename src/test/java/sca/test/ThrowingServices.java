/*
 * Serves as content for the primitive in ComponentFactoryTest. A test can tell from the
 * exception's class and message which method a call reached. Because every method throws at once,
 * no call ever reaches real work. The three getComposite overloads share one message, so a message
 * identifies the method name but not the overload.
 */
package sca.test;

import java.net.URL;

import javax.xml.namespace.QName;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.bf.BindingFactoryPlugin;
import org.objectweb.fractal.bf.PluginNotFoundException;
import org.objectweb.fractal.bf.PluginResolver;
import org.ow2.frascati.assembly.factory.api.CompositeManager;
import org.ow2.frascati.assembly.factory.api.ManagerException;
import org.ow2.frascati.assembly.factory.api.ProcessingContext;
import org.ow2.frascati.assembly.factory.api.Processor;
import org.ow2.frascati.assembly.factory.api.ProcessorException;

/**
 * The content of a test primitive: each method throws the exception it declares, or an
 * IllegalStateException when it declares none, with its own name as the message.
 */
public class ThrowingServices implements Processor<Object>, PluginResolver, CompositeManager {
  /**
   * Declares no checked exception, so IllegalStateException is what the test expects when
   * getExceptionTypes is empty.
   */
  public String getProcessorID() {
    throw new IllegalStateException("getProcessorID");
  }

  /**
   * Each Processor phase throws ProcessorException, which the test expects as the first declared
   * exception.
   */
  public void check(Object element, ProcessingContext context) throws ProcessorException {
    throw new ProcessorException(element, "check");
  }

  public void generate(Object element, ProcessingContext context) throws ProcessorException {
    throw new ProcessorException(element, "generate");
  }

  public void instantiate(Object element, ProcessingContext context) throws ProcessorException {
    throw new ProcessorException(element, "instantiate");
  }

  public void complete(Object element, ProcessingContext context) throws ProcessorException {
    throw new ProcessorException(element, "complete");
  }

  /**
   * The only PluginResolver method. It throws the PluginNotFoundException it declares.
   */
  public BindingFactoryPlugin<?, ?> resolvePlugin(String pluginIdentifier) throws PluginNotFoundException {
    throw new PluginNotFoundException("resolvePlugin");
  }

  /**
   * All three overloads carry getComposite, matching method.getName() for each of them.
   */
  public Component getComposite(String name) throws ManagerException {
    throw new ManagerException("getComposite");
  }

  public Component getComposite(String name, URL[] urls) throws ManagerException {
    throw new ManagerException("getComposite");
  }

  public Component getComposite(QName qname) throws ManagerException {
    throw new ManagerException("getComposite");
  }

  public Component[] getContribution(String name) throws ManagerException {
    throw new ManagerException("getContribution");
  }

  public Component processComposite(QName qname, ProcessingContext context) throws ManagerException {
    throw new ManagerException("processComposite");
  }

  public void addComposite(Component composite) throws ManagerException {
    throw new ManagerException("addComposite");
  }

  public void removeComposite(String name) throws ManagerException {
    throw new ManagerException("removeComposite");
  }

  /**
   * Declares nothing, so it throws IllegalStateException. CompositeFactoriesTest uses a bound
   * target that fails the same way for this method.
   */
  public String[] getCompositeNames() {
    throw new IllegalStateException("getCompositeNames");
  }

  public Component[] getComposites() {
    throw new IllegalStateException("getComposites");
  }

  public Component getTopLevelDomainComposite() {
    throw new IllegalStateException("getTopLevelDomainComposite");
  }
}
