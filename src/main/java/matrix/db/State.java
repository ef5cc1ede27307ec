package matrix.db;

/**
 * The <CODE>State</CODE> class represents a state of a business object.
 */
public class State
{
  private String _name;

  /**
   * Constructs a new <CODE>State</CODE> with the specified name.
   *
   * @param name           Name
   */
  public State(String name)
  {
    _name = name;
  }

  /**
   * Gets the name.
   */
  public String getName()
  {
    return _name;
  }
}
