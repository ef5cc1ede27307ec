// Stand-in for the server's client layer (the real one cannot be had here): the visuals applied to the objects a call returns (none here).
package com.matrixone.jdl;

public class bosActiveVisualsSt
{
}
