// Stand-in for the server's client layer (the real one cannot be had here): an attribute with its value, as a revise takes it.
package com.matrixone.jdl;

public class bosAttrLiteSt
{
  public String name;
  public boolean multiLine;
  public boolean resetOnClone;
  public boolean resetOnRevision;
  public int maxLength;
  public String value;
  public String[] values;
  public boolean hidden;
  public int type;
  public int minKind;
  public int maxKind;
  public int sequence;
  public boolean singleVal;
  public boolean multiVal;
  public boolean rangeVal;

  public bosAttrLiteSt(String name,
    boolean multiLine,
    boolean resetOnClone,
    boolean resetOnRevision,
    int maxLength,
    String value,
    String[] values,
    boolean hidden,
    int type,
    int minKind,
    int maxKind,
    int sequence,
    boolean singleVal,
    boolean multiVal,
    boolean rangeVal)
  {
    this.name = name;
    this.multiLine = multiLine;
    this.resetOnClone = resetOnClone;
    this.resetOnRevision = resetOnRevision;
    this.maxLength = maxLength;
    this.value = value;
    this.values = values;
    this.hidden = hidden;
    this.type = type;
    this.minKind = minKind;
    this.maxKind = maxKind;
    this.sequence = sequence;
    this.singleVal = singleVal;
    this.multiVal = multiVal;
    this.rangeVal = rangeVal;
  }
}
