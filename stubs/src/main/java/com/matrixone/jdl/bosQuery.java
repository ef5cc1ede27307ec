// Stand-in for the server's client layer (the real one cannot be had here): the calls on queries.
package com.matrixone.jdl;

public class bosQuery
{
  private final bosInterface server;
  private final bosSession session;

  bosQuery(bosInterface server, bosSession session)
  {
    this.server = server;
    this.session = session;
  }

  public String[] list(bosSession session) throws Exception
  {
    throw new UnsupportedOperationException("bosQuery.list");
  }

  public bosBusinessObjectReturnSt evaluate(bosSession session, String name, bosActiveVisualsSt visuals, bosQuerySt query) throws Exception
  {
    throw new UnsupportedOperationException("bosQuery.evaluate");
  }

  public bosQuerySt open(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosQuery.open");
  }

  public void update(bosSession session, String name, bosQuerySt query) throws Exception
  {
    throw new UnsupportedOperationException("bosQuery.update");
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    throw new UnsupportedOperationException("bosQuery.Remove");
  }

  public bosQuerySetSt evaluateIntoSet(bosSession session, String name, bosQuerySt query) throws Exception
  {
    throw new UnsupportedOperationException("bosQuery.evaluateIntoSet");
  }

  public bosSelectObjectsDataSt evaluateSelect(bosSession session, String name, bosQuerySt query, String[] selects) throws Exception
  {
    throw new UnsupportedOperationException("bosQuery.evaluateSelect");
  }

  public bosBusinessObjectReturnSt evaluateIntoNamedSet(bosSession session, String setName, bosQuerySt query, boolean incremental, String replaceOmitted, short spoolId, short limitOfSpoolFiles, short fileType, bosActiveVisualsSt visuals) throws Exception
  {
    throw new UnsupportedOperationException("bosQuery.evaluateIntoNamedSet");
  }
}
