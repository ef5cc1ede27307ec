// Stand-in for the server's client layer (the real one cannot be had here): a program's status.
package com.matrixone.jdl;

public class bosStatusSt
{
  public short status;
  public String[] tasks = new String[0];
}
