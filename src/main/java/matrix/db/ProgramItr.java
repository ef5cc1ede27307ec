package matrix.db;

import matrix.util.ListItr;

/**
 * The <CODE>ProgramItr</CODE> class represents an iterator for a program list.
 *
 *
 * @exclude
 */
public final class ProgramItr extends ListItr<Program>
{

  public ProgramItr(ProgramList list)
  {
    // Wraps the given list for typed iteration.
    super(list);
  }

  public Program obj()
  {
    // Typed accessor that returns the current element as a Program.
    return value();
  }
}
