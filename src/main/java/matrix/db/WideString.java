package matrix.db;

import matrix.util.StringList;

/**
 * The <CODE>WideString</CODE> class turns string lists into the string arrays the server takes,
 * and back.
 */
final class WideString
{
  private WideString()
  {
  }

  /**
   * Gives the strings of the list as an array (null in, null out).
   */
  static String[] stringToWide(StringList list)
  {
    if (list == null)
      return null;
    return list.toArray(new String[list.size()]);
  }

  /**
   * Gives the strings of the array as a list (null in, null out).
   */
  static StringList wideToString(String[] strings)
  {
    if (strings == null)
      return null;
    StringList list = new StringList(strings.length);
    for (int i = 0; i < strings.length; i++)
      list.add(strings[i]);
    return list;
  }
}
