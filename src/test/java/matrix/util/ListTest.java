/*
 * Tests two list helpers: a lookup by name, exposed through a small subclass as find, and ListItr,
 * whose next() advances and reports whether an element was reached.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListTest
{
  private static class Named
  {
    private final String name;

    Named(String name)
    {
      this.name = name;
    }

    public String toString()
    {
      return name;
    }
  }

  private static class NamedList extends List<Named>
  {
    Named find(String name)
    {
      return _find(name);
    }
  }

  @Test
  public void findGivesTheFirstElementOfThatNameOrNull()
  {
    NamedList list = new NamedList();
    // Two elements share the name b, so assertSame proves that find gives the first one added.
    Named first = new Named("b");
    list.add(new Named("a"));
    list.add(first);
    list.add(new Named("b"));
    assertSame(first, list.find("b"));
    assertNull(list.find("c"));
    // An empty list also gives null rather than failing.
    assertNull(new NamedList().find("a"));
  }

  @Test
  public void itrWalksAnEmptyAndAFilledListInOrder()
  {
    assertFalse(new ListItr<String>(new StringList()).next());

    StringList list = new StringList();
    list.add("x");
    list.add("y");
    ListItr<String> itr = new ListItr<String>(list);
    assertTrue(itr.next());
    assertEquals("x", itr.obj());
    assertTrue(itr.next());
    assertEquals("y", itr.value());
    assertFalse(itr.next());
    // Calling next() again past the end still gives false.
    assertFalse(itr.next());
  }
}
