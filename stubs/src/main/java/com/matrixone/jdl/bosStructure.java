// Stand-in for the server's client layer (the real one cannot be had here): the calls on structures.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.List;

public class bosStructure
{
  private final bosInterface server;

  bosStructure(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session) throws Exception
  {
    return server.structures.keySet().toArray(new String[server.structures.size()]);
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    bosInterface.find(server.structures, "structure", name);
    server.structures.remove(name);
  }

  public bosExpansionSt getStructure(bosSession session, String name, bosActiveVisualsSt visuals) throws Exception
  {
    return subset(session, name, Integer.MIN_VALUE, Integer.MAX_VALUE, visuals);
  }

  /** Stores a copy of the rows under the name; the parent's id is not kept. */
  public void setStructure(bosSession session, String name, String parentId, bosStructureSt[] rows) throws Exception
  {
    bosStructureSt[] copied = new bosStructureSt[rows.length];
    for (int i = 0; i < rows.length; i++)
      copied[i] = bosInterface.copy(rows[i]);
    server.structures.put(name, copied);
  }

  /** Per row, the relationship's select values, the target object's and the relationship type. */
  public bosSelectExpandSt select(bosSession session, String name, String[] selects, String[] relationshipSelects) throws Exception
  {
    bosStructureSt[] rows = bosInterface.find(server.structures, "structure", name);
    List<String> relationshipIds = new ArrayList<String>();
    List<String> targetIds = new ArrayList<String>();
    bosSelectExpandSt result = new bosSelectExpandSt();
    result.relations = new String[rows.length];
    for (int i = 0; i < rows.length; i++)
    {
      relationshipIds.add(rows[i].relationshipId);
      targetIds.add(rows[i].targetId);
      result.relations[i] = bosInterface.find(server.relationships, "relationship", rows[i].relationshipId).type;
    }
    result.relData = server.select(relationshipIds, relationshipSelects, true);
    result.targetData = server.select(targetIds, selects, false);
    return result;
  }

  /** The rows whose level is within startLevel..endLevel. */
  public bosExpansionSt subset(bosSession session, String name, int startLevel, int endLevel, bosActiveVisualsSt visuals) throws Exception
  {
    List<bosStructureSt> rows = new ArrayList<bosStructureSt>();
    for (bosStructureSt row : bosInterface.find(server.structures, "structure", name))
      if (row.level >= startLevel && row.level <= endLevel)
        rows.add(bosInterface.copy(row));
    bosExpansionSt expansion = new bosExpansionSt();
    expansion.name = name;
    expansion.rows = rows.toArray(new bosStructureSt[rows.size()]);
    return expansion;
  }
}
