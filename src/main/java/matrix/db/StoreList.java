package matrix.db;

import matrix.util.List;

/***
 * A lightweight list of Store objects. Used as output by various
 * methods.
 */

public final class StoreList extends List<Store>
{

/***
 * Constructor StoreList
 *
 * @param size initial list size
 * @param hint internal list size hint
 */    
    
public StoreList (int size, int hint)
{
  super (size);
}

/***
 * Constructor StoreList
 *
 * @param size initial list size
 */

public StoreList (int size)
{
  // getStores creates the list with this constructor, sized from the number of store names
  // returned.
  super (size);
}

/***
 * Constructor StoreList
 */

public StoreList ()
{
}

};
