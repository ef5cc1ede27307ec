// Stand-in for the server's client layer (the real one cannot be had here): a business object.
package com.matrixone.jdl;

public class bosBusinessObjectSt
{
  public String id;
  public String type;
  public String name;
  public String revision;
  public String owner = "";
  public String vault = "";
  public String policy = "";
  public String current = "";
  public String description = "";
  public java.util.Map<String, String> attributes = new java.util.TreeMap<String, String>();
  public bosSignatureSt[] signatures = new bosSignatureSt[0];
}
