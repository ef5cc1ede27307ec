// Stand-in for the server's client layer (the real one cannot be had here): the rows of a structure.
package com.matrixone.jdl;

public class bosExpansionSt
{
  public String name;
  public bosStructureSt[] rows;
  public String[] tasks = new String[0];
}
