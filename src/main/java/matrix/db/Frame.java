package matrix.db;

import com.matrixone.jdl.bosFrameSt;

/**
 * The <CODE>Frame</CODE> class represents a frame of a wizard or frame program.
 */
public class Frame
{
  private String _name;

  /**
   * Constructs a frame from the server's frame struct.
   */
  Frame(bosFrameSt frame)
  {
    _name = frame.name;
  }

  /**
   * Gets the frame's name.
   */
  public String getName()
  {
    return _name;
  }
}
