// Stand-in for the server's client layer (the real one cannot be had here): an icon.
package com.matrixone.jdl;

public class bosIconSt
{
  public byte[] icon;
}
