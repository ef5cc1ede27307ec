// Stand-in for the server's client layer (the real one cannot be had here): a query's patterns and where expression.
package com.matrixone.jdl;

public class bosQueryClauseSt
{
  public String typePattern;
  public String namePattern;
  public String revisionPattern;
  public String latticePattern;
  public String ownerPattern;
  public String where;
}
