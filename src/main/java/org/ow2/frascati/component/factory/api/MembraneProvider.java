package org.ow2.frascati.component.factory.api;

// --------------------------------------------------------------------------
// Internal interface MembraneProvider.
// --------------------------------------------------------------------------

/**
 * Internal interface
 *   This interface provides information about 
 *   the membrane composite.
 */
@org.osoa.sca.annotations.Service
public interface MembraneProvider 
{
  /**
   * @return the membrane names.
   */
  public java.lang.String[] getMembraneNames();

  /**
   * @return the membrane description.
   */
  public java.lang.String getMembraneDescription();

  /**
   * @return the class corresponding to the membrane composite.
   */
  public java.lang.Class<?> getMembraneClass();
}
