package matrix.db;

import matrix.util.List;

/**
 * The <CODE>ClientTaskList</CODE> class represents the task messages a server call returns with
 * its result.
 */
public final class ClientTaskList extends List<String>
{
  /**
   * Creates an empty list.
   */
  public ClientTaskList()
  {
    super();
  }

  /**
   * Creates a list of the specified task messages.
   *
   * @param tasks          the messages, or null for none
   */
  public ClientTaskList(String[] tasks)
  {
    super(tasks == null ? 0 : tasks.length);
    if (tasks != null)
      for (int i = 0; i < tasks.length; i++)
        add(tasks[i]);
  }
}
