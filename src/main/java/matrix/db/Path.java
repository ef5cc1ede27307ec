package matrix.db;

/**
 * The <CODE>Path</CODE> class represents a path in the database: it is known, like a
 * relationship, by its id, the object it leads to and its type.
 */
public class Path extends Relationship
{
  /**
   * Constructs a path known by its id.
   *
   * @param id             the id
   */
  public Path(String id)
  {
    super(id);
  }

  /**
   * Constructs a path with its target object and its type.
   *
   * @param id             the id
   * @param targetId       the id of the object it leads to
   * @param type           the name of its relationship type
   */
  public Path(String id, String targetId, String type)
  {
    super(id, targetId, type);
  }
}
