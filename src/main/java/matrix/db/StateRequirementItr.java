package matrix.db;

import matrix.util.ListItr;

/**
 * This class represents an iterator suitable for accessing a list
 * of {@link matrix.db.StateRequirement StateRequirement} objects.
 *
 * @see matrix.db.StateRequirement
 * @see matrix.db.StateRequirementList
 */
public final class StateRequirementItr extends ListItr<StateRequirement>
{
    /**
     * Instantiates a new iterator instance for the specified list.
     *
     * @param  theList  the list of StateRequirements to iterate through
     */
    public StateRequirementItr(StateRequirementList theList)
    {
        // This iterates the given StateRequirementList in its own order.
        super( theList );
    }

    /**
     * Returns the object at the current iterator position.
     * @return a StateRequirement object
     */
    public StateRequirement obj()
    {
        // This is a typed view of the current element, so callers need no cast.
        return value();
    }

}
