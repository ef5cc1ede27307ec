package matrix.db;

import matrix.util.List;

/**
 * The <CODE>PolicyList</CODE> class represents a list of policies.
 *
 *
 * @exclude
 */
public final class PolicyList extends List<Policy>
{

  /**
   * Creates a new <code>PolicyList</code> object with the specified size
   * and increment.
   *
   * @param size       desired size
   * @param incr       increment
   */
  public PolicyList(int size, int incr)
  {
    super(size);
  }

  /**
   * Creates a new <code>PolicyList</code> object with the specified size.
   *
   * @param size       desired size
   */
  public PolicyList(int size)
  {
    // getPolicies passes the exact number of names it received.
    super(size);
  }

  /**
   * Creates a new <code>PolicyList</code> object.
   *
   */
  public PolicyList()
  {
    // Empty list using the superclass defaults.
    super();
  }
}
