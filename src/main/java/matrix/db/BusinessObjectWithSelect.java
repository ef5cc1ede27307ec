package matrix.db;

import com.matrixone.jdl.bosSelectArraySt;

import java.util.Hashtable;

import matrix.util.StringList;

/**
 * The <CODE>BusinessObjectWithSelect</CODE> class represents a business object with the values
 * selected for it.
 */
public class BusinessObjectWithSelect extends BusinessObject
{
  private ObjectWithSelect _select;

  /**
   * Constructs the object from the select values the server returned for it.
   *
   * @param strings        the strings the value indices point into
   * @param select         the object's select values
   * @param list           true to give every value of getHashtable as a list
   */
  BusinessObjectWithSelect(String[] strings, bosSelectArraySt select, boolean list)
  {
    super(select.id);
    _select = new ObjectWithSelect(strings, select, list);
  }

  /**
   * Gets the value of the specified select, or "" if it was not selected.
   */
  public String getSelectData(String key)
  {
    return _select.getSelectData(key);
  }

  /**
   * Gets the values of the specified select, or null if it was not selected.
   */
  public StringList getSelectDataList(String key)
  {
    return _select.getSelectDataList(key);
  }

  /**
   * Gets the type of the specified select, or 0 if it was not selected.
   */
  public short getSelectDataType(String key)
  {
    return _select.getSelectDataType(key);
  }

  /**
   * Gets the select values by select.
   */
  public Hashtable<String, Object> getHashtable()
  {
    return _select.getHashtable();
  }
}
