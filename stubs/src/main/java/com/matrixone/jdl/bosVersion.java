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
    throw new UnsupportedOperationException("bosVersion.getVersion");
  }

  public String getHost(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosVersion.getHost");
  }

  public String getUser(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosVersion.getUser");
  }

  public String getServerName(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosVersion.getServerName");
  }

  public String getServerVersion(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosVersion.getServerVersion");
  }

  public String getDriverName(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosVersion.getDriverName");
  }

  public String getDriverVersion(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosVersion.getDriverVersion");
  }

  public int getServerBits(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosVersion.getServerBits");
  }

  public String getLicenseApplication(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosVersion.getLicenseApplication");
  }
}
