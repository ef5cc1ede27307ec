// Stand-in for the server's client layer (the real one cannot be had here): one select value: indices into the strings table, its type and its time value.
package com.matrixone.jdl;

public class bosSelectValueSt
{
  public int nameIndex;
  public int valueIndex;
  public short type;
  public long timeValue;
}
