// Stand-in for the server's client layer (the real one cannot be had here): a policy's attributes.
package com.matrixone.jdl;

public class bosPolicyAttrbSt
{
  public String description = "";
  public String minorSeq = "";
  public String firstMinorSequence = "";
  public String firstMajorSequence = "";
  public boolean hasMinorSequence;
  public boolean hasMajorSequence;
  public String delimiter = "";
  public bosStateRequirementSt[] states = new bosStateRequirementSt[0];
  public byte[] icon = new byte[0];
  // The stand-in's own data, which the library never reads.
  public boolean hidden;
  public String majorSeq = "";
}
