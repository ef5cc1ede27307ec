package matrix.db;

import matrix.util.ListItr;

/**
 * The <CODE>PolicyItr</CODE> class represents an iterator for a policy list.
 *
 *
 * @exclude
 */
public final class PolicyItr extends ListItr<Policy>
{

  public PolicyItr(PolicyList list)
  {
    // Wraps the given list for typed iteration.
    super(list);
  }

  public Policy obj()
  {
    // Typed accessor that returns the current element as a Policy.
    return value();
  }
}
