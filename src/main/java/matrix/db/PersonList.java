package matrix.db;

import matrix.util.List;

/**
 * The <CODE>PersonList</CODE> class represents a list of persons.
 *
 *
 * @exclude
 */
public final class PersonList extends List<Person>
{

  /**
   * Creates a new <code>PersonList</code> object with the specified size
   * and increment.
   *
   * @param size       desired size
   * @param incr       increment
   */
  public PersonList(int size, int incr)
  {
    super(size);
  }

  /**
   * Creates a new <code>PersonList</code> object with the specified size.
   *
   * @param size       desired size
   */
  public PersonList(int size)
  {
    // getPersons passes the exact number of names it received.
    super(size);
  }

  /**
   * Creates a new <code>PersonList</code> object.
   *
   */
  public PersonList()
  {
    // Empty list using the superclass defaults.
    super();
  }
}
