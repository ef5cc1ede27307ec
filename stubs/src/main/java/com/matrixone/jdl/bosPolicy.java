// Stand-in for the server's client layer (the real one cannot be had here): the calls on policies.
package com.matrixone.jdl;

public class bosPolicy
{
  private final bosInterface server;

  bosPolicy(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session, boolean inv) throws Exception
  {
    throw new UnsupportedOperationException("bosPolicy.list");
  }

  public bosPolicyAttrbSt open(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosPolicy.open");
  }

  public String getRevisionString(bosSession session, String name, int mainRevision, int subRevision) throws Exception
  {
    throw new UnsupportedOperationException("bosPolicy.getRevisionString");
  }
}
