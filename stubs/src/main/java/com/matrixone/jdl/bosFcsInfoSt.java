// Stand-in for the server's client layer (the real one cannot be had here): a store's location for an FCS.
package com.matrixone.jdl;

public class bosFcsInfoSt
{
  public String locationName;
}
