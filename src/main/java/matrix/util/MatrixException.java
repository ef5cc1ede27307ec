package matrix.util;

/**
 * The <CODE>MatrixException</CODE> class is thrown when a call to the server fails.
 */
public class MatrixException extends Exception
{
  /**
   * Constructs a new <CODE>MatrixException</CODE> with the specified message.
   *
   * @param message        the text of the failure
   */
  public MatrixException(String message)
  {
    super(message);
  }
}
