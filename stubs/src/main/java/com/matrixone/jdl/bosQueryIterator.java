// Stand-in for the server's client layer (the real one cannot be had here): a query iterator.
package com.matrixone.jdl;

public class bosQueryIterator
{
  private final bosInterface server;
  private final bosSession session;

  bosQueryIterator(bosInterface server, bosSession session)
  {
    this.server = server;
    this.session = session;
  }

  public bosSelectObjectsDataSt start(bosQuerySt query, String[] selects, String[] goodColumns) throws Exception
  {
    throw new UnsupportedOperationException("bosQueryIterator.start");
  }

  public bosSelectObjectsDataSt next() throws Exception
  {
    throw new UnsupportedOperationException("bosQueryIterator.next");
  }
}
