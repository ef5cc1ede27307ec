package matrix.db;

import matrix.util.ListItr;

/**
 * Class PageItr provides an iterator over a {@link PageList}.
 *
 * @see PageList
 */
public final class PageItr
    extends ListItr<Page>
{

    /**
     * Creates an instance of class PageItr with the specified PageList.
     *
     * @param list A PageList object
     */
    public PageItr(PageList list)
    {
        super(list);
    }

    /**
     * Gets this Itr's current page.
     *
     * @return The current Page.
     * @see #value
     */
    @Override
    public Page obj()
    {
        // The same element as value(), typed as Page.
        return value();
    }

}
