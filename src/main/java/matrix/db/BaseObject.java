package matrix.db;

/**
 * The <CODE>BaseObject</CODE> class is the base of the named objects of this library. It keeps
 * the server handle an object holds between calls.
 */
public abstract class BaseObject<T>
{
  private String _name;
  private Object _object = null;

  /**
   * Constructs a new object with the specified name.
   *
   * @param name           Name
   */
  public BaseObject(String name)
  {
    _name = name;
  }

  /**
   * Default constructor.
   */
  public BaseObject()
  {
  }

  /**
   * Gets the name of this object.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Gets the server handle kept by this object, or null.
   */
  public Object getObject()
  {
    return _object;
  }

  /**
   * Keeps the specified server handle for later calls.
   *
   * @param object         the handle, or null to drop it
   */
  public void setObject(Object object)
  {
    _object = object;
  }

  /**
   * Gives the name, so lists can find an object by it.
   */
  public String toString()
  {
    return _name;
  }
}
