// Stand-in for the server's client layer (the real one cannot be had here): one row of a structure.
package com.matrixone.jdl;

public class bosStructureSt
{
  public String targetId;
  public String relationshipId;
  public short level;
  public boolean expanded;
}
