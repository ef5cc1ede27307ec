package matrix.db;

import com.matrixone.jdl.bosActiveVisualsSt;
import com.matrixone.jdl.bosExpansionSt;
import com.matrixone.jdl.bosSelectExpandSt;
import com.matrixone.jdl.bosStructure;
import com.matrixone.jdl.bosStructureSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
* Class Structure represents a structure element (one parent/target
* at a time) which is used in the expansion results.  This class
* includes several attributes related to the parent/target.
* <p>
* <b>This class is not thread safe.<b>
*/

public final class Structure extends ErrorObject<Structure>
{
  // instance variables
  private String _targetId;
  private String _relationshipId;
  private boolean _expanded;
  private short _level;

/**
 * Constructor Structure
 *
 * @param name the name of the structure
 */

  public Structure(String name)
  {
    super(name);
    _targetId = null;
    _relationshipId = null;
    _expanded = false;
    // -1 marks a level not yet set. Real levels start at 0 for the top.
    _level = -1;
  } // Structure ()

  /**
   * Copies the name and the four fields. Only the name reaches the superclass, so open the copy
   * before remove, loadStructure, saveStructure, select or subset.
   */
  public Structure(Structure s)
  {
    super(s.getName());
    _targetId = s.getTargetId();
    _relationshipId = s.getRelationshipId();
    _expanded = s.getExpanded();
    _level = s.getLevel();
  } // Structure ()

 /**
  * Returns the target Id.
  *
  * @return the target Id
  */

  public String getTargetId()
  {
    return _targetId;
  } // getTargetId ()

 /**
  * Sets the target Id.
  *
  * @param targetId the target Id
  */

  public void setTargetId(String targetId)
  {
    _targetId = targetId;
  } // setTargetId ()

 /**
  * Returns the relationship Id.
  *
  * @return the relationship Id
  */

  public String getRelationshipId()
  {
    return _relationshipId;
  } // getRelationshipId ()

 /**
  * Sets the relationship Id.
  *
  * @param relationshipId the relationship Id
  */

  public void setRelationshipId(String relationshipId)
  {
    _relationshipId = relationshipId;
  } // setRelationshipId ()

 /**
  * Returns whether this Structure element has been expanded.
  *
  * @return whether this Structure element has been expanded
  */

  public boolean getExpanded()
  {
    return _expanded;
  } // getExpanded ()

 /**
  * Sets whether this Structure element has been expanded.
  * The default is "false."
  *
  * @param b whether this Structure element has been expanded
  */

  public void setExpanded(boolean b)
  {
    _expanded = b;
  } // setExpanded ()

  /** 
   *
   * Returns the level of expansion.
   *
   * @return level of expansion (0 = top level)
   */

  public short getLevel()
    {
      return _level;
    }

  /** 
   *
   * Sets the level of expansion.
   *
   * @param i level of expansion (0 = top level)
   */

  public void setLevel(short i)
    {
      _level = i;
    }

  /**
   * Returns a list of structures.
   *
   * @param context the user context
   * @return list of structures
   * @exception MatrixException if the operation fails
   */

  public static StructureList getStructures(Context context)
  throws MatrixException
  {
    return getStructures(context, false);
  }

  /**
   * Returns a list of structures.
   *
   * @param context the user context
   * @return list of structures
   * @exception MatrixException if the operation fails
   */

  public static StructureList getStructures(Context context, boolean getRemote)
  throws MatrixException
  {
    try {
      bosStructure structure = context.getInterface().allocStructure(context.getSession());
      // Each listed name becomes a Structure with default fields and no held object.
      String [] list = structure.list(context.getSession());
      StructureList structureList = new StructureList(list.length);
      for ( int i = 0; i < list.length; i++ ) {
        structureList.add( new Structure( list[i]) );
      }
      return structureList;
    }
    catch (Exception e) { throw new MatrixException (e.toString()); }
  } // getStructures (context, getRemote)

  /***
   * Allocates the internal structure object.
   *
   * @param context the user context
   */

  public void open(Context context) throws MatrixException {

    // Unlike Store, this allocates a new bosStructure on every call and replaces any held one. All
    // database operations below use the held object, so open must come first.
    try {
      bosStructure structure =  context.getInterface().allocStructure(context.getSession());
      setObject(structure);
    } catch (Exception e) {
      throw new MatrixException(e.toString());
    }

  }

 /**
  * Closes this Structure.  This sets the internal object to null.
  *
  * @param context the user context
  */

  public void close(Context context) throws MatrixException
  {
    setObject(null);
  } // close ()

 /**
  * Removes this structure in the database.
  *
  * @param context the user context
  * @exception MatrixException if the operation fails
  */

  public void remove(Context context) throws MatrixException
  {
    // Removes by name through the held object.
    try { getStructure().Remove(context.getSession(), getName()); }
    catch (Exception e) { throw new MatrixException (e.toString()); }
  } // remove ()

 /**
  * Returns the name of the buffered image associated with this
  * Structure.
  *
  * @return the name of the buffered image
  */

  public String getImageName()
  {
    // For a structure named "BOM" this gives "structure.BOM".
    return "structure." + getName();
  } // getImageName ()

 /**
  * Returns the Structure object.
  *
  * @return the Structure object
  */

  private bosStructure getStructure()
  {
    // Null before open and after close.
    return (bosStructure )(getObject());
  }

 /***
  * Returns null.
  * @return null
  */

  public byte[] getIcon()
  {
    return(null);
  }

  /**
   * visuals is dereferenced here, unlike subset, which accepts null. Client tasks from the result
   * are handed to the context before the Expansion is built.
   */
  public Expansion loadStructure (Context context, Visuals visuals)
  throws MatrixException
  {
    try {
      bosExpansionSt result = getStructure().getStructure(context.getSession(), getName(), visuals.getActiveVisuals());
      context.addClientTasks( new ClientTaskList(result.tasks));
      return new Expansion(result);
    }
    catch (Exception e) {
      throw new MatrixException (e.toString());
    }
  } // loadStructure (context, visuals)

  /**
   * Sends each element's target, relationship, level and expanded flag in list order, writing them
   * under parentId in one call. Element names are not sent.
   */
  public void saveStructure (Context context, String parentId, StructureList structureList) throws MatrixException {

    try {
      // The array is sized from size(), so the iterator must yield exactly that many elements.
      bosStructureSt [] rows = new bosStructureSt[structureList.size()];
      int index = 0;
      // next() both advances and reports whether an element is there. The first call moves onto
      // the first element.
      for (StructureItr itr = new StructureItr(structureList); itr.next();) {
        Structure structure = itr.obj();
        rows[index] = new bosStructureSt();
        rows[index].targetId = structure.getTargetId();
        rows[index].relationshipId = structure.getRelationshipId();
        rows[index].level = structure.getLevel();
        // index advances only on this last write, so all four fields land in the same slot.
        rows[index++].expanded = structure.getExpanded();
      }
      getStructure().setStructure(context.getSession(), getName(), parentId, rows);
    } catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  } // saveStructure ()

  public ExpansionWithSelect select (Context       context,
                                     StringList    selectables, 
                                     StringList    relationshipSelectables)
    throws MatrixException
  {
    // checkHiddenTypes defaults to false.
    return select (context, selectables, relationshipSelectables, false);
  }

  public ExpansionWithSelect select (Context       context,
                                     StringList    selectables, 
                                     StringList    relationshipSelectables,
                                     boolean       checkHiddenTypes)
    throws MatrixException
  {
    try {
      bosSelectExpandSt result = getStructure().select (context.getSession(), 
                                                              getName(),
                                                              WideString.stringToWide (selectables), 
                                                              WideString.stringToWide (relationshipSelectables));

      // checkHiddenTypes is never sent to the server. It only shapes the ExpansionWithSelect.
      // Unlike loadStructure and subset, no client tasks are registered here.
      return new ExpansionWithSelect(result, checkHiddenTypes);
    }
    catch (Exception e) {
      throw new MatrixException (e.toString());
    }
  } // select ()

  public Expansion subset (Context    context,
                                     int        startLevel,
                                     int        endLevel,
                                     Visuals    visuals)
    throws MatrixException
  {
    try {
      // A null visuals is accepted and means the empty set of visuals.
      bosActiveVisualsSt activeVisuals = (visuals == null) ? Visuals.getEmptyVisuals() : visuals.getActiveVisuals ();
      bosExpansionSt result = getStructure().subset (context.getSession(), 
                                                                      getName(), 
                                                                      startLevel, 
                                                                      endLevel, 
                                                                      activeVisuals);
      context.addClientTasks( new ClientTaskList(result.tasks));
      return new Expansion(result);
    }
    catch (Exception e) {
      throw new MatrixException (e.toString());
    }
  } // subset ()

};
