package matrix.db;

import com.matrixone.jdl.bosSelectObjectsSt;

import matrix.util.List;
import matrix.util.MatrixException;

/**
 * Class PathWithSelectList represents a list of PathWithSelect objects.
 *
 * @see PathWithSelect
 */
public final class PathWithSelectList
    extends List<PathWithSelect>
{

    /**
     * Construct a new empty PathWithSelectList.
     */
    public PathWithSelectList(int initial,
                              int growth)
    {
        // growth is ignored; only the initial capacity is used.
        super(initial);
    }

    /**
     * Construct a new empty PathWithSelectList.
     */
    public PathWithSelectList(int initial)
    {
        super(initial);
    }

    /**
     * Construct a new empty PathWithSelectList.
     */
    public PathWithSelectList()
    {
        super();
    }

    /**
     * Converts a bosSelectObjectsSt to a PathWithSelectList.
     *
     * @param bosObjects the bosSelectObjectsSt to be used.
     */
    PathWithSelectList(bosSelectObjectsSt bosObjects)
        throws MatrixException
    {

        super(bosObjects.list.length);

        for (int i = 0; i < bosObjects.list.length; i++)
        {
            // Each element shares the one strings table but has its own select array, added in
            // order. A failure on any element aborts the whole construction.
            add(new PathWithSelect(bosObjects.strings, bosObjects.list[i]));
        }
    }

}
