package matrix.db;

import matrix.util.ListItr;

/***
 * An iterator over StructureList (note this is the leaf level list)
 * objects.
 */  

public final class StructureItr extends ListItr<Structure>
{

/***
 * Constructor StructureItr
 *
 * @param listObj a StructureList object to iterator over
 */  

public StructureItr (StructureList listObj)
{
  super (listObj);
}

/***
 * Returns the current Structure in the list.
 * 
 * @return the current Structure in the list
 */

public Structure obj ()
{
  return value();
}


};
