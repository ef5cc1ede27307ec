package matrix.db;

import matrix.util.List;

/**
 * The <code>ResourceList</code> class represents a list
 * with each element consisting of a resource object.
 */
public final class
ResourceList
    extends List<Resource>
{
    /**
     * Constructs an empty list with the specified initial capacity and the
     * specified capacity increment.
     *
     * @param initialCapacity the initial capacity of the list.
     * @param capacityIncrement the amount by which the capacity is increased
     *                          when the list overflows.
     *                          This parameter is ignored.
     */
    public ResourceList(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity);
    }

    public ResourceList(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Creates one unopened Resource per name, in array order. Each allocates its own native handle
     * on first use.
     */
    ResourceList(String[] resources)
    {
        super(resources.length);
        for (int i = 0; i < resources.length; i++) {
            add(new Resource(resources[i]));
        }
    }

    public ResourceList()
    {
        super();
    }
}
