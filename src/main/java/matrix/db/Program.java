package matrix.db;

import com.matrixone.jdl.bosFrameSt;
import com.matrixone.jdl.bosIconSt;
import com.matrixone.jdl.bosProgram;
import com.matrixone.jdl.bosProgramSt;
import com.matrixone.jdl.bosProgramStatusSt;
import com.matrixone.jdl.bosStatusSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The <CODE>Program</CODE> class represents a program in a Matrix database.
 *
 * @exclude
 */
public class Program extends BaseObject<Program>
{
  /**
   * _hasExecuteAccess is set only from server data or by copying. The public constructors leave it
   * false. _programRunning becomes true only in startWizard and is cleared by close.
   */
  private boolean _isMethod              = false;
  private boolean _isWizardProgram       = false;
  private boolean _needsExternalInterface = false;
  private boolean _isFrameProgram        = false;
  private boolean _hasExecuteAccess      = false;
  private boolean _programRunning        = false;
  private boolean _isJavaProgram         = false;
  private boolean _isEklProgram          = false;
  private boolean _isMqlProgram         = false;

  /**
   * Default constructor.
   *
   * @param name              name 
   * @param isMethod          method flag 
   * @param isWizardProgram   wizard flag 
   * @param needsExternalInterface  external interface flag 
   * @param isFrameProgram      frame flag 
   */
  public Program(String name, boolean isMethod,
    boolean isWizardProgram, boolean needsExternalInterface,
    boolean isFrameProgram) 
  {
    // Each shorter overload passes false for the flags it lacks, and all of them end in the
    // nine-argument constructor.
    this(name,isMethod,isWizardProgram,needsExternalInterface,isFrameProgram,false,false);
  }

  /**
   * Default constructor.
   *
   * @param name              name 
   * @param isMethod          method flag 
   * @param isWizardProgram   wizard flag 
   * @param needsExternalInterface  external interface flag 
   * @param isFrameProgram      frame flag
   * @param isJavaProgram      true: java program; false: os program 
   * @param isMqlProgram     true: mql program, false: os program,unless isJavaProgram = true. 
   */
  public Program(String name, boolean isMethod,
      boolean isWizardProgram, boolean needsExternalInterface,
      boolean isFrameProgram, boolean isJavaProgram, boolean isMqlProgram)
  {
    // Passes notDerived as false. Only the constructor chain receives it.
    this (name, isMethod, isWizardProgram, needsExternalInterface, isFrameProgram,
            isJavaProgram, isMqlProgram, false);
  }

  /**
   * Default constructor.
   *
   * @param name              name 
   * @param isMethod          method flag 
   * @param isWizardProgram   wizard flag 
   * @param needsExternalInterface  external interface flag 
   * @param isFrameProgram      frame flag
   * @param isJavaProgram      true: java program; false: os program 
   * @param isMqlProgram     true: mql program, false: os program,unless isJavaProgram = true. 
   * @param notDerived        not derived flag
   */
  public Program(String name, boolean isMethod,
      boolean isWizardProgram, boolean needsExternalInterface,
      boolean isFrameProgram, boolean isJavaProgram, boolean isMqlProgram, boolean notDerived)
  {
    this (name, isMethod, isWizardProgram, needsExternalInterface, isFrameProgram,
            isJavaProgram, isMqlProgram, notDerived, false);
  }

  /**
   * Default constructor.
   *
   * @param name              name 
   * @param isMethod          method flag 
   * @param isWizardProgram   wizard flag 
   * @param needsExternalInterface  external interface flag 
   * @param isFrameProgram      frame flag 
   * @param isJavaProgram      true: java program; false: os program 
   * @param isMqlProgram     true: mql program, false: os program,unless isJavaProgram = true.
   * @param notDerived        not derived flag
   * @param isEKLProgram  EKL program flag
   */
  public Program(String name, boolean isMethod,
    boolean isWizardProgram, boolean needsExternalInterface,
    boolean isFrameProgram, boolean isJavaProgram, boolean isMqlProgram, boolean notDerived, boolean isEKLProgram)
  {
    // Execute access is not a parameter here, so it stays false.
    super(name);
    _isMethod = isMethod;
    _isWizardProgram = isWizardProgram;
    _needsExternalInterface = needsExternalInterface;
    _isFrameProgram = isFrameProgram;
    _isJavaProgram = isJavaProgram;
    _isMqlProgram = isMqlProgram;
    _isEklProgram= isEKLProgram;
    // A new object never starts in the running state.
    _programRunning = false;
  }

  /**
   * Indicates whether this program is a Java program.
   *
   * @return boolean          true if this program is a Java program
   */
  public boolean isJavaProgram() {
      return _isJavaProgram;
  }
  /**
   * Indicates whether this program is an EKL program.
   *
   * @return boolean          true if this program is an EKL program
   */
  public boolean isEklProgram()
  {
    return _isEklProgram;
  }

  /**
   * Indicates whether this program is an MQL program.
   *
   * @return boolean          true if this program is an MQL program
   */
  public boolean isMqlProgram() {
      return _isMqlProgram;
  }

  /**
   * Internal constructor.
   *
   * @param attribs           Attributes
   */
  Program(bosProgramSt attribs)
  {
    // Built from a server listing entry, which is the only constructor source of execute access.
    super(attribs.name);
    _isMethod = attribs.isMethod;
    _isWizardProgram = attribs.isWizardProgram;
    _needsExternalInterface = attribs.needsExternal;
    _isFrameProgram = attribs.isFrameProgram;
    _hasExecuteAccess = attribs.hasExecuteAccess;
    _programRunning = false;
    _isJavaProgram = attribs.isJavaProgram;
    _isEklProgram = attribs.isEklProgram;
    _isMqlProgram = attribs.isMqlProgram;
  }

  /** 
   * Copy constructor for <tt>Program</tt>.
   *
   * @param original the original object to be cloned.
   */
  public Program(Program original)
  {
    // Copies only the name and the flags, including the running state. setObject is not called, so
    // no handle is taken over from the original.
    super(original.getName());
    _isMethod              = original._isMethod;
    _isWizardProgram       = original._isWizardProgram;
    _needsExternalInterface = original._needsExternalInterface;
    _isFrameProgram        = original._isFrameProgram;
    _hasExecuteAccess      = original._hasExecuteAccess;
    _programRunning       = original._programRunning;
    _isJavaProgram         = original._isJavaProgram;
    _isEklProgram          = original._isEklProgram;
    _isMqlProgram          = original._isMqlProgram;
  }

  /**
   * Gets a list of all the program objects known to this 
   * object's context. 
   *
   * @exception  MatrixException  if unable to retrieve the object
   */
  public static ProgramList getPrograms(Context context) throws MatrixException
  {
    return getPrograms(context, false);
  }


  /**
   * Gets a list of programs satisfying the inverse flag for this object's
   * context. 
   *
   * @param inv           if true, gets program list known to this object context 
   *                      otherwise ones not known to this object context
   * @exception  MatrixException  if unable to retrieve the object
   */

  public static ProgramList getPrograms(Context context, boolean inv) 
    throws MatrixException
  {
    try
    {
      // A temporary handle with an empty name, used only for listing and freed before the result
      // is built, also when the listing fails.
      bosProgram program = context.getInterface().allocProgram(context.getSession(), "");
      bosProgramSt [] programs;
      try
      {
        programs = program.list(inv);
      }
      finally
      {
        context.getInterface().freeProgram(context.getSession(), program);
      }
  
      // One Program per listed entry, so each carries its flags and execute access from the
      // server.
      ProgramList programList = new ProgramList(programs.length);
      for (int i=0; i<programs.length; i++)
        programList.add(new Program(programs[i]));
      return programList;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets the program's description. 
   *
   * @return Description  String of description
   * @exception MatrixException  if error occurs
   */
  public String getDescription(Context context) throws MatrixException
  {
    try
    {
      // Uses the handle set by open. The context argument is not used.
      return getProgram().get_description();
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets the program's code. 
   *
   * @return Code   String of code
   * @exception MatrixException  if error occurs
   */
  public String getCode(Context context) throws MatrixException
  {
    try
    {
      return getProgram().get_code();
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Indicates whether this program is a wizard program. 
   *
   * @return boolean          true if this program is a wizard program
   */
  public boolean isWizardProgram()
  {
    return _isWizardProgram;
  }

  /**
   * Indicates whether this program is a method. 
   *
   * @return boolean          true if this program is a method
   */
  public boolean isMethod()
  {
    return _isMethod;
  }

  /**
   * Indicates whether this program has execute access. 
   *
   * @return boolean          true if this program has execute access
   */
  public boolean hasExecuteAccess()
  {
    return _hasExecuteAccess;
  }

  /**
   * Indicates whether this program has a master frame. 
   *
   * @return boolean          true if this program has a master frame
   * @exception MatrixException  if error occurs
   */
  public boolean hasMasterFrame(Context context) throws MatrixException
  {
    try
    {
      return getProgram().hasMasterFrame();
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets this programs master frame. 
   *
   * @return Frame     master frame for this program
   * @exception MatrixException  if error occurs
   */
  public Frame getMasterFrame(Context context) throws MatrixException
  {
    try
    {
      bosFrameSt frame = getProgram().getMasterFrame();
      // Client tasks from the frame are queued on the context before the frame is wrapped. On any
      // failure postClientTasksUpdate runs before the exception is rethrown. The other frame and
      // execute calls follow the same pattern.
      context.addClientTasks(new ClientTaskList(frame.tasks));
      return buildFrame(frame);
    }
    catch (Exception e)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Associates a <CODE>BusinessObject</CODE> with this 
   * <CODE>Program</CODE> object. In order to execute program commands,
   * such as reading the frame, execute the wizard or method.
   *
   * @param obj                      business object to associate
   * @exception MatrixException if error occurs
   * */

  public void associateBusinessObject(Context context, BusinessObject obj) throws MatrixException
  {
    try
    {
      getProgram().associateBusinessObject( 
        obj.getTypeName(), obj.getName(), obj.getRevision());
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Starts the wizard program. 
   *
   * @return Frame     first frame in the wizard
   * @exception MatrixException  if unable to start wizard
   */
  public Frame startWizard(Context context)  throws MatrixException
  {
    // An empty argument list starts the wizard with no arguments.
    return startWizard(context, new StringList(0));
  }
  
  /**
   * Starts the wizard with arguments. 
   *
   * @param args                         start arguments
   * @return Frame     first frame in the wizard
   * @exception MatrixException  if unable to start wizard
   */
  public Frame startWizard(Context context, StringList args) throws MatrixException
  {
    try
    {
      // Arguments are converted with WideString before they reach the server.
      bosFrameSt frame = getProgram().startWizard(WideString.stringToWide(args));
      // Set only after the server call returns, so close calls getProgram().close() only for a
      // wizard that actually started.
      _programRunning = true;
      context.addClientTasks(new ClientTaskList(frame.tasks));
      return buildFrame(frame);
    }
    catch (Exception e)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets the current frame's field information and updates the
   * server with data for the current frame. Returns the data for
   * the next frame. 
   *
   * @param fields                       a FrameFieldListSt structure
   * @return Frame     next frame
   */
  public Frame getNextFrame(Context context, FrameFieldList fields) throws MatrixException
  {
    try
    {
      // The current field values are sent with the request, and the server replies with the next
      // frame.
      bosFrameSt frame = getProgram().getNextFrame(fields.buildRPE());
      context.addClientTasks(new ClientTaskList(frame.tasks));
      return buildFrame(frame);
    }
    catch (Exception e)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets the current frame's field information and updates the
   * server with data for the current frame. Returns the data for
   * the previous frame. 
   *
   * @param fields                       a FrameFieldListSt structure
   * @return Frame     previous frame
   * @exception  MatrixException  if unable to return the previous frame
   */
  public Frame getPreviousFrame(Context context, FrameFieldList fields) throws MatrixException
  {
    try
    {
      bosFrameSt frame = getProgram().getPreviousFrame(fields.buildRPE());
      context.addClientTasks(new ClientTaskList(frame.tasks));
      return buildFrame(frame);
    }
    catch (Exception e)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Executes a button on the current frame. 
   *
   * @param button                       name of button
   * @param fields                       a <CODE>FrameFieldListSt</CODE> object
   * @return Frame     next frame
   * @exception MatrixException  if error occurs
   */
  public Frame actionPerformed(Context context, String button, 
    FrameFieldList fields) throws MatrixException 
  {
    try
    {
      // The button name and current field values go to the server, which returns the frame to show
      // next.
      bosFrameSt frame = getProgram().executeButton(button, fields.buildRPE());
      context.addClientTasks(new ClientTaskList(frame.tasks));
      return buildFrame(frame);
    }
    catch (Exception e)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Returns null for a null frame instead of constructing an empty Frame.
   */
  private Frame buildFrame(bosFrameSt frame)
  {
    Frame rslt = null;
    if (frame != null)
      rslt = new Frame(frame);
    return rslt;
  }

  /**
   * Gets the icon for the specified field.
   *
   * @param frame            the frame where the icon appears
   * @param field            the field that has the icon
   * @return                 icon
   * @exception  MatrixException  if unable to retrieve the icon
   */
  public bosIconSt getImageIcon(Context context, Frame frame, 
    FrameField field) throws MatrixException
  {
    try
    {
      bosIconSt icon = 
        getProgram().getFrameImage(frame.getName(), field.getName());
      // A null icon, null image data or zero-length image data all return null, so callers see one
      // value for "no icon".
      if (icon != null && icon.icon != null && icon.icon.length > 0)
        return icon;
      return null;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Executes a program. 
   *
   * @exception  MatrixException  if unable to execute the program
   */
  public void execute(Context context) throws MatrixException
  {
    try
    {
      // The status tasks are queued on the context. On failure postClientTasksUpdate runs before
      // the exception is rethrown.
      bosStatusSt status = getProgram().execute();
      context.addClientTasks(new ClientTaskList(status.tasks));
    }
    catch (Exception e)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Executes a program with arguments. The return StringList should have
   *    return code in the head and the out args followed.
   *
   * @param inArgs       start arguments
   * @return StringList        output arguments
   * @exception  MatrixException  if unable to execute the program
   */
  public StringList executeWithArgs(Context context, StringList inArgs) 
    throws MatrixException
  {
    try
    {
      bosProgramStatusSt ps = 
        getProgram().executeWithArgs(WideString.stringToWide(inArgs));
      context.addClientTasks(new ClientTaskList(ps.programStatus.tasks));
      // The return code comes back as a short and becomes the head of the result.
      short retcode = ps.programStatus.status;
      StringList outList = WideString.wideToString(ps.outputArgs);
      // A null output list is replaced with an empty one, so the return code can always be
      // inserted.
      if (outList == null) 
        outList = new StringList();
      // The return code goes at index 0 and the outputs shift up by one. Status 0 with outputs
      // ["a","b"] gives ["0","a","b"].
      outList.add(0, Integer.toString(retcode));
      return outList;
    }
    catch (Exception e)
    {
      context.postClientTasksUpdate();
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
      // Allocates a handle named after this program and opens it through that handle.
      setObject(context.getInterface().allocProgram(
        context.getSession(), getName()));
      getProgram().open();
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Opens this object in the specified context. 
   *
   * @param obj            the business object instance the program runs against
   * @exception  MatrixException  if unable to open the object
   */
  public void open(Context context, BusinessObject obj) throws MatrixException
  {
    open(context, obj, null, false);
  }

  /**
   * Opens this object in the specified context. 
   *
   * @param obj            the business object instance the program runs against
   * @param rel            the relationship of the object to open
   * @param fromRel        program is from or to relationship
   * @exception  MatrixException  if unable to open the object
   */
  public void open(Context context, BusinessObject obj, Relationship rel, 
    boolean fromRel) throws MatrixException
  {
    try
    {
      // Business-object binding applies only to methods. A null obj or a non-method program falls
      // back to a plain handle.
      if (obj != null && isMethod()) 
      {
          if (rel == null) 
          {
              setObject(context.getInterface().allocProgramBO(context.getSession(),
                      getName(),obj.getTypeName(),obj.getName(),obj.getRevision()));
          }
          else 
          {
              // The relationship direction is passed as the text "From" or "To".
              String strFromRel = fromRel ? "From"  : "To";
              setObject(context.getInterface().allocProgramBORel(context.getSession(),
                      getName(),obj.getTypeName(),obj.getName(),obj.getRevision(),
                      rel.getName(),strFromRel));
          }
      }
      else 
        setObject(context.getInterface().allocProgram(
          context.getSession(), getName()));
      
      getProgram().open();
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
    try
    {
      // Freeing happens only when a handle is set. The program itself is closed only if a wizard
      // was started.
      if (getProgram() != null)
      {
        if (_programRunning)
        {
          getProgram().close();
           _programRunning = false;
        }
        context.getInterface().freeProgram(context.getSession(), getProgram());
      }
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    // Reached only when freeing succeeded. On failure the handle stays set.
    setObject(null);
  }

  /**
   * Removes this object in the specified context. 
   *
   * @exception  MatrixException  if unable to remove the object
   */
  public void remove(Context context) throws MatrixException
  {
    try
    {
        getProgram().Remove();
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Updates this object in the specified context. 
   *
   * @exception  MatrixException  if unable to update the object
   */
  public void update(Context context) throws MatrixException
  {
    try
    {
        getProgram().update();
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }
  /**
   * No allocation on first use, unlike Person and Policy. The handle comes only from open.
   */
  private bosProgram getProgram()
  {
    return (bosProgram)getObject();
  }

  /**
   * Gets the name of the image to be used when displaying this object. 
   *
   */
  public String getImageName()
  {
    // For the name "test" this gives "program.test".
    return "program." + getName();
  }

  /**
   * Checks if the program with the given name exists in the database. 
   *
   * @param context      Context
   * @param name         String
   * @return             boolean
   * @exception  MatrixException  if unable to check for existance
   */
  public static boolean exists(Context context, String name) 
    throws MatrixException
  {
    // A temporary handle used only for the existence check.
    bosProgram program = null;
    boolean rtn = false;
    try
    {
      program = 
        context.getInterface().allocProgram(context.getSession(), name);
      rtn = program.exists();
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    finally
    {
      try
      {
        // Always freed in finally. Errors while freeing are ignored, so they neither replace the
        // result nor hide the original exception.
        if (program != null)
          context.getInterface().freeProgram(context.getSession(), program);
      }
      catch (Exception te) {}
    }
    return rtn;
  }
}
