package matrix.db;

import com.matrixone.jdl.bosSelectArraySt;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import matrix.util.StringList;

/**
 * Class ObjectWithSelect holds the selected keys, values and data types returned for an object.
 */

public final class ObjectWithSelect
{

    private List<String> _selectKeys;
    private List<String> _selectData;
    private short[] _selectTypes;
    private Hashtable<String, Object> _table;
    private boolean _list;

    /**
     * Creates an ObjectWithSelect from the given select data.
     *
     * @param strings
     * @param selects
     */
    ObjectWithSelect(String[] strings,
                     bosSelectArraySt selects)
    {
        this(strings, selects, false);
    }

    ObjectWithSelect()
    {
        _selectKeys = new ArrayList<>(0);
        _selectData = new ArrayList<>(0);
        _selectTypes = new short[0];
    }

    /**
     * Creates an ObjectWithSelect from the given select data.
     *
     * @param strings
     * @param selects
     * @param list whether all values are returned as lists by getHashtable
     */
    ObjectWithSelect(String[] strings,
                     bosSelectArraySt selects,
                     boolean list)
    {
        int numFields = selects.array.length;
        _selectKeys = new Vector<>(numFields);

        _selectData = new Vector<>(numFields);
        _selectTypes = new short[numFields];
        _list = list;

        for (int i = 0; i < numFields; i++)
        {
            _selectKeys.add(strings[selects.array[i].nameIndex]);
            _selectData.add(strings[selects.array[i].valueIndex]);
            _selectTypes[i] = selects.array[i].type;
        }
    }

    public ObjectWithSelect(ObjectWithSelect selectable)
    {
        this._selectKeys = selectable._selectKeys;
        this._selectData = selectable._selectData;
        this._selectTypes = selectable._selectTypes;
        this._table = selectable._table;
        this._list = selectable._list;
    }

    /**
     * Returns the selected data for the specified key.
     *
     * @param key the key string that has ObjectWithSelect data.
     * @return the data in context of the key, or an empty string if none
     */
    public String getSelectData(String key)
    {
        int pos = _selectKeys.indexOf(key);
        if (pos < 0)
        {
            return "";
        }
        String value = _selectData.get(pos);
        return (value == null) ? "" : value;
    }

    /**
     * Returns the selected data for the specified key.
     *
     * @param key the key string that has ObjectWithSelect data.
     * @return the string list data in context of the key, or null if the key is not found
     */
    public StringList getSelectDataList(String key)
    {
        int pos = _selectKeys.indexOf(key);
        if (pos < 0)
        {
            return null;
        }
        String value = _selectData.get(pos);
        return SelectConstants.parseToStringList(value);
    }

    /**
     * Returns the business object data as a Hashtable. The key is the &quot;select key&quot; and
     * &quot;data&quot; is the information corresponding to the key.
     *
     * @return a Hashtable containing the selected object data
     * @deprecated
     */
    @Deprecated
    public Hashtable<String, Object> getHashtable()
    {
        if (_table == null)
        {
            _table = new Hashtable<>(_selectKeys.size());
            for (int i = 0; i < _selectKeys.size(); i++)
            {
                String value = _selectData.get(i);
                if (_list || value.indexOf("\u0007") >= 0)
                {
                    _table.put(_selectKeys.get(i),
                               SelectConstants.parseToStringList(value));
                }
                else
                {
                    _table.put(_selectKeys.get(i), value);
                }
            }
        }
        return _table;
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
        int pos = _selectKeys.indexOf(key);
        return (pos < 0) ? (short) 0 : _selectTypes[pos];
    }

    /**
     * Get all selects that were issued and have values.
     *
     * @return a list of all selects issued from the command originator
     */
    public Vector<String> getSelectKeys()
    {
        return new Vector<>(_selectKeys);
    }

    /**
     * Get all values.
     *
     * @return a list of all selected values
     */
    public Vector<String> getSelectValues()
    {
        return new Vector<>(_selectData);
    }

    /**
     * Get all select data types issued from the command originator
     *
     * @return all data types as an array
     */
    public short[] getSelectTypes()
    {
        return _selectTypes;
    }

}
