package matrix.db;

/**
 * The <CODE>Group</CODE> class represents a group in the database.
 */
public final class Group extends User
{
  /**
   * Constructs a new <CODE>Group</CODE> object with the specified name.
   *
   * @param name           Name
   */
  public Group(String name)
  {
    super(name);
  }
}
