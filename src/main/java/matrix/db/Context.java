package matrix.db;

import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosSession;

import java.util.ArrayList;

import matrix.util.MatrixException;

/**
 * The <CODE>Context</CODE> class holds a user's connection to a server: its session, its
 * transaction, the query iterators that live in that transaction and the client tasks the
 * server's calls have returned.
 */
public class Context
{
  private bosInterface _interface;
  private bosSession _session;
  private String _user;
  private java.util.List<QueryIterator> _iterators = new ArrayList<QueryIterator>();
  private ClientTaskList _clientTasks = new ClientTaskList();

  /**
   * Connects to the server known by the specified host name for the specified user.
   *
   * @param host           the server's host name
   * @param user           the user
   * @exception  MatrixException  if unable to connect
   */
  public Context(String host, String user) throws MatrixException
  {
    try
    {
      _interface = bosInterface.connect(host);
      _session = _interface.openSession(user);
      _user = user;
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Gets the server's client interface.
   */
  public bosInterface getInterface()
  {
    return _interface;
  }

  /**
   * Gets the session.
   */
  public bosSession getSession()
  {
    return _session;
  }

  /**
   * Gets the user of this context.
   */
  public String getUser()
  {
    return _user;
  }

  /**
   * Gets the code of the server's type.
   *
   * @exception  MatrixException  if unable to retrieve it
   */
  public short getServerType() throws MatrixException
  {
    try
    {
      return _interface.getServerType(_session);
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * Starts a transaction.
   *
   * @param update         true for an update transaction, false to read only
   */
  public void start(boolean update)
  {
    _session.startTransaction(update);
  }

  /**
   * Commits the transaction. The query iterators registered in it end.
   *
   * @exception  MatrixException  if no transaction is active
   */
  public void commit() throws MatrixException
  {
    try
    {
      _session.commitTransaction();
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
    finally
    {
      _iterators.clear();
    }
  }

  /**
   * Indicates if a transaction is active.
   */
  public boolean isTransactionActive()
  {
    return _session.isTransactionActive();
  }

  /**
   * Registers a query iterator that lives in the current transaction.
   */
  void registerIterator(QueryIterator iterator)
  {
    _iterators.add(iterator);
  }

  /**
   * Indicates if the query iterator is still registered.
   */
  boolean findIterator(QueryIterator iterator)
  {
    return _iterators.contains(iterator);
  }

  /**
   * Drops a query iterator from the registry.
   */
  void unregisterIterator(QueryIterator iterator)
  {
    _iterators.remove(iterator);
  }

  /**
   * Keeps the client tasks a server call returned.
   *
   * @param tasks          the tasks
   */
  public void addClientTasks(ClientTaskList tasks)
  {
    _clientTasks.addAll(tasks);
  }

  /**
   * Takes the tasks the session still holds after a failed call.
   */
  public void postClientTasksUpdate()
  {
    addClientTasks(new ClientTaskList(_session.takeTasks()));
  }

  /**
   * Gets the client tasks collected so far.
   */
  public ClientTaskList getClientTasks()
  {
    return _clientTasks;
  }
}
