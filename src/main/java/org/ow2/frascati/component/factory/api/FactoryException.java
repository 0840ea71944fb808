package org.ow2.frascati.component.factory.api;

import org.ow2.frascati.util.FrascatiException;

/**
 * Exception of the component factory.
 */
public class FactoryException extends FrascatiException
{
  /**
   * Fixed serialization id; changing it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 6120454876102617813L;

  /**
   * @param message the message.
   */
  public FactoryException(String message)
  {
    super(message);
  }

  /**
   * @param message the message.
   * @param cause the cause.
   */
  public FactoryException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
