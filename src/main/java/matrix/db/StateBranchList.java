package matrix.db;

import matrix.util.List;

/**
 * This class represents a list of {@link matrix.db.StateBranch StateBranch}
 * objects.
 *
 * @see matrix.db.BusinessObject
 * @see matrix.db.StateBranch
 * @see matrix.db.State
 */
public final class StateBranchList extends List<StateBranch>
{
    /**
     * Creates a new list with capacity for the specified number of branches.
     * A second argument is present for backward compatibility and is ignored.
     *
     * @deprecated  Specify only one argument
     */
    public StateBranchList(int initialSize, int increment)
    {
        // The increment argument is accepted but never used.
        super( initialSize );
    }

    /**
     * Creates a new list with capacity for the specified number of branches.
     *
     * @param        initialSize  the number of elements to make room for
     */
    public StateBranchList(int initialSize)
    {
        super( initialSize );
    }
    
    /**
     * The list starts with the default capacity of the base List.
     */
    public StateBranchList(){
        super();
    }

}
