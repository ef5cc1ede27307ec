// Stand-in for the server's client layer (the real one cannot be had here): a relationship type.
package com.matrixone.jdl;

public class bosRelationshipTypeSt
{
  public String name;
}
