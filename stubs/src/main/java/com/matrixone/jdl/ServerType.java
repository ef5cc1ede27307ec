// Stand-in for the server's client layer (the real one cannot be had here): the names of the server type codes.
package com.matrixone.jdl;

public final class ServerType
{
  public static final String[] NAMES = { "unknown", "in-memory" };

  private ServerType()
  {
  }
}
