package matrix.db;

/**
 * The <CODE>StateRequirement</CODE> class represents a state requirement of a policy.
 */
public class StateRequirement
{
  private String _name;

  /**
   * Constructs a new <CODE>StateRequirement</CODE> with the specified name.
   *
   * @param name           Name
   */
  public StateRequirement(String name)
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
