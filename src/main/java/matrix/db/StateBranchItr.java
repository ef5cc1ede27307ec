package matrix.db;

import matrix.util.ListItr;

/**
 * This class represents an iterator suitable for accessing a list
 * of {@link matrix.db.StateBranch StateBranch} objects.
 *
 * @see matrix.db.StateBranch
 * @see matrix.db.StateBranchList
 */
public final class StateBranchItr extends ListItr<StateBranch>
{
    /**
     * Instantiates a new iterator instance for the specified list.
     *
     * @param  theList  the list of StateBranches to iterate through
     */
    public StateBranchItr(StateBranchList theList)
    {
        // This iterates the given StateBranchList in its own order.
        super( theList );
    }

    /**
     * Returns the object at the current iterator position.
     * @return  a StateBranch object
     */
    public StateBranch obj()
    {
        // This is a typed view of the current element, so callers need no cast.
        return value();
    }

}
