// Stand-in for the server's client layer (the real one cannot be had here): a branch of a state of a business object.
package com.matrixone.jdl;

public class bosStateBranchSt
{
  public String name;
  public boolean isDefaultBranch;
  public boolean branchWasTaken;
  public boolean isNextBranch;
}
