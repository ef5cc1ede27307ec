// Stand-in for the server's client layer (the real one cannot be had here): the select values of one object.
package com.matrixone.jdl;

public class bosSelectArraySt
{
  public String id;
  public bosSelectValueSt[] array;

  public bosSelectArraySt(String id, bosSelectValueSt[] array)
  {
    this.id = id;
    this.array = array;
  }
}
