package matrix.db;

import com.matrixone.jdl.bosExpansionSt;
import com.matrixone.jdl.bosStructureSt;

/**
 * The <CODE>Expansion</CODE> class holds the rows of an expansion the server returns, each as a
 * <CODE>Structure</CODE> element.
 */
public class Expansion
{
  private StructureList _structures;

  /**
   * Constructs an expansion from the server's rows.
   */
  Expansion(bosExpansionSt expansion)
  {
    _structures = new StructureList(expansion.rows.length);
    for (int i = 0; i < expansion.rows.length; i++)
    {
      bosStructureSt row = expansion.rows[i];
      Structure structure = new Structure(expansion.name);
      structure.setTargetId(row.targetId);
      structure.setRelationshipId(row.relationshipId);
      structure.setLevel(row.level);
      structure.setExpanded(row.expanded);
      _structures.add(structure);
    }
  }

  /**
   * Gets the rows of this expansion.
   */
  public StructureList getStructures()
  {
    return _structures;
  }
}
