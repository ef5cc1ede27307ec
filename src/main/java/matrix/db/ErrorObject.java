package matrix.db;

import matrix.util.MatrixException;

/**
 * The <CODE>ErrorObject</CODE> class is the base of the admin objects that are opened and
 * closed on the server.
 */
public abstract class ErrorObject<T> extends BaseObject<T>
{
  /**
   * Default constructor.
   */
  public ErrorObject()
  {
  }

  /**
   * Constructs a new object with the specified name.
   *
   * @param name           Name
   */
  public ErrorObject(String name)
  {
    super(name);
  }

  /**
   * Opens this object in the specified context.
   *
   * @exception  MatrixException  if unable to open the object
   */
  public abstract void open(Context context) throws MatrixException;

  /**
   * Closes this object in the specified context.
   *
   * @exception  MatrixException  if unable to close the object
   */
  public abstract void close(Context context) throws MatrixException;

  /**
   * Gets the name of the image to be used when displaying this object.
   */
  public abstract String getImageName();

  /**
   * Gets the icon associated with this object.
   *
   * @exception  MatrixException  if unable to retrieve the icon
   */
  public abstract byte[] getIcon() throws MatrixException;
}
