package matrix.db;

import com.matrixone.jdl.bosRelationshipTypeSt;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import matrix.util.List;

/**
 * The <code>RelationshipTypeList</code> class represents a list of
 * relationship types.
 *
 * <p>
 * Each element in the list is an instance of the
 * {@link matrix.db.RelationshipType RelationshipType}
 * class.
 *
 * @see matrix.db.RelationshipType
 */
public final class
RelationshipTypeList
    extends List<RelationshipType>
    implements Transferable
{
    /**
     * The one flavor this list offers. Its representation class is this class, and getTransferData
     * hands back the list itself for it, so a receiver sees later changes made to the list.
     */
    public static final DataFlavor _dataFlavor =
        new DataFlavor(RelationshipTypeList.class,
                       "MatrixRelationshipTypeList");

    /**
     * Wraps each native structure in a RelationshipType, keeping array order. An empty array gives
     * an empty list; a null array throws NullPointerException on rels.length.
     */
    RelationshipTypeList(bosRelationshipTypeSt rels[])
    {
        super(rels.length);
        for (int i = 0; i < rels.length; i++)
            add(new RelationshipType(rels[i]));
    }

    /**
     * Constructs an empty
     * <code>RelationshipTypeList</code>
     * with the specified initial capacity and the specified capacity
     * increment.
     *
     * @param initialCapacity the initial capacity of the list.
     * @param capacityIncrement the amount by which the capacity is
     *                           increased when the list overflows.
     *                           This parameter is ignored.
     */
    public RelationshipTypeList(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity);
    }

    /**
     * Constructs an empty <code>RelationshipTypeList</code>
     * with the specified initial capacity.
     *
     * @param initialCapacity the initial capacity of the list.
     */
    public RelationshipTypeList(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Constructs an empty <code>RelationshipTypeList</code>.
     */
    public RelationshipTypeList()
    {
        super();
    }

    /**
     * Returns a flavor suitable for transferring a list of relationship
     * types.
     *
     * @return a data flavor.
     */
    public static DataFlavor
    getDataFlavor()
    {
        return _dataFlavor;
    }

    /**
     * Returns an array of data flavors in which this relationship
     * type list can be transferred. This implementation returns an
     * array of length 1 whose only element is
     * {@link #_dataFlavor _dataFlavor}.
     *
     * @return an array of data flavors.
     */
    public DataFlavor[]
    getTransferDataFlavors()
    {
        return new DataFlavor[] { _dataFlavor };
    }

    /**
     * Returns whether or not the specified data flavor is supported
     * for this list of relationship types.
     *
     * @param flavor the requested flavor for the data.
     *
     * @return <code>true</code> if <code>flavor</code> is
     *         {@link #_dataFlavor _dataFlavor},
     *         otherwise <code>false</code>.
     */
    public boolean
    isDataFlavorSupported(DataFlavor flavor)
    {
        // Calling equals on the constant lets a null flavor return false instead of throwing.
        return _dataFlavor.equals(flavor);
    }

    /**
     * Returns this relationship type list as the
     * transfer data. This implementation returns this list if
     * and only if <code>flavor</code> is equal to
     * {@link #_dataFlavor _dataFlavor}.
     *
     * @param flavor the requested flavor for the data.
     *
     * @return an object which represents the data to be
     *         transferred.
     *
     * @exception UnsupportedFlavorException if
     *            <code>flavor</code> is not for this list of
     *            relationship types.
     * @see java.awt.datatransfer.UnsupportedFlavorException
     */
    public Object
    getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException
    {
        // Here equals is called on the argument, so a null flavor throws NullPointerException
        // rather than UnsupportedFlavorException.
        if (flavor.equals(_dataFlavor))
            return this;
        else
            throw new UnsupportedFlavorException(flavor);
    }

    /**
     * Lookup by type name goes through the inherited _find.
     */
    public RelationshipType
    find(String type)
    {
        return _find(type);
    }
}
