package matrix.db;

import matrix.util.ListItr;

/**
 * The <CODE>BusinessObjectItr</CODE> class represents an iterator for a business object list.
 */
public final class BusinessObjectItr extends ListItr<BusinessObject>
{
  public BusinessObjectItr(BusinessObjectList list)
  {
    super(list);
  }

  public BusinessObject obj()
  {
    return value();
  }
}
