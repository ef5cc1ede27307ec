package matrix.db;

/**
 * The <CODE>Relationship</CODE> class represents a relationship in the database.
 */
public class Relationship
{
  private String _id;
  private String _targetId;
  private String _type;

  /**
   * Constructs a relationship known by its id.
   *
   * @param id             the id
   */
  public Relationship(String id)
  {
    _id = id;
  }

  /**
   * Constructs a relationship with its target object and its type.
   *
   * @param id             the id
   * @param targetId       the id of the object it leads to
   * @param type           the name of its relationship type
   */
  public Relationship(String id, String targetId, String type)
  {
    _id = id;
    _targetId = targetId;
    _type = type;
  }

  /**
   * Gets the name of the relationship's type.
   */
  public String getName()
  {
    return _type;
  }
}
