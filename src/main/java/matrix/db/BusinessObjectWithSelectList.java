package matrix.db;

import com.matrixone.jdl.bosSelectObjectsSt;

import matrix.util.List;

/**
 * The <CODE>BusinessObjectWithSelectList</CODE> class represents a list of business objects
 * with their select values.
 */
public final class BusinessObjectWithSelectList extends List<BusinessObjectWithSelect>
{
  /**
   * Creates an empty list.
   */
  public BusinessObjectWithSelectList()
  {
    super();
  }

  /**
   * Creates a list of the objects the server returned with their select values.
   */
  BusinessObjectWithSelectList(bosSelectObjectsSt objects)
  {
    super(objects.list.length);
    for (int i = 0; i < objects.list.length; i++)
      add(new BusinessObjectWithSelect(objects.strings, objects.list[i], false));
  }
}
