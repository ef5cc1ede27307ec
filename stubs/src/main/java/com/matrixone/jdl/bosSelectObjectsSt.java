// Stand-in for the server's client layer (the real one cannot be had here): select values of several objects: a strings table and one select array an object.
package com.matrixone.jdl;

public class bosSelectObjectsSt
{
  public String[] strings;
  public bosSelectArraySt[] list;
}
