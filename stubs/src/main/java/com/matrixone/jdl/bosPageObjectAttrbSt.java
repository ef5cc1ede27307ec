// Stand-in for the server's client layer (the real one cannot be had here): a page's attributes.
package com.matrixone.jdl;

public class bosPageObjectAttrbSt
{
  public String dbName;
  public String description = "";
  public String mimeType = "";
  public String data = "";
  public long createTime;
  public long modTime;
  public byte[] icon = new byte[0];
}
