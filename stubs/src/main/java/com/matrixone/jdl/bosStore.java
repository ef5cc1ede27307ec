// Stand-in for the server's client layer (the real one cannot be had here): the calls on stores.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class bosStore
{
  private final bosInterface server;

  bosStore(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session, boolean getRemote) throws Exception
  {
    List<String> names = new ArrayList<String>();
    for (Map.Entry<String, bosStoreAttrbSt> store : server.stores.entrySet())
      if (getRemote || !store.getValue().remote)
        names.add(store.getKey());
    return names.toArray(new String[names.size()]);
  }

  public bosStoreAttrbSt open(bosSession session, String name) throws Exception
  {
    return bosInterface.copy(bosInterface.find(server.stores, "store", name));
  }

  public bosFcsInfoSt getFcsInfo(bosSession session, String store, String fcs) throws Exception
  {
    bosFcsInfoSt info = new bosFcsInfoSt();
    info.locationName = bosInterface.find(bosInterface.find(server.stores, "store", store).fcsLocations,
      "FCS", fcs);
    return info;
  }
}
