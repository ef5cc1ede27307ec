package matrix.db;

import matrix.util.List;

/**
 * The <CODE>AttributeList</CODE> class represents a list of attributes.
 */
public final class AttributeList extends List<Attribute>
{
  public AttributeList()
  {
    super();
  }
}
