// Stand-in for the server's client layer (the real one cannot be had here): what a revise of a relationship takes.
package com.matrixone.jdl;

public class bosReviseRelInfoSt
{
  public String owner;
  public String organization;
  public String project;
  public String physicalId;
  public boolean copyPaths;
  public boolean keepReserved;
  public boolean isComposer;
  public String vault;

  public bosReviseRelInfoSt(String owner,
    String organization,
    String project,
    String physicalId,
    boolean copyPaths,
    boolean keepReserved,
    boolean isComposer,
    String vault)
  {
    this.owner = owner;
    this.organization = organization;
    this.project = project;
    this.physicalId = physicalId;
    this.copyPaths = copyPaths;
    this.keepReserved = keepReserved;
    this.isComposer = isComposer;
    this.vault = vault;
  }
}
