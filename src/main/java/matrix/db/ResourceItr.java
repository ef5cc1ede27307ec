package matrix.db;

import matrix.util.ListItr;

/**
 * The <code>ResourceItr</code> class iterates over a resource list.
 */
public final class
ResourceItr
    extends ListItr<Resource>
{
    /**
     * Constructs an iterator for the specified resource list
     * and with an initial position that is before the first
     * element of the list.
     *
     * @param list the list to iterate over.
     */
    public
    ResourceItr(ResourceList list)
    {
        // The position starts before the first element. Advance with next() before reading obj().
        super(list);
    }

    /**
     * Returns the current object in the list.
     *
     * @return the current object in the list.
     */
    public Resource
    obj()
    {
        return value();
    }
}
