package matrix.util;

/**
 * The <CODE>StringList</CODE> class represents a list of strings.
 */
public class StringList extends List<String>
{
  /**
   * Creates an empty list.
   */
  public StringList()
  {
    super();
  }

  /**
   * Creates an empty list with room for the specified number of strings.
   *
   * @param initialCapacity  the number of strings to make room for
   */
  public StringList(int initialCapacity)
  {
    super(initialCapacity);
  }
}
