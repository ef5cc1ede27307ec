/*
 * Checks listing, counting, editing, saving, selecting, subsetting and sorting of sets on the
 * in-memory server filled by QueriesTest.fill. Each setUp adds the set Blue holding id1..id5 and
 * the dot-named set .hidden holding id6. Changes made through a Set object reach the server only
 * through setBusinessObjects.
 */
package matrix.db;

import static matrix.db.QueriesTest.list;
import static matrix.db.QueriesTest.names;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import matrix.util.MatrixException;

import org.junit.Before;
import org.junit.Test;

public class SetsTest
{
  private Context ctx;

  @Before
  public void setUp() throws MatrixException
  {
    ctx = QueriesTest.fill("sets-test");
    // The sets go straight into the server's map, with no save through Set.
    ctx.getInterface().sets.put("Blue",
      new ArrayList<String>(Arrays.asList("id1", "id2", "id3", "id4", "id5")));
    ctx.getInterface().sets.put(".hidden", new ArrayList<String>(Arrays.asList("id6")));
  }

  @Test
  public void listSetsAndMembers() throws MatrixException
  {
    assertEquals("[Blue]", Set.getSets(ctx).toString());
    // .hidden shows only when hidden sets are asked for.
    assertEquals("[.hidden, Blue]", Set.getSets(ctx, true).toString());
    Set blue = Set.getSets(ctx).get(0);
    assertEquals("[Obj01, Obj02, Obj03, Obj04, Obj05]", names(blue.getBusinessObjects(ctx)));
    assertEquals(5, blue.count(ctx));
    try
    {
      new Set("None").count(ctx);
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("None"));
    }
  }

  /**
   * A member added again moves to the end; removal finds equal objects; a fresh Set reads what
   * was saved.
   */
  @Test
  public void editAndSaveSet() throws MatrixException
  {
    BusinessObjectList blue = new Set("Blue").getBusinessObjects(ctx);
    Set saved = new Set("Saved");
    // Trace: Obj01..Obj05, then re-adding Obj01 moves it last, then removing Obj02 leaves Obj03,
    // Obj04, Obj05, Obj01.
    saved.appendList(blue);
    saved.add(blue.get(0));
    assertTrue(saved.removeBusinessObject(blue.get(1)));
    assertFalse(saved.removeBusinessObject(blue.get(1)));
    saved.setBusinessObjects(ctx);
    assertEquals("[Obj03, Obj04, Obj05, Obj01]", names(new Set("Saved").getBusinessObjects(ctx)));

    Set local = new Set(blue);
    assertFalse(local.isPersistent());
    // Removing a list drops Obj01 and Obj03..Obj05, while the list passed to the constructor keeps
    // its five.
    assertTrue(local.removeBusinessObject(new Set("Saved").getBusinessObjects(ctx)));
    assertEquals("[Obj02]", names(local.getBusinessObjects(ctx)));
    assertEquals(5, blue.size());

    saved.remove(ctx);
    assertEquals("[Blue]", Set.getSets(ctx).toString());
  }

  @Test
  public void selectSubsetSort() throws MatrixException
  {
    Set blue = new Set("Blue");
    BusinessObjectWithSelectList all = blue.select(ctx, list("name", "attribute[Weight]"));
    assertEquals(5, all.size());
    assertEquals("4", all.get(3).getSelectData("attribute[Weight]"));
    BusinessObjectWithSelectList some = blue.subsetSelect(ctx, 1, 3, list("name"));
    assertEquals(2, some.size());
    assertEquals("Obj02", some.get(0).getSelectData("name"));
    assertEquals("[Obj02, Obj03]", names(blue.subset(ctx, 1, 3, null)));
    // sort orders the whole set, then takes the range [1,3): by name descending that is Obj04,
    // Obj03. By Color ascending the blue ones stay ahead of red Obj04, so [3,5) is Obj05, Obj04.
    assertEquals("[Obj04, Obj03]", names(blue.sort(ctx, "name", 1, 3, false, null)));
    assertEquals("[Obj05, Obj04]", names(blue.sort(ctx, "attribute[Color]", 3, 5, true, null)));
    blue.getBusinessObjects(ctx);
    // The subset call must not narrow what is saved: Blue's five plus Obj06 gives six.
    blue.subset(ctx, 1, 3, null);
    blue.add(new Set(".hidden").getBusinessObjects(ctx).get(0));
    blue.setBusinessObjects(ctx);
    assertEquals(6, blue.count(ctx));
  }
}
