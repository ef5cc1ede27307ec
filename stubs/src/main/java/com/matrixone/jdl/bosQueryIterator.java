// Stand-in for the server's client layer (the real one cannot be had here): a query iterator.
package com.matrixone.jdl;

import java.util.List;

public class bosQueryIterator
{
  private final bosInterface server;
  private final bosSession session;
  /** The ids the query found, null before start and after the session frees the iterator. */
  private List<String> ids;
  private String[] selects;
  private int position;

  bosQueryIterator(bosInterface server, bosSession session)
  {
    this.server = server;
    this.session = session;
  }

  public bosSelectObjectsDataSt start(bosQuerySt query, String[] selects, String[] goodColumns) throws Exception
  {
    ids = bosQuery.matches(server, session, query);
    this.selects = selects;
    position = 0;
    return next();
  }

  /** The next page of the server's page size; after the end an empty page. */
  public bosSelectObjectsDataSt next() throws Exception
  {
    if (ids == null)
      throw new Exception("the query iterator is not started or was freed");
    int end = Math.min(position + server.pageSize, ids.size());
    bosSelectObjectsDataSt result = new bosSelectObjectsDataSt();
    result.objects = server.select(ids.subList(position, end), selects, false);
    result.tasks = session.takeTasks();
    position = end;
    return result;
  }

  void free()
  {
    ids = null;
  }
}
