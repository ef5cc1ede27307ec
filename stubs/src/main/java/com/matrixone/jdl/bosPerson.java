// Stand-in for the server's client layer (the real one cannot be had here): the calls on persons.
package com.matrixone.jdl;

public class bosPerson
{
  private final bosInterface server;

  bosPerson(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session, boolean inv) throws Exception
  {
    throw new UnsupportedOperationException("bosPerson.list");
  }

  public bosPersonAttrbSt open(bosSession session, String name, boolean open) throws Exception
  {
    throw new UnsupportedOperationException("bosPerson.open");
  }

  public long getAccessMask(bosSession session, String user) throws Exception
  {
    throw new UnsupportedOperationException("bosPerson.getAccessMask");
  }

  public boolean isAssigned(bosSession session, String name, String user) throws Exception
  {
    throw new UnsupportedOperationException("bosPerson.isAssigned");
  }

  public String[] getIndirectSecurityContexts(bosSession session, String name, boolean ignoreCache) throws Exception
  {
    throw new UnsupportedOperationException("bosPerson.getIndirectSecurityContexts");
  }
}
