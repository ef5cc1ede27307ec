// Stand-in for the server's client layer (the real one cannot be had here): select values of an expansion: relationships, targets and relationship types.
package com.matrixone.jdl;

public class bosSelectExpandSt
{
  public bosSelectObjectsSt relData;
  public bosSelectObjectsSt targetData;
  public String[] relations;
}
