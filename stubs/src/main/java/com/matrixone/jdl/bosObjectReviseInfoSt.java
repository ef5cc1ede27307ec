// Stand-in for the server's client layer (the real one cannot be had here): what a revise of a business object takes.
package com.matrixone.jdl;

public class bosObjectReviseInfoSt
{
  public String newName;
  public String newRevision;
  public String newVault;
  public boolean inheritFiles;
  public String physicalId;
  public String majorId;
  public boolean minorRevision;
  public String owner;
  public String organization;
  public String project;
  public boolean copyPaths;
  public boolean linear;
  public boolean keepReserved;
  public boolean useFixedPoint;

  public bosObjectReviseInfoSt(String newName,
    String newRevision,
    String newVault,
    boolean inheritFiles,
    String physicalId,
    String majorId,
    boolean minorRevision,
    String owner,
    String organization,
    String project,
    boolean copyPaths,
    boolean linear,
    boolean keepReserved,
    boolean useFixedPoint)
  {
    this.newName = newName;
    this.newRevision = newRevision;
    this.newVault = newVault;
    this.inheritFiles = inheritFiles;
    this.physicalId = physicalId;
    this.majorId = majorId;
    this.minorRevision = minorRevision;
    this.owner = owner;
    this.organization = organization;
    this.project = project;
    this.copyPaths = copyPaths;
    this.linear = linear;
    this.keepReserved = keepReserved;
    this.useFixedPoint = useFixedPoint;
  }
}
