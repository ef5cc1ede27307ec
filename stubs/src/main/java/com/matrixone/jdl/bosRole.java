// Stand-in for the server's client layer (the real one cannot be had here): the calls on roles.
package com.matrixone.jdl;

public class bosRole
{
  private final bosInterface server;

  bosRole(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session, boolean showHidden) throws Exception
  {
    throw new UnsupportedOperationException("bosRole.list");
  }

  public String[] listTopLevel(bosSession session, boolean showHidden) throws Exception
  {
    throw new UnsupportedOperationException("bosRole.listTopLevel");
  }

  public bosRoleAttrbSt open(bosSession session, String name, boolean showHidden) throws Exception
  {
    throw new UnsupportedOperationException("bosRole.open");
  }

  public bosAssignmentSt[] getAssignments(bosSession session, String name, boolean showHidden) throws Exception
  {
    throw new UnsupportedOperationException("bosRole.getAssignments");
  }

  public bosAssignmentSt[] getPGSCAssignments(bosSession session, String name, boolean showHidden) throws Exception
  {
    throw new UnsupportedOperationException("bosRole.getPGSCAssignments");
  }
}
