package matrix.db;

import matrix.util.ListItr;

/**
 * The <CODE>PersonItr</CODE> class represents an iterator for a person list.
 *
 *
 * @exclude
 */
public final class PersonItr extends ListItr<Person>
{

  public PersonItr(PersonList list)
  {
    super(list);
  }

  /**
   * Typed accessor that returns the current element as a Person.
   */
  public Person obj()
  {
    return value();
  }
}
