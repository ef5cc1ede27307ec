// Stand-in for the server's client layer (the real one cannot be had here): the calls on structures.
package com.matrixone.jdl;

public class bosStructure
{
  private final bosInterface server;

  bosStructure(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosStructure.list");
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosStructure.Remove");
  }

  public bosExpansionSt getStructure(bosSession session, String name, bosActiveVisualsSt visuals) throws Exception
  {
    throw new UnsupportedOperationException("bosStructure.getStructure");
  }

  public void setStructure(bosSession session, String name, String parentId, bosStructureSt[] rows) throws Exception
  {
    throw new UnsupportedOperationException("bosStructure.setStructure");
  }

  public bosSelectExpandSt select(bosSession session, String name, String[] selects, String[] relationshipSelects) throws Exception
  {
    throw new UnsupportedOperationException("bosStructure.select");
  }

  public bosExpansionSt subset(bosSession session, String name, int startLevel, int endLevel, bosActiveVisualsSt visuals) throws Exception
  {
    throw new UnsupportedOperationException("bosStructure.subset");
  }
}
