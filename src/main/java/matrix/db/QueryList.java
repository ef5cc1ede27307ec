package matrix.db;

import matrix.util.List;

/**
 * A dynamically sized ordered collection that can contain duplicate elements.
 *
 */
public final class QueryList extends List<Query> {

    /** Constructs a QueryList with the specified initial capacity.
     *  @param     initialCapacity   the initial capacity of the list.
     *  @param     capacityIncrement ignored.
     */
    public QueryList(int initialCapacity, int capacityIncrement) {
        // capacityIncrement is dropped. Only the initial capacity reaches the base List.
        super(initialCapacity);
    }

    /** Constructs a QueryList with the specified initial capacity.
     *  @param     initialCapacity   the initial capacity of the list.
     */
    public QueryList(int initialCapacity) {
        // Query.getQueries uses this with the exact number of stored query names.
        super(initialCapacity);
    }

    /** Constructs a QueryList with default capacity.
     */
    public QueryList() {
        super();
    }
}
