// Stand-in for the server's client layer (the real one cannot be had here): a store's attributes.
package com.matrixone.jdl;

public class bosStoreAttrbSt
{
  public String description = "";
  public String type = "";
  public boolean hashed;
  public boolean locked;
  public String host = "";
  public String port = "";
  public String protocol = "";
  public String path = "";
  public short version;
  public byte[] icon = new byte[0];
  // The stand-in's own data, which the library never reads.
  public boolean remote;
  public java.util.Map<String, String> fcsLocations = new java.util.TreeMap<String, String>();
}
