package matrix.db;

import matrix.util.ListItr;

/**
 * The <code>RelationshipWithSelectItr</code> class iterates over a
 * relationship with select list.
 */
public final class
RelationshipWithSelectItr
    extends ListItr<RelationshipWithSelect>
{
    /**
     * Constructs an iterator for the specified relationship list and with an
     * initial position that is before the first element of the list.
     *
     * @param list the list to iterate over.
     */
    public
    RelationshipWithSelectItr(RelationshipWithSelectList list)
    {
        // The position starts before the first element, so callers must advance with next() before
        // the first obj() call.
        super(list);
    }

    /**
     * Returns the current object in the list.
     *
     * @return the current object in the list.
     */
    public RelationshipWithSelect
    obj()
    {
        return value();
    }
}
