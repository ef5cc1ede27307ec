// Stand-in for the server's client layer (the real one cannot be had here): the calls on sets.
package com.matrixone.jdl;

public class bosSet
{
  private final bosInterface server;

  bosSet(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session, boolean showHidden) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.list");
  }

  public bosBusinessObjectSt[] getMembers(bosSession session, String name, bosActiveVisualsSt visuals) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.getMembers");
  }

  public void setMembers(bosSession session, String name, String[] ids) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.setMembers");
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.Remove");
  }

  public long count(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.count");
  }

  public bosSelectObjectsDataSt select(bosSession session, String name, String[] selects) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.select");
  }

  public bosSelectObjectsDataSt subsetSelect(bosSession session, String name, int start, int end, String[] selects) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.subsetSelect");
  }

  public bosBusinessObjectSt[] subset(bosSession session, String name, int start, int end, bosActiveVisualsSt visuals) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.subset");
  }

  public bosBusinessObjectSt[] sort(bosSession session, String name, String property, short start, short end, boolean ascending, bosActiveVisualsSt visuals) throws Exception
  {
    throw new UnsupportedOperationException("bosSet.sort");
  }
}
