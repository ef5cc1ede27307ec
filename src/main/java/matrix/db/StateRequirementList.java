package matrix.db;

import matrix.util.List;

/**
 * This class represents a list of {@link matrix.db.StateRequirement StateRequirement} objects.
 *
 * @see matrix.db.BusinessObject
 */
public final class StateRequirementList extends List<StateRequirement>
{
    /**
     * Creates a new list with capacity for the specified number of state requirements.
     * A second argument is present for backward compatibility and is ignored.
     *
     * @deprecated	Specify only one argument
     */
    public StateRequirementList(int initialSize, int increment)
    {
        // The increment argument is accepted but never used.
        super( initialSize );
    }

    /**
     * Creates a new list with capacity for the specified number of state requirements.
     *
     * @param		initialSize  the number of elements to make room for
     */
    public StateRequirementList(int initialSize)
    {
        super( initialSize );
    }
    
    /**
     * The list starts with the default capacity of the base List.
     */
    public StateRequirementList(){
        super();
    }

}
