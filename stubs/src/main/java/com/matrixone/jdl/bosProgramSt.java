// Stand-in for the server's client layer (the real one cannot be had here): a program's flags.
package com.matrixone.jdl;

public class bosProgramSt
{
  public String name;
  public boolean isMethod;
  public boolean isWizardProgram;
  public boolean needsExternal;
  public boolean isFrameProgram;
  public boolean hasExecuteAccess = true;
  public boolean isJavaProgram;
  public boolean isEklProgram;
  public boolean isMqlProgram;
  // The stand-in's own data, which the library never reads.
  public boolean hidden;
  public String description = "";
  public String code = "";
  public bosFrameSt[] frames = new bosFrameSt[0];
}
