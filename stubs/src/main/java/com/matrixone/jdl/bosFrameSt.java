// Stand-in for the server's client layer (the real one cannot be had here): a frame of a wizard or frame program.
package com.matrixone.jdl;

public class bosFrameSt
{
  public String name;
  public String[] tasks = new String[0];
  // The stand-in's own data, which the library never reads.
  /** The frame's fields; their values and icons stand at the same index (a missing one: none). */
  public String[] fields = new String[0];
  public String[] values = new String[0];
  public byte[][] icons = new byte[0][];
  /** The frame's buttons; the name of the frame each leads to stands at the same index. */
  public String[] buttons = new String[0];
  public String[] buttonFrames = new String[0];
}
