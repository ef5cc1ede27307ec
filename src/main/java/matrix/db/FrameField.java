package matrix.db;

/**
 * The <CODE>FrameField</CODE> class represents a field of a frame with its value.
 */
public class FrameField
{
  private String _name;
  String _value;

  /**
   * Constructs a field with its value.
   *
   * @param name           the field's name
   * @param value          the field's value
   */
  public FrameField(String name, String value)
  {
    _name = name;
    _value = value;
  }

  /**
   * Gets the field's name.
   */
  public String getName()
  {
    return _name;
  }
}
