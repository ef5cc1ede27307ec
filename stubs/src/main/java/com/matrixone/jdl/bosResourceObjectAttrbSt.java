// Stand-in for the server's client layer (the real one cannot be had here): a resource's attributes.
package com.matrixone.jdl;

public class bosResourceObjectAttrbSt
{
  public String dbName;
  public String description = "";
  public String mimeType = "";
  public byte[] data = new byte[0];
  public long createTime;
  public long modTime;
  public byte[] icon = new byte[0];
}
