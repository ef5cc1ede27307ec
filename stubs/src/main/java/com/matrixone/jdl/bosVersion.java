// Stand-in for the server's client layer (the real one cannot be had here): the server's version figures.
package com.matrixone.jdl;

public class bosVersion
{
  private final bosInterface server;

  bosVersion(bosInterface server)
  {
    this.server = server;
  }

  public String getVersion(bosSession session) throws Exception
  {
    return server.version;
  }

  public String getHost(bosSession session) throws Exception
  {
    return server.host;
  }

  public String getUser(bosSession session) throws Exception
  {
    return session.user;
  }

  public String getServerName(bosSession session) throws Exception
  {
    return server.serverName;
  }

  public String getServerVersion(bosSession session) throws Exception
  {
    return server.serverVersion;
  }

  public String getDriverName(bosSession session) throws Exception
  {
    return server.driverName;
  }

  public String getDriverVersion(bosSession session) throws Exception
  {
    return server.driverVersion;
  }

  public int getServerBits(bosSession session) throws Exception
  {
    return server.bits;
  }

  public String getLicenseApplication(bosSession session) throws Exception
  {
    return server.licenseApplication;
  }
}
