// Stand-in for the server's client layer (the real one cannot be had here): the calls on pages.
package com.matrixone.jdl;

public class bosPageObject
{
  private final bosInterface server;

  bosPageObject(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosPageObject.list");
  }

  public bosPageObjectAttrbSt open(bosSession session, String name, String language, String contentType) throws Exception
  {
    throw new UnsupportedOperationException("bosPageObject.open");
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosPageObject.Remove");
  }

  public void update(bosSession session, bosPageObjectAttrbSt page) throws Exception
  {
    throw new UnsupportedOperationException("bosPageObject.update");
  }

  public boolean exists(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosPageObject.exists");
  }
}
