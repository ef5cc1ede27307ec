package matrix.db;

import matrix.util.List;

/***
 * A lightweight list of Structure objects.  Used as input/output by
 * many methods.
 */

public final class StructureList extends List<Structure>
{ 
/***
 * Constructor StructureList
 *
 * @param size the initial size of the list
 * @param hint the internal list size hint
 */  
    
public StructureList (int size, int hint)
{
  super (size);
}

/***
 * Constructor StructureList
 *
 * @param size the initial size of the list
 */  
    
public StructureList (int size)
{
  // getStructures sizes the list with this constructor from the listed name count, and
  // saveStructure reads size() to size its array.
  super (size);
}

/***
 * Constructor StructureList
 */  
    
public StructureList ()
{
}

};
