// Stand-in for the server's client layer (the real one cannot be had here): a person's attributes.
package com.matrixone.jdl;

public class bosPersonAttrbSt
{
  public boolean isBusinessAdmin;
  public boolean isSystemAdmin;
  public boolean isFullUser;
  public boolean isReviewer;
  public bosAssignmentSt[] assignments = new bosAssignmentSt[0];
  public byte[] icon = new byte[0];
  // The stand-in's own data, which the library never reads.
  public boolean hidden;
  public long accessMask;
}
