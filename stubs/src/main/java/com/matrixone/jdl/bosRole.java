// Stand-in for the server's client layer (the real one cannot be had here): the calls on roles.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class bosRole
{
  private final bosInterface server;

  bosRole(bosInterface server)
  {
    this.server = server;
  }

  /** The roles' names, sorted; hidden ones only with showHidden. */
  public String[] list(bosSession session, boolean showHidden) throws Exception
  {
    List<String> names = new ArrayList<String>();
    for (Map.Entry<String, bosRoleAttrbSt> role : server.roles.entrySet())
      if (showHidden || !role.getValue().hidden)
        names.add(role.getKey());
    return names.toArray(new String[names.size()]);
  }

  /** The names of the roles without parents, sorted; hidden ones only with showHidden. */
  public String[] listTopLevel(bosSession session, boolean showHidden) throws Exception
  {
    List<String> names = new ArrayList<String>();
    for (Map.Entry<String, bosRoleAttrbSt> role : server.roles.entrySet())
      if ((showHidden || !role.getValue().hidden) && role.getValue().parent.length == 0)
        names.add(role.getKey());
    return names.toArray(new String[names.size()]);
  }

  /**
   * A copy of the stored role, its children being the roles that name it as parent; hidden
   * parents and children only with showHidden.
   */
  public bosRoleAttrbSt open(bosSession session, String name, boolean showHidden) throws Exception
  {
    bosRoleAttrbSt role = bosInterface.copy(bosInterface.find(server.roles, "role", name));
    List<String> parents = new ArrayList<String>();
    for (String parent : role.parent)
      if (showHidden || !bosInterface.find(server.roles, "role", parent).hidden)
        parents.add(parent);
    role.parent = parents.toArray(new String[parents.size()]);
    List<String> children = new ArrayList<String>();
    for (Map.Entry<String, bosRoleAttrbSt> child : server.roles.entrySet())
      if ((showHidden || !child.getValue().hidden)
        && Arrays.asList(child.getValue().parent).contains(name))
        children.add(child.getKey());
    role.children = children.toArray(new String[children.size()]);
    return role;
  }

  /**
   * One entry per person assigned to the role, with the group of that assignment; hidden persons
   * only with showHidden.
   */
  public bosAssignmentSt[] getAssignments(bosSession session, String name, boolean showHidden)
    throws Exception
  {
    bosInterface.find(server.roles, "role", name);
    List<bosAssignmentSt> found = new ArrayList<bosAssignmentSt>();
    for (Map.Entry<String, bosPersonAttrbSt> person : server.persons.entrySet())
      for (bosAssignmentSt assignment : person.getValue().assignments)
        if (name.equals(assignment.role) && (showHidden || !person.getValue().hidden))
        {
          bosAssignmentSt entry = new bosAssignmentSt();
          entry.person = person.getKey();
          entry.group = assignment.group;
          found.add(entry);
        }
    return found.toArray(new bosAssignmentSt[found.size()]);
  }

  /** The role's stored assignments; those naming a hidden role (as role or sc) only with showHidden. */
  public bosAssignmentSt[] getPGSCAssignments(bosSession session, String name, boolean showHidden)
    throws Exception
  {
    List<bosAssignmentSt> found = new ArrayList<bosAssignmentSt>();
    for (bosAssignmentSt assignment : bosInterface.find(server.roles, "role", name).assignments)
      if (showHidden || !(hidden(assignment.role) || hidden(assignment.sc)))
        found.add(assignment);
    return found.toArray(new bosAssignmentSt[found.size()]);
  }

  /** Whether a stored role of that name is hidden. */
  private boolean hidden(String role)
  {
    bosRoleAttrbSt stored = role == null ? null : server.roles.get(role);
    return stored != null && stored.hidden;
  }
}
