package matrix.db;

/**
 * The <CODE>User</CODE> class is the base of persons, roles and groups.
 */
public abstract class User extends BaseObject<User>
{
  /**
   * Default constructor.
   */
  public User()
  {
  }

  /**
   * Constructs a new user with the specified name.
   *
   * @param name           Name
   */
  public User(String name)
  {
    super(name);
  }
}
