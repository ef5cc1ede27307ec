// Stand-in for the server's client layer (the real one cannot be had here): a relationship between two business objects.
package com.matrixone.jdl;

public class bosRelationshipSt
{
  public String id;
  public String type;
  public String fromId;
  public String toId;
  public java.util.Map<String, String> attributes = new java.util.TreeMap<String, String>();
}
