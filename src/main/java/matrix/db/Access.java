package matrix.db;

/**
 * The <CODE>Access</CODE> class holds the access mask of a user.
 */
public final class Access
{
  private long _mask;
  private String _user;

  /**
   * Constructs a new <CODE>Access</CODE> object.
   *
   * @param mask           the access mask
   * @param user           the user the mask is for
   */
  public Access(long mask, String user)
  {
    _mask = mask;
    _user = user;
  }

  /**
   * Gets the access mask.
   */
  public long getMask()
  {
    return _mask;
  }

  /**
   * Gets the user the mask is for.
   */
  public String getUser()
  {
    return _user;
  }
}
