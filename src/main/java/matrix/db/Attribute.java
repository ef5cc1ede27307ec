/*
 * Holds an attribute's name and value together with its definition settings: multi-line, reset on
 * clone or revision, maximum length, hidden, and whether it is single-, multi- or range-valued.
 * Only the constructor sets anything, so every other field keeps its initial value, and each
 * getter simply returns a field.
 */
package matrix.db;

import java.io.Serializable;

import matrix.util.StringList;

/**
 * The <CODE>Attribute</CODE> class represents an attribute with its value.
 */
public class Attribute implements Serializable
{
  private String _name;
  private String _value;
  /**
   * getValueList returns this same list rather than a copy, so anything a caller adds to it stays
   * in this attribute.
   */
  private StringList _valueList = new StringList();
  private boolean _multiLine = false;
  private boolean _resetOnClone = false;
  private boolean _resetOnRevision = false;
  private int _maxLength = 0;
  private boolean _hidden = false;
  private int _minKind = 0;
  private int _maxKind = 0;
  /**
   * Of the three value-kind flags, only single-valued starts out true.
   */
  private boolean _singleVal = true;
  private boolean _multiVal = false;
  private boolean _rangeVal = false;

  /**
   * Constructs an attribute with its value.
   *
   * @param name           the attribute's name
   * @param value          its value
   */
  public Attribute(String name, String value)
  {
    _name = name;
    _value = value;
  }

  public String getName()
  {
    return _name;
  }

  public String getValue()
  {
    return _value;
  }

  public StringList getValueList()
  {
    return _valueList;
  }

  public boolean isMultiLine()
  {
    return _multiLine;
  }

  public boolean hasResetOnClone()
  {
    return _resetOnClone;
  }

  public boolean hasResetOnRevision()
  {
    return _resetOnRevision;
  }

  public int getMaxLength()
  {
    return _maxLength;
  }

  public boolean isHidden()
  {
    return _hidden;
  }

  public int getMinKind()
  {
    return _minKind;
  }

  public int getMaxKind()
  {
    return _maxKind;
  }

  public boolean isSingleVal()
  {
    return _singleVal;
  }

  public boolean isMultiVal()
  {
    return _multiVal;
  }

  public boolean isRangeVal()
  {
    return _rangeVal;
  }
}
