package matrix.db;

import matrix.util.List;

/**
 * This class represents a list of {@link matrix.db.State State} objects.
 *
 * @see matrix.db.BusinessObject
 * @see matrix.db.State
 * @see matrix.db.Signature
 */
public final class StateList extends List<State>
{
    /**
     * Creates a new list with capacity for the specified number of states.
     * A second argument is present for backward compatibility and is ignored.
     *
     * @deprecated	Specify only one argument
     */
    public StateList(int initialSize, int increment)
    {
        // The increment argument is accepted but never used.
        super( initialSize );
    }

    /**
     * Creates a new list with capacity for the specified number of states.
     *
     * @param		initialSize  the number of elements to make room for
     */
    public StateList(int initialSize)
    {
        super( initialSize );
    }
    
    /**
     * The list starts with the default capacity of the base List.
     */
    public StateList(){
        super();
    }

}
