package matrix.util;

import java.util.Vector;

/**
 * The <CODE>List</CODE> class is the base of the typed lists of this library.
 */
public class List<T> extends Vector<T>
{
  /**
   * Creates an empty list.
   */
  public List()
  {
    super();
  }

  /**
   * Creates an empty list with room for the specified number of elements.
   *
   * @param initialCapacity  the number of elements to make room for
   */
  public List(int initialCapacity)
  {
    super(initialCapacity);
  }

  /**
   * Creates a list holding the elements of the specified list.
   *
   * @param list           the list to copy
   */
  public List(List<T> list)
  {
    super(list);
  }

  /**
   * Gets this list as a typed list that a for-each loop can walk.
   */
  public java.util.List<T> getTypedList()
  {
    return this;
  }

  /**
   * Gets the first element whose name is the specified name.
   *
   * @param name           the name to look for
   * @return               the element, or null if none has that name
   */
  protected T _find(String name)
  {
    for (T element : this)
    {
      if (element != null && element.toString().equals(name))
        return element;
    }
    return null;
  }
}
