// Stand-in for the server's client layer (the real one cannot be had here): the calls on resources.
package com.matrixone.jdl;

public class bosResourceObject
{
  private final bosInterface server;

  bosResourceObject(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosResourceObject.list");
  }

  public bosResourceObjectAttrbSt open(bosSession session, String name, String language, String contentType) throws Exception
  {
    throw new UnsupportedOperationException("bosResourceObject.open");
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosResourceObject.Remove");
  }

  public void update(bosSession session, bosResourceObjectAttrbSt resource) throws Exception
  {
    throw new UnsupportedOperationException("bosResourceObject.update");
  }
}
