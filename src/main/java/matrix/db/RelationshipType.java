package matrix.db;

import com.matrixone.jdl.bosRelationshipTypeSt;

/**
 * The <CODE>RelationshipType</CODE> class represents a relationship type in the database.
 */
public final class RelationshipType extends BaseObject<RelationshipType>
{
  /**
   * Constructs a relationship type from the server's struct.
   */
  RelationshipType(bosRelationshipTypeSt type)
  {
    super(type.name);
  }
}
