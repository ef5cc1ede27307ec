// Stand-in for the server's client layer (the real one cannot be had here): the calls on stores.
package com.matrixone.jdl;

public class bosStore
{
  private final bosInterface server;

  bosStore(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session, boolean getRemote) throws Exception
  {
    throw new UnsupportedOperationException("bosStore.list");
  }

  public bosStoreAttrbSt open(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosStore.open");
  }

  public bosFcsInfoSt getFcsInfo(bosSession session, String store, String fcs) throws Exception
  {
    throw new UnsupportedOperationException("bosStore.getFcsInfo");
  }
}
