package matrix.db;

import matrix.util.StringList;

/**
 * The <CODE>SelectConstants</CODE> class reads the select values the server returns.
 */
final class SelectConstants
{
  private SelectConstants()
  {
  }

  /**
   * Splits a select value at the BEL character that separates its values. A null or empty
   * value gives an empty list.
   */
  static StringList parseToStringList(String value)
  {
    StringList list = new StringList();
    if (value == null || value.length() == 0)
      return list;
    String[] values = value.split("\u0007", -1);
    for (int i = 0; i < values.length; i++)
      list.add(values[i]);
    return list;
  }
}
