// Stand-in for the server's client layer (the real one cannot be had here): a program's status with its output arguments.
package com.matrixone.jdl;

public class bosProgramStatusSt
{
  public bosStatusSt programStatus;
  public String[] outputArgs;
}
