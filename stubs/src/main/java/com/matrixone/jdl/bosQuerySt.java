// Stand-in for the server's client layer (the real one cannot be had here): a query.
package com.matrixone.jdl;

public class bosQuerySt
{
  public bosQueryClauseSt clause;
  public short limit;
  public boolean caseSensitiveOverride;
  public boolean expandTypes;
  public String fullTextSearch = "";
  public String fullTextFormat = "";
  public boolean queryTrigger;
  public String description = "";
  public byte[] icon = new byte[0];
  public boolean substituteIndxName;
}
