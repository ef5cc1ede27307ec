package matrix.db;

import com.matrixone.jdl.bosSelectArraySt;
import com.matrixone.jdl.bosSelectObjectsSt;

import java.text.DateFormat;
import java.util.Calendar;

import matrix.util.DateFormatUtil;
import matrix.util.List;
import matrix.util.MatrixException;

/**
 * The <code>RelationshipWithSelectList</code> class represents an ordered
 * list of relationships with select data.
 *
 * <p>
 * Each element in the list is a relationship with select data.
 *
 * @see matrix.db.RelationshipWithSelect
 */
public final class
RelationshipWithSelectList
    extends List<RelationshipWithSelect>
{
    /**
     * Constructs an empty <code>RelationshipWithSelectList</code> with the
     * specified initial capacity and the specified capacity increment.
     *
     * @param initialCapacity the initial capacity of the list.
     * @param capacityIncrement the amount by which the capacity is increased
     *                          when the list overflows.
     *                          This parameter is ignored.
     */
    public
    RelationshipWithSelectList(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity);
    }

    /**
     * Constructs an empty <code>RelationshipWithSelectList</code> with the specified
     * initial capacity.
     *
     * @param initialCapacity the initial capacity of the list.
     *
     */
    public RelationshipWithSelectList(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * All entries share the name table objects.strings. Each entry holds indices into that table
     * and resolves its keys and values from it.
     */
    public RelationshipWithSelectList(bosSelectObjectsSt objects,
                                      DateFormat format,
                                      Calendar timeZoneCal)
        throws MatrixException
    {
        super(objects.list.length);
        for (int i = 0; i < objects.list.length; i++) {
            // This four-argument constructor always sets the list flag to true, so
            // getRelationshipData returns every value of these entries as a StringList.
            add(new RelationshipWithSelect(objects.strings,objects.list[i],format,timeZoneCal));
        }
    }

    /**
     * Constructs an empty <code>RelationshipWithSelectList</code>.
     *
     */
    public RelationshipWithSelectList()
    {
        super();
    }

    RelationshipWithSelectList(bosSelectObjectsSt objects)
        throws MatrixException
    {
        super(objects.list.length);
        for (int i = 0; i < objects.list.length; i++) {
            add(new RelationshipWithSelect(objects.strings,objects.list[i]));
        }
    }

    /**
     * Appends to the current contents rather than replacing them. One entry is added per element
     * of objects.list, in order.
     */
    public void add(bosSelectObjectsSt objects,
                    DateFormat format,
                    Calendar timeZoneCal)
        throws MatrixException
    {
        for (bosSelectArraySt selects : objects.list) {
            // NO_DATE_FORMAT skips the format path and keeps the values exactly as the server sent
            // them, with the list flag false. A null format takes the else branch.
            if (format != null && format.equals(DateFormatUtil.NO_DATE_FORMAT)) {
                //return the strings as they were returned by server
                add(new RelationshipWithSelect(objects.strings, selects, false));
            }
            else {
                add(new RelationshipWithSelect(objects.strings, selects,
                                               format, timeZoneCal));
            }
        }
    }

}
