package matrix.util;

/**
 * The <CODE>ListItr</CODE> class is the base of the iterators over the lists of this library.
 * It starts before the first element.
 */
public class ListItr<T>
{
  private List<T> _list;
  private int _pos = -1;

  /**
   * Creates an iterator over the specified list.
   *
   * @param list           the list to walk
   */
  public ListItr(List<T> list)
  {
    _list = list;
  }

  /**
   * Moves to the next element.
   *
   * @return               true if there is an element there
   */
  public boolean next()
  {
    if (_pos < _list.size())
      _pos++;
    return _pos < _list.size();
  }

  /**
   * Gets the element at the current position.
   */
  public T value()
  {
    return _list.get(_pos);
  }

  /**
   * Gets the element at the current position.
   */
  public T obj()
  {
    return value();
  }
}
