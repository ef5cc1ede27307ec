package matrix.db;

import com.matrixone.jdl.bosAssignmentSt;
import com.matrixone.jdl.bosPerson;
import com.matrixone.jdl.bosPersonAttrbSt;

import matrix.util.MatrixException;

/**
 * The <CODE>Person</CODE> class represents a person in a Matrix database.
 *
 * @exclude
 */
public final class Person extends User
{
  /**
   * Set only by open and by getAssignments(context, open), and cleared by close.
   * getAssignments(Context) and getIcon read it directly, so they throw NullPointerException until
   * one of those has run.
   */
  private bosPersonAttrbSt _attribs = null;
  /**
   * These four flags are copied from _attribs on each open. They read false before the first open
   * and keep their last values after close.
   */
  private boolean _isBusinessAdmin = false;
  private boolean _isSystemAdmin = false;
  private boolean _isFullUser = false;
  private boolean _isReviewer = false;

  /**
   * Default constructor.
   *
   */
  public Person()
  {
  }

  /**
   * Constructs a new <CODE>Person</CODE> object with the specified name.
   *
   * @param name           Name
   */
  public Person(String name)
  {
    super(name);
  }

  /**
   * Gets a list of all the persons known to this object's context. 
   *
   * @exception  MatrixException  if unable to retrieve the object
   */
  public static PersonList getPersons(Context context) throws MatrixException
  {
    // Same as getPersons(context, false).
    return getPersons(context, false);
  }

  /**
   * Gets a list of persons known to this object's context. 
   *
   * @param inv            specifies the membership in the list   
   * @exception  MatrixException  if unable to retrieve the object
   */
  public static PersonList getPersons(Context context, boolean inv) 
    throws MatrixException
  {
    try
    {
      String[] view = 
        context.getInterface().allocPerson(context.getSession()).
          list(context.getSession(), inv);
      // The list is sized to the exact number of names returned, and one Person is added per name
      // in the order received.
      PersonList list = new PersonList(view.length);
      for (int i=0; i<view.length; i++)
        list.add(new Person(view[i]));
      return list;
    }
    catch (Exception e)
    {
      // Every failure, unchecked ones included, is rewrapped with only e.toString(), so the
      // original stack trace is not carried along.
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Opens this person in the specified context and gets its list
   * of assignments. 
   *
   * @param open           flag passed on when opening the person 
   * @exception  MatrixException  if unable to retrieve the object
   */
  public UserList getAssignments(Context context, boolean open) 
    throws MatrixException
  {
    try
    {
      // Opens through the cached bosPerson handle and refreshes the flags before the assignments
      // are read, so the overload called below sees this data.
      _attribs = getPerson(context).open(context.getSession(), getName(), open);
      _isBusinessAdmin = _attribs.isBusinessAdmin;
      _isSystemAdmin   = _attribs.isSystemAdmin;
      _isFullUser      = _attribs.isFullUser;
      _isReviewer      = _attribs.isReviewer;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return getAssignments(context);
  }

  /**
   * Gets a list of assignments for this object's context . 
   *
   * @exception  MatrixException  if unable to retrieve the object
   */
  public UserList getAssignments(Context context) throws MatrixException
  {
    // Needs _attribs from a prior open. After close it is null and this line throws
    // NullPointerException.
    bosAssignmentSt[] assignments = _attribs.assignments;
    UserList list = new UserList(assignments.length);
    for (int i=0; i<assignments.length; i++)
    {
      // One assignment entry may carry a group, a role, both or neither. Null and empty names are
      // skipped, so an entry with both adds two users, the group first.
      if (assignments[i].group != null)
      {
        String name = assignments[i].group;
        if (name.length() > 0)
          list.add(new Group(name));
      }
      if (assignments[i].role != null)
      {
        String name = assignments[i].role;
        if (name.length() > 0)
          list.add(new Role(name));
      }
    }
    return list;
  }

  /**
   * Opens this object in the specified context. 
   *
   * @exception  MatrixException  if unable to open the object
   */
  public void open(Context context) throws MatrixException
  {
    try
    {
      _attribs = getPerson(context).open(context.getSession(), getName(), true);
      _isBusinessAdmin = _attribs.isBusinessAdmin;
      _isSystemAdmin   = _attribs.isSystemAdmin;
      _isFullUser      = _attribs.isFullUser;
      _isReviewer      = _attribs.isReviewer;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Closes this object in the specified context. 
   *
   * @exception  MatrixException  if unable to close the object
   */
  public void close(Context context) throws MatrixException
  {
    // Drops the handle and attributes only. The next getPerson call allocates a new handle, and
    // the flags keep their values.
    setObject(null);
    _attribs = null;
  }

  /**
   * Allocates a bosPerson on first use and stores it with setObject, so later calls reuse the same
   * handle until close.
   */
  private bosPerson getPerson(Context context) throws Exception
  {
    bosPerson person = (bosPerson)getObject();
    if (person == null)
    {
      person = context.getInterface().allocPerson(context.getSession());
      setObject(person);
    }
      
    return person;
  }

  /**
   * Gets the name of the image to be used when displaying this object. 
   *
   */
  public String getImageName()
  {
    // For the name "test" this gives "person.test".
    return "person." + getName();
  }

  /**
   * Gets the string that is used to sort elements of this type. 
   *
   */
  public String getSortString()
  {
    // The sort key is the image name, so it is also "person." followed by the name.
    return getImageName();
  }

  /**
   * Indicates if the person represented by this object is a 
   * business administrator. 
   *
   */
  public boolean isBusinessAdmin()
  {
    return _isBusinessAdmin;
  }

  /**
   * Indicates if the person represented by this object is a 
   * system administrator. 
   *
   */
  public boolean isSystemAdmin()
  {
    return _isSystemAdmin;
  }

  /**
   * Indicates if the person represented by this object is a 
   * full user. 
   *
   */
  public boolean isFullUser()
  {
    return _isFullUser;
  }

  /**
   * Indicates if the person represented by this object is a reviewer. 
   *
   */
  public boolean isReviewer()
  {
    return _isReviewer;
  }

  /**
   * Gets the icon associated with this object. 
   *
   */
  public byte[] getIcon()
  {
    // Returns the array held in _attribs itself, not a copy. Needs a prior open.
    return _attribs.icon;
  }

  /**
   * Gets the access mask for the specified context.
   *
   * @param context        Context
   * @return               Access
   * @exception  MatrixException  if unable to retrieve the object
   */
  public static Access getAccessMask(Context context) throws MatrixException
  {
    try
    {
      // Static, so a new handle is allocated here rather than a cached one.
      bosPerson person = context.getInterface().allocPerson(context.getSession());
      // The mask is for context.getUser(), the session's user, not for any Person instance.
      return new Access(person.getAccessMask(
        context.getSession(), context.getUser()), context.getUser());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Indicates if the person represented by this object is assigned 
   * to the specified user. 
   *
   */
  public boolean isAssigned(Context context, String user) throws MatrixException
  {
    try
    {
      return getPerson(context).isAssigned(context.getSession(), getName(), user);
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets a list of all roles that this person has and inherits by
   * virtue of group assignment or via any inherited assignments.
   *
   * @return RoleList
   * @exception MatrixException  if error occurs 
   */
  public RoleList getIndirectSecurityContexts (Context context)
    throws MatrixException
  {
    // Defaults ignoreCache to false.
    return getIndirectSecurityContexts (context, false);
  }

  /**
   * Gets a list of all roles that this person has and inherits by
   * virtue of group assignment or via any inherited assignments.
   *
   * @param ignoreCache    Ignore the cache
   * @return               RoleList
   * @exception  MatrixException  if unable to retrieve the object
   */
  public RoleList getIndirectSecurityContexts (Context context, boolean ignoreCache)
    throws MatrixException
  {
    try
    {
      // ignoreCache is passed straight through to the server call.
      String[] view = getPerson(context).getIndirectSecurityContexts(
        context.getSession(), getName(), ignoreCache);
      RoleList list = new RoleList(view.length);
      for (int i=0; i<view.length; i++)
        list.add(new Role(view[i]));
      return list;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }
}
