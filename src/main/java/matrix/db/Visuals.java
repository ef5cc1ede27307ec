package matrix.db;

import com.matrixone.jdl.bosActiveVisualsSt;

/**
 * The <CODE>Visuals</CODE> class represents the visuals a caller applies to the objects a server
 * call returns.
 */
public class Visuals
{
  /**
   * Default constructor.
   */
  public Visuals()
  {
  }

  /**
   * Gets the active visuals in the form the server takes.
   */
  public bosActiveVisualsSt getActiveVisuals()
  {
    return new bosActiveVisualsSt();
  }

  /**
   * Gets an empty set of visuals in the form the server takes.
   */
  public static bosActiveVisualsSt getEmptyVisuals()
  {
    return new bosActiveVisualsSt();
  }
}
