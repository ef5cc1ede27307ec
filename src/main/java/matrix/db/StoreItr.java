package matrix.db;

import matrix.util.ListItr;

/***
 * An iterator over StoreList objects.
 */

public final class StoreItr extends ListItr<Store>
{

/***
 * Constructor StoreItr
 *
 * @param listObj a Store list to iterate over
 */

public StoreItr (StoreList listObj)
{
  super (listObj);
}

/***
 * Returns the current Store object.
 *
 * @return the current Store object.
 */  

public Store obj ()
{
  return value();
}

};
