// Stand-in for the server's client layer (the real one cannot be had here): the calls on persons.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class bosPerson
{
  private final bosInterface server;

  bosPerson(bosInterface server)
  {
    this.server = server;
  }

  /** The persons' names, sorted; hidden ones only with inv. */
  public String[] list(bosSession session, boolean inv) throws Exception
  {
    List<String> names = new ArrayList<String>();
    for (Map.Entry<String, bosPersonAttrbSt> person : server.persons.entrySet())
      if (inv || !person.getValue().hidden)
        names.add(person.getKey());
    return names.toArray(new String[names.size()]);
  }

  /** A copy of the stored person. */
  public bosPersonAttrbSt open(bosSession session, String name, boolean open) throws Exception
  {
    return bosInterface.copy(bosInterface.find(server.persons, "person", name));
  }

  /** That person's own mask. */
  public long getAccessMask(bosSession session, String user) throws Exception
  {
    return bosInterface.find(server.persons, "person", user).accessMask;
  }

  /** Whether one of the person's assignments names that group or role. */
  public boolean isAssigned(bosSession session, String name, String user) throws Exception
  {
    for (bosAssignmentSt assignment : bosInterface.find(server.persons, "person", name).assignments)
      if (user.length() > 0 && (user.equals(assignment.group) || user.equals(assignment.role)))
        return true;
    return false;
  }

  /**
   * The person's roles, the roles assigned to the groups the person is in (by the other persons'
   * and the roles' assignments), and the parents of all of those, without repeats.
   */
  public String[] getIndirectSecurityContexts(bosSession session, String name, boolean ignoreCache)
    throws Exception
  {
    List<String> found = new ArrayList<String>();
    List<String> groups = new ArrayList<String>();
    for (bosAssignmentSt assignment : bosInterface.find(server.persons, "person", name).assignments)
    {
      add(found, assignment.role);
      add(groups, assignment.group);
    }
    List<bosAssignmentSt> others = new ArrayList<bosAssignmentSt>();
    for (Map.Entry<String, bosPersonAttrbSt> person : server.persons.entrySet())
      if (!person.getKey().equals(name))
        for (bosAssignmentSt assignment : person.getValue().assignments)
          others.add(assignment);
    for (bosRoleAttrbSt role : server.roles.values())
      for (bosAssignmentSt assignment : role.assignments)
        others.add(assignment);
    for (bosAssignmentSt assignment : others)
      if (groups.contains(assignment.group))
        add(found, assignment.role);
    for (int i = 0; i < found.size(); i++)
      for (String parent : bosInterface.find(server.roles, "role", found.get(i)).parent)
        add(found, parent);
    return found.toArray(new String[found.size()]);
  }

  /** Adds a non-empty name not yet in the list. */
  private static void add(List<String> names, String name)
  {
    if (name != null && name.length() > 0 && !names.contains(name))
      names.add(name);
  }
}
