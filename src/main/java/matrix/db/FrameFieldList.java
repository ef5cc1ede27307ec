package matrix.db;

import matrix.util.List;

/**
 * The <CODE>FrameFieldList</CODE> class represents the fields of a frame with their values.
 */
public final class FrameFieldList extends List<FrameField>
{
  /**
   * Creates an empty list.
   */
  public FrameFieldList()
  {
    super();
  }

  /**
   * Gives the fields in the form the server's program calls take: one "name=value" a field.
   */
  String[] buildRPE()
  {
    String[] rpe = new String[size()];
    for (int i = 0; i < size(); i++)
      rpe[i] = get(i).getName() + "=" + get(i)._value;
    return rpe;
  }
}
