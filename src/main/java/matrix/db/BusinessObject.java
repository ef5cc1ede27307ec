package matrix.db;

import com.matrixone.jdl.bosBusinessObjectSt;
import com.matrixone.jdl.bosSignatureSt;

import matrix.util.MatrixException;

/**
 * The <CODE>BusinessObject</CODE> class represents a business object in the database. Two
 * business objects are equal when they have the same object id.
 */
public class BusinessObject
{
  private String _objectId;
  private String _typeName;
  private String _name;
  private String _revision;

  /**
   * Constructs a business object from the server's object struct.
   */
  BusinessObject(bosBusinessObjectSt object)
  {
    _objectId = object.id;
    _typeName = object.type;
    _name = object.name;
    _revision = object.revision;
  }

  /**
   * Constructs a business object known by its id alone.
   */
  BusinessObject(String objectId)
  {
    _objectId = objectId;
  }

  /**
   * Gets the object id.
   */
  public String getObjectId()
  {
    return _objectId;
  }

  /**
   * Gets the name of the object's type.
   */
  public String getTypeName()
  {
    return _typeName;
  }

  /**
   * Gets the object's name.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Gets the object's revision.
   */
  public String getRevision()
  {
    return _revision;
  }

  /**
   * Gets the signatures of the specified state and branch of this object.
   *
   * @param state          the state's name
   * @param branch         the branch's name
   * @exception  MatrixException  if unable to retrieve them
   */
  public SignatureList getSignatures(Context context, String state, String branch)
    throws MatrixException
  {
    try
    {
      bosSignatureSt[] view = context.getInterface().getSignatures(
        context.getSession(), _objectId, state, branch);
      SignatureList list = new SignatureList(view.length);
      for (int i = 0; i < view.length; i++)
        list.add(new Signature(view[i]));
      return list;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  public boolean equals(Object obj)
  {
    return (obj instanceof BusinessObject)
      && String.valueOf(_objectId).equals(String.valueOf(((BusinessObject)obj)._objectId));
  }

  public int hashCode()
  {
    return String.valueOf(_objectId).hashCode();
  }
}
