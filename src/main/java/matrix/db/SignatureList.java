package matrix.db;

import matrix.util.List;

/**
 * This class represents a list of {@link matrix.db.Signature Signature} objects.
 *
 * @see matrix.db.BusinessObject
 * @see matrix.db.Signature
 * @see matrix.db.State
 */
public final class SignatureList extends List<Signature>
{
    /**
     * Creates a new list with capacity for the specified number of signatures.
     * A second argument is present for backward compatibility and is ignored.
     *
     * @deprecated	Specify only one argument
     */
    public SignatureList(int initialSize, int increment)
    {
        // The increment argument is accepted but never used.
        super( initialSize );
    }

    /**
     * Creates a new list with capacity for the specified number of signatures.
     *
     * @param		initialSize  the number of elements to make room for
     */
    public SignatureList(int initialSize)
    {
        super( initialSize );
    }
    
    /**
     * The list starts with the default capacity of the base List.
     */
    public SignatureList(){
        super();
    }

}
