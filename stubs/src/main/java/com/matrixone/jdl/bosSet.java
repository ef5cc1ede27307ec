// Stand-in for the server's client layer (the real one cannot be had here): the calls on sets.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class bosSet
{
  private final bosInterface server;

  bosSet(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session, boolean showHidden) throws Exception
  {
    List<String> names = new ArrayList<String>();
    for (String name : server.sets.keySet())
      if (showHidden || !name.startsWith("."))
        names.add(name);
    return names.toArray(new String[names.size()]);
  }

  public bosBusinessObjectSt[] getMembers(bosSession session, String name, bosActiveVisualsSt visuals) throws Exception
  {
    return bosQuery.objects(server, members(name));
  }

  public void setMembers(bosSession session, String name, String[] ids) throws Exception
  {
    server.sets.put(name, new ArrayList<String>(Arrays.asList(ids)));
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    members(name);
    server.sets.remove(name);
  }

  public long count(bosSession session, String name) throws Exception
  {
    return members(name).size();
  }

  public bosSelectObjectsDataSt select(bosSession session, String name, String[] selects) throws Exception
  {
    bosSelectObjectsDataSt result = new bosSelectObjectsDataSt();
    result.objects = server.select(members(name), selects, false);
    return result;
  }

  public bosSelectObjectsDataSt subsetSelect(bosSession session, String name, int start, int end, String[] selects) throws Exception
  {
    bosSelectObjectsDataSt result = new bosSelectObjectsDataSt();
    result.objects = server.select(slice(members(name), start, end), selects, false);
    return result;
  }

  public bosBusinessObjectSt[] subset(bosSession session, String name, int start, int end, bosActiveVisualsSt visuals) throws Exception
  {
    return bosQuery.objects(server, slice(members(name), start, end));
  }

  /** The members ordered by the value of the select, then the slice from start to end. */
  public bosBusinessObjectSt[] sort(bosSession session, String name, String property, short start, short end, boolean ascending, bosActiveVisualsSt visuals) throws Exception
  {
    List<String> sorted = new ArrayList<String>(members(name));
    Comparator<String> byValue = Comparator.comparing(id -> bosInterface.selectValue(
      bosInterface.find(server.businessObjects, "business object", id), property));
    sorted.sort(ascending ? byValue : byValue.reversed());
    return bosQuery.objects(server, slice(sorted, start, end));
  }

  private List<String> members(String name)
  {
    return bosInterface.find(server.sets, "set", name);
  }

  /** The members from start up to, not including, end (as far as there are members). */
  private static List<String> slice(List<String> members, int start, int end)
  {
    return members.subList(Math.min(start, members.size()), Math.min(end, members.size()));
  }
}
