package matrix.db;

import matrix.util.ListItr;

/**
 * An iterator used to traverse a QueryList in sequential order.
 *
 */
public final class QueryItr extends ListItr<Query> {
    /*
     * Construct an iterator for a single QueryList. Assumes internal 
     * cursor of  list is at zeroth position when created.
     * @param list a <code>QueryList</code> containing elements.
     */
    public QueryItr(QueryList list)
    {
        super(list);
    }

    /**
     * Returns the current parameter in this iterator.
     * @return the current parameter or null if no parameter
     */
    @Override
    public Query obj()
    {
        // Typed accessor over ListItr.value(), so callers get a Query without casting.
        return value();
    }
}
