package matrix.db;

import matrix.util.List;

/**
 * This class represents a list of {@link matrix.db.Set Set} objects.
 *
 * @see matrix.db.BusinessObject
 * @see matrix.db.Set
 */
public final class SetList extends List<Set>
{
    /**
     * Creates a new list with capacity for the specified number of sets.
     * A second argument is present for backward compatibility and is ignored.
     *
     * @deprecated	Specify only one argument
     */
    public SetList(int initialSize, int increment)
    {
        // The increment argument is accepted but never used.
        super( initialSize );
    }

    /**
     * Creates a new list with capacity for the specified number of sets.
     *
     * @param		initialSize  the number of elements to make room for
     */
    public SetList(int initialSize)
    {
        super( initialSize );
    }
    
    /**
     * The list starts with the default capacity of the base List.
     */
    public SetList(){
        super();
    }
}
