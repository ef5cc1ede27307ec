package matrix.db;

import com.matrixone.jdl.bosBusinessObjectSt;

import matrix.util.List;

/**
 * The <CODE>BusinessObjectList</CODE> class represents a list of business objects.
 */
public final class BusinessObjectList extends List<BusinessObject>
{
  /**
   * Creates an empty list.
   */
  public BusinessObjectList()
  {
    super();
  }

  /**
   * Creates a list holding the objects of the specified list.
   *
   * @param list           the list to copy
   */
  public BusinessObjectList(BusinessObjectList list)
  {
    super(list);
  }

  /**
   * Creates a list of the objects the server returned.
   */
  BusinessObjectList(bosBusinessObjectSt[] objects)
  {
    super(objects.length);
    for (int i = 0; i < objects.length; i++)
      add(new BusinessObject(objects[i]));
  }
}
