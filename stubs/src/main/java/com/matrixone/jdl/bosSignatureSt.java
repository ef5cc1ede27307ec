// Stand-in for the server's client layer (the real one cannot be had here): a signature of a state branch of a business object.
package com.matrixone.jdl;

public class bosSignatureSt
{
  public String state;
  public String branch;
  public String name;
}
