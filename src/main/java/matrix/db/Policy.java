package matrix.db;

import com.matrixone.jdl.bosPolicy;
import com.matrixone.jdl.bosPolicyAttrbSt;
import com.matrixone.jdl.bosStateRequirementSt;

import matrix.util.MatrixException;

/**
 * The <CODE>Policy</CODE> class represents a policy in a Matrix database.
 *
 * @exclude
 */
public final class Policy extends ErrorObject<Policy>
{
  /**
   * Loaded on demand by the getters that take a Context, but only when it is null. open always
   * reloads it and close clears it. The getters without a Context read it as is, so a null value
   * throws NullPointerException there.
   */
  private bosPolicyAttrbSt _attribs = null;

  /**
   * Default constructor.
   *
   */
  public Policy()
  {
  }

  /**
   * Constructs a new <CODE>Policy</CODE> object with the specified name.
   *
   * @param name           Name
   */
  public Policy(String name)
  {
    super(name);
  }

  /**
   * Gets a list of all the policies known to this object's context. 
   *
   * @exception  MatrixException  if unable to retrieve the object
   */
  public static PolicyList getPolicies(Context context) throws MatrixException
  {
    return getPolicies(context, false);
  }

  /**
   * Gets a list of policies known to this object's context. 
   *
   * @param inv            specifies the membership in the list   
   * @exception  MatrixException  if unable to retrieve the object
   */
  public static PolicyList getPolicies(Context context, boolean inv) 
    throws MatrixException
  {
    try
    {
      String[] view = 
        context.getInterface().allocPolicy(context.getSession()).
          list(context.getSession(), inv);
      PolicyList list = new PolicyList(view.length);
      for (int i=0; i<view.length; i++)
        list.add(new Policy(view[i]));
      return list;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets the policy's description. 
   *
   * @return Description   
   * @exception  MatrixException  if error occurs
   */
  public String getDescription(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.description;
  }

  /** 
   * Gets the minor sequence associated with this policy 
   *
   * @return MinorSeq
   * @exception  MatrixException  general exception 
   */
  public String getSequence() throws MatrixException
  {
    // getSequence and getMinorSequence both return minorSeq.
    return _attribs.minorSeq;
  }

  /**
   * Gets the minor sequence associated with this policy. 
   *
   * @return MinorSeq
   * @exception  MatrixException  general exception 
   */
  public String getMinorSequence() throws MatrixException
  {
    return _attribs.minorSeq;
  }

  /**
   * Gets the minor sequence associated with this policy. 
   *
   * @return MinorSeq
   * @exception  MatrixException  general exception 
   */
  public String getSequence(Context context) throws MatrixException
  {
    try
    {
      // Loads once. Later calls reuse the cached attributes until close clears them or open
      // reloads them.
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.minorSeq;
  }

  /**
   * Gets the minor sequence associated with this policy. 
   *
   * @return MinorSeq
   * @exception  MatrixException  general exception 
   */
  public String getMinorSequence(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.minorSeq;
  }

  /**
   * Gets the name of the first state in the minor sequence associated with
   * this policy. 
   *
   * @return FirstMinorSeq
   */
  public String getFirstInSequence() throws MatrixException
  {
    return _attribs.firstMinorSequence;
  }

  /**
   * Gets the name of the first state in the minor sequence associated with
   * this policy. 
   *
   * @return FirstMinorSeq
   */
  public String getFirstInMinorSequence() throws MatrixException
  {
    return _attribs.firstMinorSequence;
  }

  /**
   * Gets the name of the first state in the major sequence associated with
   * this policy. 
   *
   * @return FirstMajorSeq
   */
  public String getFirstInMajorSequence() throws MatrixException
  {
    return _attribs.firstMajorSequence;
  }

  /** 
   * Gets the name of the first state in the minor sequence associated with
   * this policy. 
   *
   * @return FirstMinorSeq
   */
  public String getFirstInSequence(Context context) throws MatrixException
  {
    // Delegates so both names share one load-on-demand path.
    return getFirstInMinorSequence(context);
  }

  /** 
   * Gets the name of the first state in the minor sequence associated with
   * this policy, opening the policy if needed.
   */
  public String getFirstInMinorSequence(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.firstMinorSequence;
  }

  /** 
   * Gets the name of the first state in the major sequence associated with
   * this policy, opening the policy if needed.
   */
  public String getFirstInMajorSequence(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.firstMajorSequence;
  }

  /**
   * Gets the name of the nth state in the minor sequence associated with
   * this policy.
   *
   * @param pos            the position
   * @return Item                    
   * @exception  MatrixException  if unable to retrieve the data
   */
  public String getNthInMinorSequence(Context context, int pos) throws MatrixException
  {
    MQLCommand mql = new MQLCommand();
    // The name and selector are passed as $1 and $2. pos is built into the selector text, so pos 2
    // gives "minorsequence[2]".
    mql.executeCommand(context, "print policy $1 select $2 dump", 
      new String[] {getName(), "minorsequence["+pos+"]"});
    // Only the first line of output is returned. An empty result gives "", because "".split("\n")
    // yields one empty element.
    return mql.getResult().split("\n")[0];
  }

  /**
   * Gets the name of the nth state in the major sequence associated with
   * this policy.
   *
   * @param pos            the position
   * @return Item                    
   * @exception  MatrixException  if unable to retrieve the data
   */
  public String getNthInMajorSequence(Context context, int pos) throws MatrixException
  {
    MQLCommand mql = new MQLCommand();
    // Same as the minor form, but for the major sequence, for example "majorsequence[0]" when pos
    // is 0.
    mql.executeCommand(context, "print policy $1 select $2 dump", 
      new String[] {getName(), "majorsequence["+pos+"]"});
    return mql.getResult().split("\n")[0];
  }


  /**
   * Indicates if a minor sequence exists for this policy. 
   *
   * @return boolean          
   * @exception  MatrixException  general exception 
   */
  public boolean hasSequence() throws MatrixException
  {
    // Needs attributes loaded by open or by a getter that takes a Context.
    return _attribs.hasMinorSequence;
  }

  /**
   * Indicates if a minor sequence exists for this policy. 
   *
   * @return boolean          
   * @exception  MatrixException  general exception 
   */
  public boolean hasSequence(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.hasMinorSequence;
  }

  /**
   * Indicates if a minor sequence exists for this policy. 
   *
   * @return boolean          
   * @exception  MatrixException  general exception 
   */
  public boolean hasMinorSequence() throws MatrixException
  {
    return _attribs.hasMinorSequence;
  }

  /**
   * Indicates if a minor sequence exists for this policy. 
   *
   * @return boolean          
   * @exception  MatrixException  general exception 
   */
  public boolean hasMinorSequence(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.hasMinorSequence;
  }

  /**
   * Indicates if a major sequence exists for this policy. 
   *
   * @return boolean          
   * @exception  MatrixException  general exception 
   */
  public boolean hasMajorSequence() throws MatrixException
  {
    return _attribs.hasMajorSequence;
  }

  /**
   * Indicates if a major sequence exists for this policy. 
   *
   * @return boolean          
   * @exception  MatrixException  general exception 
   */
  public boolean hasMajorSequence(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.hasMajorSequence;
  }

  /**
   * Indicates the delimiter used between the minor revision levels.  
   *
   * @return String          
   * @exception  MatrixException  general exception 
   */
  public String delimiter(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    // The loading and the exception wrapping match the other getters that take a Context.
    return _attribs.delimiter;
  }

  /**
   * Returns the prefix string for a revision of main and sub
   * revision values using the revision sequence defined in this
   * policy.
   *
   * @param mainRevision - the main revision value
   * @param subRevision - the sub revision value
   * @return String 
   * @throws MatrixException  general exception
   */
  public String getRevisionString(Context context, int mainRevision, int subRevision) throws MatrixException
  {
    try
    {
      // Computed by the server on each call, so this does not depend on cached attributes.
      return getPolicy(context).getRevisionString(context.getSession(), getName(), mainRevision, subRevision);
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets the state rules associated with this policy.
   *
   * @return StateRequirementList          
   * @exception  MatrixException  general exception
   */
  public StateRequirementList getStateRequirements() throws MatrixException
  {
    try 
    {
      // Inside the try, so a null _attribs becomes a MatrixException here rather than a bare
      // NullPointerException.
      bosStateRequirementSt[] states = _attribs.states;
      StateRequirementList list = new StateRequirementList(states.length);
      // Only each entry's name is copied into the list.
      for (int i=0; i<states.length; i++) 
        list.add(new StateRequirement(states[i].name));
      return list;
    } 
    catch (Exception e) 
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets the state rules associated with this policy.
   *
   * @return StateRequirementList          
   * @exception  MatrixException  general exception
   */
  public StateRequirementList getStateRequirements(Context context) throws MatrixException
  {
    try 
    {
      // Loading sits inside the try, so open failures and null-field errors are both wrapped.
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
      bosStateRequirementSt[] states = _attribs.states;
      StateRequirementList list = new StateRequirementList(states.length);
      for (int i=0; i<states.length; i++) 
        list.add(new StateRequirement(states[i].name));
      return list;
    } 
    catch (Exception e) 
    {
      throw new MatrixException(e.toString());
    }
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
      // Replaces any cached attributes, even if they are already loaded.
      _attribs = getPolicy(context).open(context.getSession(), getName());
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
    // Drops the handle and attributes. The next getter that takes a Context allocates and opens
    // again.
    setObject(null);
    _attribs = null;
  }

  void remove(Context context) throws MatrixException
  {
    throw new MatrixException("not implemented");
  }

  void update(Context context) throws MatrixException
  {
    throw new MatrixException("not implemented");
  }

  /**
   * Allocates a bosPolicy on first use and stores it with setObject for reuse until close.
   */
  private bosPolicy getPolicy(Context context) throws Exception
  {
    bosPolicy policy = (bosPolicy)getObject();
    if (policy == null)
    {
      policy = context.getInterface().allocPolicy(context.getSession());
      setObject(policy);
    }
      
    return policy;
  }

  /**
   * Gets the name of the image to be used when displaying this object. 
   *
   */
  public String getImageName()
  {
    // For the name "test" this gives "policy.test".
    return "policy." + getName();
  }

  /**
   * Gets the icon associated with this object. 
   *
   */
  public byte[] getIcon()
  {
    // Needs attributes already loaded. Returns the array held in _attribs.
    return _attribs.icon;
  }

  /**
   * Gets the icon associated with this object. 
   *
   */
  public byte[] getIcon(Context context) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getPolicy(context).open(context.getSession(), getName());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    return _attribs.icon;
  }

  /**
   * validate function for the <CODE>Policy</CODE> object.
   *
   * @param item           the item to validate
   * @param sequence       the minor or major sequence
   * @exception  MatrixException  if unable to validate the data
   */
  public static final boolean validateItemInSequence(Context context,
      String item, String sequence) throws MatrixException
  {
    try
    {
      // Static. It calls the interface directly and needs no policy handle or name.
      return context.getInterface().validateItemInSequence(
        context.getSession(), item, sequence);
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }
}
