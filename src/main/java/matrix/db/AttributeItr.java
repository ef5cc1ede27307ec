package matrix.db;

import matrix.util.ListItr;

/**
 * The <CODE>AttributeItr</CODE> class represents an iterator for an attribute list.
 */
public final class AttributeItr extends ListItr<Attribute>
{
  public AttributeItr(AttributeList list)
  {
    super(list);
  }

  public Attribute obj()
  {
    return value();
  }
}
