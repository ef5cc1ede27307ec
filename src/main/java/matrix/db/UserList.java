package matrix.db;

import matrix.util.List;

/**
 * The <CODE>UserList</CODE> class represents a list of users.
 */
public final class UserList extends List<User>
{
  /**
   * Creates a new <code>UserList</code> object with the specified size.
   *
   * @param size       desired size
   */
  public UserList(int size)
  {
    super(size);
  }
}
