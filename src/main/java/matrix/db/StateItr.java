package matrix.db;

import matrix.util.ListItr;

/**
 * This class represents an iterator suitable for accessing a list
 * of {@link matrix.db.State State} objects.
 *
 * @see matrix.db.State
 * @see matrix.db.StateList
 */
public final class StateItr extends ListItr<State>
{
    /**
     * Instantiates a new iterator instance for the specified list.
     *
     * @param  theList  the list of States to iterate through
     */
    public StateItr(StateList theList)
    {
        // This iterates the given StateList in its own order.
        super( theList );
    }

    /**
     * Returns the object at the current iterator position.
     * @return  a State object
     */
    public State obj()
    {
        // This is a typed view of the current element, so callers need no cast.
        return value();
    }

}
