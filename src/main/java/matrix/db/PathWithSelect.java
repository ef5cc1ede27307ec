package matrix.db;

import com.matrixone.jdl.bosSelectArraySt;
import com.matrixone.jdl.bosSelectExpandSt;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Class PathWithSelect represents a relationship path together with its selected keys, values and
 * data types.
 */
public final class PathWithSelect
    extends Path
{

    /**
     * Keys, data and types are parallel, and index i describes one select. Lookups use indexOf, so
     * with duplicate keys the first one wins.
     */
    private List<String> _selectKeys;
    private List<String> _selectData;
    private short[] _selectTypes;

    /**
     * Converts a bosSelectArraySt to a PathWithSelect.
     *
     * @param strings the String array.
     * @param bosSelects the bosSelectArraySt to be used.
     */
    PathWithSelect(String[] strings,
                   bosSelectArraySt bosSelects)
        throws MatrixException
    {
        // Delegates with single set to false.
        this(strings, bosSelects, false);
    }

    /**
     * Converts a bosSelectArraySt to a PathWithSelect.
     *
     * @param strings the String array.
     * @param bosSelects the bosSelectArraySt to be used.
     */
    PathWithSelect(String[] strings,
                   bosSelectArraySt bosSelects,
                   boolean single)
        throws MatrixException
    {
        // The path is built from the select array's id alone.
        super(bosSelects.id);
        this._selectKeys = new ArrayList<>(bosSelects.array.length);
        this._selectData = new ArrayList<>(bosSelects.array.length);
        this._selectTypes = new short[bosSelects.array.length];

        for (int j = 0; j < bosSelects.array.length; j++)
        {
            // nameIndex and valueIndex point into the shared strings table. An index outside it
            // throws ArrayIndexOutOfBoundsException.
            this._selectKeys.add(strings[bosSelects.array[j].nameIndex]);
            this._selectData.add(strings[bosSelects.array[j].valueIndex]);
            this._selectTypes[j] = bosSelects.array[j].type;
        }
    }

    /**
     * Converts a bosSelectExpandSt to a PathWithSelect.
     *
     * @param bosSelects the bosSelectExpandSt to be used.
     * @param index the relationship index.
     */
    PathWithSelect(bosSelectExpandSt bosSelects,
                   int index,
                   boolean isRelationship)
        throws MatrixException
    {
        // relData, targetData and relations must all have an entry at index. The path joins the
        // relationship to its target.
        super(bosSelects.relData.list[index].id,
              bosSelects.targetData.list[index].id,
              bosSelects.relations[index]);
        // Select indices here resolve against the relationship string table, not a per-object one.
        String[] strings = bosSelects.relData.strings;

        bosSelectArraySt bosSelect = bosSelects.relData.list[index];
        this._selectKeys = new Vector<>(bosSelect.array.length);
        this._selectData = new Vector<>(bosSelect.array.length);
        this._selectTypes = new short[bosSelect.array.length];

        for (int i = 0; i < bosSelect.array.length; i++)
        {
            this._selectKeys.add(strings[bosSelect.array[i].nameIndex]);
            this._selectData.add(strings[bosSelect.array[i].valueIndex]);
            this._selectTypes[i] = bosSelect.array[i].type;
        }
    }

    /**
     * Returns the selected data for the specified key.
     *
     * @param key the key string that has the object's selected data
     * @return the data in context of the key, or an empty string if none
     */
    public String getSelectData(String key)
    {
        int pos = this._selectKeys.indexOf(key);
        if (pos < 0)
        {
            // A missing key and a null value both give "". Use getSelectDataList to tell them
            // apart, since it returns null for a missing key.
            return "";
        }
        String value = this._selectData.get(pos);
        return (value == null) ? "" : value;
    }

    /**
     * Returns the selected data for the specified key.
     *
     * @param key the key string that has the object's selected data.
     * @return the string list data in context of the key, or null if the key is not found
     */
    public StringList getSelectDataList(String key)
    {
        int pos = this._selectKeys.indexOf(key);
        if (pos < 0)
        {
            return null;
        }
        String value = this._selectData.get(pos);
        return SelectConstants.parseToStringList(value);
    }

    /**
     * Returns the selected data type for the specified key.
     *
     * @param key the key string that has the object's selected data
     * @return the data type of the key, or 0 if the key is not found
     * @see SelectConstants
     */
    public short getSelectDataType(String key)
    {
        int pos = this._selectKeys.indexOf(key);
        // A missing key gives 0.
        return (pos < 0) ? (short) 0 : this._selectTypes[pos];
    }

    /**
     * Get all selects that were issued and have values.
     *
     * @return a list of all selects issued from the command originator
     */
    public Vector<String> getSelectKeys()
    {
        // A copy, so callers may change it without affecting this path.
        return new Vector<>(this._selectKeys);
    }

    /**
     * Get all values.
     *
     * @return a list of all selected values
     */
    public Vector<String> getSelectValues()
    {
        return new Vector<>(this._selectData);
    }

    /**
     * Get all select data types issued from the command originator
     *
     * @return all data types as an array
     */
    public short[] getSelectTypes()
    {
        // The internal array itself, not a copy; changes made to it are visible here.
        return this._selectTypes;
    }

}
