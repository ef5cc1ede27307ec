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
    return server.resources.keySet().toArray(new String[0]);
  }

  public bosResourceObjectAttrbSt open(bosSession session, String name, String language, String contentType) throws Exception
  {
    return bosInterface.copy(bosInterface.find(server.resources, "resource", name));
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    bosInterface.find(server.resources, "resource", name);
    server.resources.remove(name);
  }

  public void update(bosSession session, bosResourceObjectAttrbSt resource) throws Exception
  {
    bosInterface.find(server.resources, "resource", resource.dbName);
    bosResourceObjectAttrbSt stored = bosInterface.copy(resource);
    stored.modTime = System.currentTimeMillis();
    server.resources.put(stored.dbName, stored);
  }
}
