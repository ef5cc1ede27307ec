// Stand-in for the server's client layer (the real one cannot be had here): a user's session.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.List;

public class bosSession
{
  public final String user;
  private boolean transactionActive = false;
  /** Task messages of the calls not yet handed back (a failed call leaves them here). */
  private final List<String> tasks = new ArrayList<String>();

  bosSession(String user)
  {
    this.user = user;
  }

  public void startTransaction(boolean update)
  {
    transactionActive = true;
  }

  public void commitTransaction() throws Exception
  {
    if (!transactionActive)
      throw new Exception("no transaction is active");
    transactionActive = false;
  }

  public boolean isTransactionActive()
  {
    return transactionActive;
  }

  void addTask(String task)
  {
    tasks.add(task);
  }

  /** Hands back the task messages held and forgets them. */
  public String[] takeTasks()
  {
    String[] taken = tasks.toArray(new String[tasks.size()]);
    tasks.clear();
    return taken;
  }

  public void freeQueryIterator(bosQueryIterator iterator)
  {
    iterator.free();
  }
}
