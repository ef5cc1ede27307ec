package matrix.db;

import matrix.util.List;

/**
 * Class PageList represents a list of Page objects. Internally, PageList extends a matrix.util.List
 * class.
 *
 * @see Page
 */
public final class PageList
    extends List<Page>
{

    /**
     * Constructs a PageList with a growth amount.
     *
     * @param initial The initial size of the list.
     * @param growth The growth increment of the list; not used.
     */
    public PageList(int initial,
                    int growth)
    {
        // growth is ignored; only the initial capacity is passed on.
        super(initial);
    }

    /**
     * Constructs a PageList with size specified.
     *
     * @param initial The initial size of the list.
     */
    public PageList(int initial)
    {
        super(initial);
    }

    /**
     * Constructs a PageList with default size.
     */
    public PageList()
    {
        super();
    }

    /**
     * Converts a String array of page names into a PageList.
     *
     * @param strings The String array of page names.
     */
    PageList(String[] strings)
    {
        // One Page per name, in array order. The pages are only named, not opened.
        super(strings.length);

        for (int i = 0; i < strings.length; i++)
        {
            add(new Page(strings[i]));
        }
    }

}
