// Stand-in for the server's client layer (the real one cannot be had here): a role's attributes.
package com.matrixone.jdl;

public class bosRoleAttrbSt
{
  public String[] parent = new String[0];
  public String[] children = new String[0];
  public byte[] icon = new byte[0];
  public short type = 1;
  // The stand-in's own data, which the library never reads.
  public boolean hidden;
  public bosAssignmentSt[] assignments = new bosAssignmentSt[0];
}
