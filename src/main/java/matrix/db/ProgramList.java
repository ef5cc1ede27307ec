package matrix.db;

import matrix.util.List;

/**
 * The <CODE>ProgramList</CODE> class represents a list of programs.
 *
 *
 * @exclude
 */
public final class ProgramList extends List<Program>
{

  /**
   * Creates a new <code>ProgramList</code> object with the specified size
   * and increment.
   *
   * @param size       desired size
   * @param incr       increment
   */
  public ProgramList(int size, int incr)
  {
    super(size);
  }

  /**
   * Creates a new <code>ProgramList</code> object with the specified size.
   *
   * @param size       desired size
   */
  public ProgramList(int size)
  {
    // getPrograms passes the exact number of entries it received.
    super(size);
  }

  /**
   * Creates a new <code>ProgramList</code> object.
   *
   * @param view       program view
   */
  public ProgramList(ProgramList view)
  {
    // Builds this list from the elements of another ProgramList.
    super(view);
  }

  /**
   * Creates a new <code>ProgramList</code> object.
   *
   */
  public ProgramList()
  {
    super();
  }

  /**
   * Gets the <code>Program</code> object with the specified name.
   *
   * @param name       name
   * @return           the <code>Program</code> object
   */
  public Program find(String name)
  {
    // Looks up by name through the superclass _find. The matching rule and the not-found result
    // come from that method.
    return _find(name);
  }
}
