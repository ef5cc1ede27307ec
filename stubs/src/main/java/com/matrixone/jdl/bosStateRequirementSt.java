// Stand-in for the server's client layer (the real one cannot be had here): a state of a policy.
package com.matrixone.jdl;

public class bosStateRequirementSt
{
  public String name;
}
