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
    return server.pages.keySet().toArray(new String[0]);
  }

  public bosPageObjectAttrbSt open(bosSession session, String name, String language, String contentType) throws Exception
  {
    return bosInterface.copy(bosInterface.find(server.pages, "page", name));
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    bosInterface.find(server.pages, "page", name);
    server.pages.remove(name);
  }

  public void update(bosSession session, bosPageObjectAttrbSt page) throws Exception
  {
    bosInterface.find(server.pages, "page", page.dbName);
    bosPageObjectAttrbSt stored = bosInterface.copy(page);
    stored.modTime = System.currentTimeMillis();
    server.pages.put(stored.dbName, stored);
  }

  public boolean exists(bosSession session, String name) throws Exception
  {
    return server.pages.containsKey(name);
  }
}
