// Stand-in for the server's client layer (the real one cannot be had here): the set a query was evaluated into.
package com.matrixone.jdl;

public class bosQuerySetSt
{
  public String setName;
  public String[] tasks = new String[0];
}
