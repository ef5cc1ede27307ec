// Stand-in for the server's client layer (the real one cannot be had here): one assignment of a person or role.
package com.matrixone.jdl;

public class bosAssignmentSt
{
  public String group;
  public String role;
  public String person;
  public String sc;
}
