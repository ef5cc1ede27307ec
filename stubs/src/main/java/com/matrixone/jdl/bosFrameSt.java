// Stand-in for the server's client layer (the real one cannot be had here): a frame of a wizard or frame program.
package com.matrixone.jdl;

public class bosFrameSt
{
  public String name;
  public String[] tasks = new String[0];
}
