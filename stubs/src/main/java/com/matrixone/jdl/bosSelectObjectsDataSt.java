// Stand-in for the server's client layer (the real one cannot be had here): select values a call returns.
package com.matrixone.jdl;

public class bosSelectObjectsDataSt
{
  public bosSelectObjectsSt objects;
  public String[] tasks = new String[0];
}
