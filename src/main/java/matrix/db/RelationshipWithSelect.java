package matrix.db;

import com.matrixone.jdl.bosSelectArraySt;
import com.matrixone.jdl.bosSelectExpandSt;
import com.matrixone.jdl.bosSelectValueSt;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * A <code>RelationshipWithSelect</code> class represents a connection
 * between <code>BusinessObject</code>s with the result of the select
 *  expressions.
 */
public class RelationshipWithSelect
    extends Relationship
{
    private List<String> _selectKeys;
    private List<String> _selectData;
    private short _selectTypes[];
    private BusinessObjectWithSelect _target;
    private Hashtable<String,Object> _table = null;
    private boolean _list;

    RelationshipWithSelect(String[] select_names,
                           bosSelectArraySt select_data)
        throws MatrixException
    {
        this(select_names,select_data,false);
    }

    public RelationshipWithSelect()
        throws MatrixException
    {
        this(new String[0],new bosSelectArraySt("",new bosSelectValueSt[0]));
    }


    RelationshipWithSelect(String[] select_names,
                           bosSelectArraySt select_data,
                           boolean list)
        throws MatrixException
    {
        super(select_data.id);
        _selectKeys = new ArrayList<String>(select_data.array.length);
        _selectData = new ArrayList<String>(select_data.array.length);
        _selectTypes = new short[select_data.array.length];

        _list = list;

        for (int i = 0; i < select_data.array.length; i++) {
            _selectKeys.add(select_names[select_data.array[i].nameIndex]);
            _selectData.add(select_names[select_data.array[i].valueIndex]);
            _selectTypes[i] = select_data.array[i].type;
        }
        bosSelectArraySt emptySelect = new bosSelectArraySt("",new bosSelectValueSt[0]);
        _target = new BusinessObjectWithSelect(null,emptySelect,list);

    }



    RelationshipWithSelect(bosSelectExpandSt select_data,
                           int i, boolean list)
        throws MatrixException
    {
        super(select_data.relData.list[i].id,
              select_data.targetData.list[i].id,
              select_data.relations[i]);

        String[] select_names = select_data.relData.strings;
        bosSelectArraySt sel = select_data.relData.list[i];
        _selectKeys = new ArrayList<String>(sel.array.length);
        _selectData = new ArrayList<String>(sel.array.length);
        _selectTypes = new short[sel.array.length];

        _list = list;

        for (int j = 0; j < sel.array.length; j++) {
            _selectKeys.add(select_names[sel.array[j].nameIndex]);
            _selectData.add(select_names[sel.array[j].valueIndex]);
            _selectTypes[j] = sel.array[j].type;
        }
        _target =
            new BusinessObjectWithSelect(select_data.targetData.strings,
                                         select_data.targetData.list[i],
                                         list);
    }

    RelationshipWithSelect(String[] names,
                           bosSelectArraySt sel,
                           DateFormat format,
                           Calendar timeZoneCal)
        throws MatrixException
    {
        this(names,sel,format,timeZoneCal,true);
    }


    RelationshipWithSelect(String[] names,
                           bosSelectArraySt sel,
                           DateFormat format,
                           Calendar timeZoneCal,
                           boolean list)
        throws MatrixException
    {
        super(sel.id);

        _selectKeys = new ArrayList<String>(sel.array.length);
        _selectData = new ArrayList<String>(sel.array.length);
        _selectTypes = new short[sel.array.length];

        _list = list;

        //
        // If no format is specified the strings are returned as
        // they are, except for date fields which return the long
        // date value
        //
        if (format == null) {
            for (int i = 0; i < sel.array.length; i++) {
                _selectKeys.add(names[sel.array[i].nameIndex]);
                //
                // Date fields carry a time value, which is
                // returned as a string.
                //
                if (sel.array[i].timeValue <= 0) {
                    _selectData.add(names[sel.array[i].valueIndex]);
                } else {
                    _selectData.add(Long.toString(sel.array[i].timeValue));
                }
                _selectTypes[i] = sel.array[i].type;
            }
        }
        else {
            throw new RuntimeException("not implemented yet");
        }
    }

    /**
     * @deprecated
     */
    public Hashtable<String,Object>
    getRelationshipData()
    {
        if (_table == null) {
            _table = new Hashtable<String,Object>(_selectKeys.size());
            for (int i = 0; i < _selectKeys.size(); i++) {
                String value = _selectData.get(i);
                if (_list || value.indexOf("\u0007") >= 0) {
                    _table.put(_selectKeys.get(i),
                               SelectConstants.parseToStringList(value));
                } else {
                    _table.put(_selectKeys.get(i),value);
                }

            }
        }
        return _table;
    }

    /**
     * @deprecated
     */
    public Hashtable<String,Object>
    getTargetData()
    {
        return _target.getHashtable();
    }

    public BusinessObjectWithSelect getTarget()
    {
        return _target;
    }

    public String getTargetSelectData(String name)
    {
        return _target.getSelectData(name);
    }

    public StringList getTargetSelectDataList(String name)
    {
        return _target.getSelectDataList(name);
    }


    public short getTargetSelectDataType(String key)
    {
        return _target.getSelectDataType(key);
    }

    public String getSelectData(String key)
    {
        int index = _selectKeys.indexOf(key);
        if (index < 0) {
            return "";
        } else {
            String value = _selectData.get(index);
            if (value == null) {
                return "";
            } else {
                return value;
            }
        }
    }

    public StringList getSelectDataList(String key)
    {
        int index = _selectKeys.indexOf(key);
        if (index < 0) {
            return null;
        } else {
            return SelectConstants
                .parseToStringList(_selectData.get(index));
        }
    }

    public short getSelectDataType(String key)
    {
        int index = _selectKeys.indexOf(key);
        if (index >= 0) {
            return _selectTypes[index];
        }
        else {
            return 0;
        }
    }

    public Vector<String> getSelectKeys()
    {
        return new Vector<String>(_selectKeys);
    }

    public Vector<String> getSelectValues()
    {
        return new Vector<String>(_selectData);
    }

    public short[] getSelectTypes()
    {
        return _selectTypes;
    }
}
