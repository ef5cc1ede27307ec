// Stand-in for the server's client layer (the real one cannot be had here): the business objects a call returns.
package com.matrixone.jdl;

public class bosBusinessObjectReturnSt
{
  public bosBusinessObjectSt[] objects;
  public String[] tasks = new String[0];
}
