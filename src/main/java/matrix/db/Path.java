package matrix.db;

/**
 * The <CODE>Path</CODE> class represents a path in a Matrix database.
 */
public class Path
{
  private String _id;
  private String _targetId;
  private String _type;

  /**
   * Constructs a path known by its id.
   *
   * @param id             the id
   */
  public Path(String id)
  {
    _id = id;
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
    _id = id;
    _targetId = targetId;
    _type = type;
  }
}
