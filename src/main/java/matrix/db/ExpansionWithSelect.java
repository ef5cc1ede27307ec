package matrix.db;

import com.matrixone.jdl.bosSelectExpandSt;

import matrix.util.MatrixException;

/**
 * The <CODE>ExpansionWithSelect</CODE> class holds the relationships of an expansion with their
 * select values; the target of each is the related object with its own select values.
 */
public class ExpansionWithSelect
{
  private RelationshipWithSelectList _relationships;

  /**
   * Constructs an expansion from the select values the server returned.
   *
   * @param expansion      the relationships' and the targets' select values
   * @param checkHiddenTypes  whether the server left out hidden types
   */
  ExpansionWithSelect(bosSelectExpandSt expansion, boolean checkHiddenTypes)
    throws MatrixException
  {
    _relationships = new RelationshipWithSelectList(expansion.relations.length);
    for (int i = 0; i < expansion.relations.length; i++)
      _relationships.add(new RelationshipWithSelect(expansion, i, false));
  }

  /**
   * Gets the relationships of this expansion.
   */
  public RelationshipWithSelectList getRelationships()
  {
    return _relationships;
  }
}
