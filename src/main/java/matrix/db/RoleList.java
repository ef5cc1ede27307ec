package matrix.db;

import matrix.util.List;

/**
 * This class represents a list of {@link matrix.db.Role Role} objects.
 *
 * @see matrix.db.Role
 */
public final class RoleList extends List<Role>
{
    /**
     * Creates a new list with capacity for the specified number of roles.
     * A second argument is present for backward compatibility and is ignored.
     *
     * @deprecated	Specify only one argument
     */
    public RoleList(int initialSize, int increment)
    {
        // The increment argument is accepted but never used.
        super( initialSize );
    }

    /**
     * Creates a new list with capacity for the specified number of roles.
     *
     * @param		initialSize  the number of elements to make room for
     */
    public RoleList(int initialSize)
    {
        super( initialSize );
    }

    /**
     * Creates a new list from the specified list of roles.
     *
     * @param		theList  the list of Roles to add to this new list
     */
    public RoleList(RoleList theList)
    {
        super( theList );
    }
    
    /**
     * Creates a new list from the specified array of role names.
     *
     * @param theArray  array of role names to add to this new list
     */
    RoleList(String[] theArray)
    {
        // This is package-private. Every name becomes a Role with nothing loaded and the active
        // flag false.
        super( theArray.length );
        for (int i = 0; i < theArray.length; i++)
            add ( new Role( theArray[ i ]) );
    }
    
    public RoleList()
    {
        super();
    }

    /**
     * Returns the typed object at the specified index in the list.
     *
     * @param       index  the index of the object to return
     * @return      the {@link matrix.db.Role Role} object at the specified position
     * @exception  ArrayIndexOutOfBoundsException  thrown when an invalid index is used
     */
    public Role getElement(int index)
    {
        return super.elementAt( index );
    }
    
    /**
     * Returns the first active role in the list.
     *
     * @return  the active role, or null if none is active
     */
    public Role getActive()
    {
    	// Roles are scanned in list order, and the first active one wins. An empty list or one
    	// with no active role gives null.
    	for (Role role : this.getTypedList())
    	{
    		if (role.isActive())
    			return role;
    	}
    	return null;
    }
}
