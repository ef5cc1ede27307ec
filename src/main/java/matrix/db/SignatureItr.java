package matrix.db;

import matrix.util.ListItr;

/**
 * This class represents an iterator suitable for accessing a list
 * of {@link matrix.db.Signature Signature} objects.
 *
 * @see matrix.db.Signature
 * @see matrix.db.SignatureList
 */
public final class SignatureItr extends ListItr<Signature>
{
    /**
     * Instantiates a new iterator instance for the specified list.
     *
     * @param  theList  the list of Signatures to iterate through
     */
    public SignatureItr(SignatureList theList)
    {
        // This iterates the given SignatureList in its own order.
        super( theList );
    }

    /**
     * Returns the object at the current iterator position.
     * @return a Signature object
     */
    public Signature obj()
    {
        // This is a typed view of the current element, so callers need no cast.
        return value();
    }

}
