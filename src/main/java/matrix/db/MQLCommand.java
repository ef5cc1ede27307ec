package matrix.db;

import matrix.util.MatrixException;

/**
 * The <CODE>MQLCommand</CODE> class runs a command on the server. <code>$1</code>,
 * <code>$2</code>... in the command stand for the arguments.
 */
public class MQLCommand
{
  private String _result = "";

  /**
   * Default constructor.
   */
  public MQLCommand()
  {
  }

  /**
   * Runs the specified command.
   *
   * @param command        the command
   * @param args           the values of $1, $2...
   * @return               true when the command ran
   * @exception  MatrixException  if the command fails
   */
  public boolean executeCommand(Context context, String command, String... args)
    throws MatrixException
  {
    _result = "";
    try
    {
      _result = context.getInterface().executeCommand(context.getSession(), command, args);
      return true;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets what the last command printed.
   */
  public String getResult()
  {
    return _result;
  }

  /**
   * Runs the specified command and gives what it printed.
   *
   * @param command        the command
   * @param args           the values of $1, $2...
   * @exception  MatrixException  if the command fails
   */
  public static String exec(Context context, String command, String... args)
    throws MatrixException
  {
    MQLCommand mql = new MQLCommand();
    mql.executeCommand(context, command, args);
    return mql.getResult();
  }
}
