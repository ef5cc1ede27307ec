package matrix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.Test;

public class ContextTest
{
  @Test
  public void wideStringTurnsListsIntoArraysAndBack()
  {
    StringList list = WideString.wideToString(new String[] {"a", "b"});
    assertEquals(2, list.size());
    assertEquals("b", list.get(1));
    assertArrayEquals(new String[] {"a", "b"}, WideString.stringToWide(list));
    assertNull(WideString.stringToWide(null));
    assertNull(WideString.wideToString(null));
  }

  @Test
  public void parseToStringListSplitsAtTheSeparator()
  {
    StringList values = SelectConstants.parseToStringList("a\u0007\u0007c");
    assertEquals(3, values.size());
    assertEquals("", values.get(1));
    assertEquals("c", values.get(2));
    assertEquals(1, SelectConstants.parseToStringList("single").size());
    assertEquals(0, SelectConstants.parseToStringList("").size());
  }

  @Test
  public void aTransactionStartsAndCommitsOnce() throws Exception
  {
    Context context = new Context("context-test", "creator");
    assertEquals("creator", context.getUser());
    assertFalse(context.isTransactionActive());
    context.start(false);
    assertTrue(context.isTransactionActive());
    context.commit();
    assertFalse(context.isTransactionActive());
    try
    {
      context.commit();
      fail("a commit without a transaction");
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("no transaction"));
    }
  }
}
