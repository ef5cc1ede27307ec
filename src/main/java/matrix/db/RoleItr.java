package matrix.db;

import matrix.util.ListItr;

/**
 * This class represents an iterator suitable for accessing
 * a list of {@link matrix.db.Role Role} objects.
 *
 * @see matrix.db.Role
 * @see matrix.db.RoleList
 */
public final class RoleItr extends ListItr<Role>
{
	/**
	 * Instantiates a new iterator instance for the specified list.
	 *
	 * @param	roleList  the list of Roles to iterate through
	 */
	public RoleItr(RoleList roleList)
	{
		super( roleList );
	}

	/**
	 * Returns the object at the current iterator position.
	 *
	 * @return	the object at the current position of the iterator
	 */
	public Role obj()
	{
		// This is a typed view of the current element, so callers need no cast.
		return value();
	}
}
