package matrix.db;

import matrix.util.ListItr;

/**
 * This class represents an iterator suitable for accessing a list
 * of {@link matrix.db.Set Set} objects.
 *
 * @see matrix.db.Set
 * @see matrix.db.SetList
 */
public final class SetItr extends ListItr<Set>
{
    /**
     * Instantiates a new iterator instance for the specified list.
     *
     * @param	setList  the list of Sets to iterate through
     */
    public SetItr(SetList setList)
    {
        // This iterates the given SetList in its own order.
        super( setList );
    }

    /**
     * Returns the object at the current iterator position.
     *
     * @return	the object at the current position of the iterator
     */
    public Set obj()
    {
        // This is a typed view of the current element, so callers need no cast.
        return value();
    }
}
