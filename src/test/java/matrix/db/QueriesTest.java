package matrix.db;

import static org.junit.Assert.*;

import com.matrixone.jdl.bosBusinessObjectSt;
import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosSelectArraySt;
import com.matrixone.jdl.bosSelectValueSt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;

import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.Before;
import org.junit.Test;

public class QueriesTest
{
  private Context ctx;

  /**
   * Twenty objects Obj00..Obj19 (id0..id19): types Part, Assembly (a Part), Document in turn;
   * revision A below 15, else B; owner alice when even, else bob; vault Production below 10,
   * else Archive; Obj07 described "steel frame"; attributes Weight (i) and Color (red every
   * fourth, else blue; Obj00 has red and green). Pages of 7.
   */
  static Context fill(String host) throws MatrixException
  {
    bosInterface server = bosInterface.connect(host);
    server.businessObjects.clear();
    server.queries.clear();
    server.sets.clear();
    server.typeParents.put("Assembly", "Part");
    server.pageSize = 7;
    String[] types = { "Part", "Assembly", "Document" };
    for (int i = 0; i < 20; i++)
    {
      bosBusinessObjectSt o = new bosBusinessObjectSt();
      o.id = "id" + i;
      o.type = types[i % 3];
      o.name = String.format("Obj%02d", i);
      o.revision = i < 15 ? "A" : "B";
      o.owner = i % 2 == 0 ? "alice" : "bob";
      o.vault = i < 10 ? "Production" : "Archive";
      o.description = i == 7 ? "steel frame" : "item";
      o.attributes.put("Weight", String.valueOf(i));
      o.attributes.put("Color", i == 0 ? "red\u0007green" : i % 4 == 0 ? "red" : "blue");
      server.businessObjects.put(o.id, o);
    }
    return new Context(host, "creator");
  }

  static String names(BusinessObjectList list)
  {
    ArrayList<String> names = new ArrayList<String>();
    for (BusinessObject o : list)
      names.add(o.getName());
    return names.toString();
  }

  static StringList list(String... values)
  {
    StringList list = new StringList();
    list.addAll(Arrays.asList(values));
    return list;
  }

  @Before
  public void setUp() throws MatrixException
  {
    ctx = fill("queries-test");
  }

  @Test
  public void evaluateByCriteria() throws MatrixException
  {
    Query q = new Query();
    q.setBusinessObjectType("Part");
    assertEquals(14, q.evaluate(ctx).size());
    q.setExpandType(false);
    assertEquals(7, q.evaluate(ctx).size());
    q.setBusinessObjectType("Part,Doc*");
    q.setOwnerPattern("alice");
    q.setVaultPattern("Prod*");
    assertEquals("[Obj00, Obj02, Obj06, Obj08]", names(q.evaluate(ctx)));

    q = new Query();
    q.setBusinessObjectName("obj1?");
    q.setBusinessObjectRevision("B");
    assertEquals(0, q.evaluate(ctx).size());
    q.setCaseSensitiveOverride(true);
    assertEquals("[Obj15, Obj16, Obj17, Obj18, Obj19]", names(q.evaluate(ctx)));

    q = new Query();
    q.setWhereExpression("attribute[Color] == blue && owner != 'alice'");
    assertEquals(10, q.evaluate(ctx).size());
    q.setWhereExpression("name ~= Obj01");
    try
    {
      q.evaluate(ctx);
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("where"));
    }

    q = new Query();
    q.setSearchText("steel");
    assertEquals("[Obj07]", names(q.evaluate(ctx)));

    q = new Query();
    q.setObjectLimit((short) 5);
    assertEquals(5, q.evaluate(ctx).size());
    assertEquals(1, ctx.getClientTasks().size());
    assertTrue(ctx.getClientTasks().get(0).contains("limited to 5"));
  }

  /** Criteria sent by update come back by open, the case override too; lattice is vault. */
  @Test
  public void savedQueries() throws MatrixException
  {
    Query q = new Query("Heavy");
    q.setBusinessObjectType("Assembly");
    q.setBusinessObjectName("obj1*");
    q.setLatticePattern("Archive");
    q.setCaseSensitiveOverride(true);
    q.setObjectLimit((short) 3);
    q.update(ctx);
    q.setBusinessObjectType("Document");
    q.open(ctx);
    assertEquals("Assembly", q.getBusinessObjectType());

    assertEquals("[Heavy]", Query.getQueries(ctx).toString());
    Query read = Query.getQueries(ctx).get(0);
    read.open(ctx);
    assertEquals("Archive", read.getVaultPattern());
    assertEquals(3, read.getObjectLimit());
    assertEquals("[Obj10, Obj13, Obj16]", names(read.evaluate(ctx)));
    read.setVaultPattern("Production");
    assertEquals("Production", read.getLatticePattern());

    read.remove(ctx);
    assertEquals(0, Query.getQueries(ctx).size());
    try
    {
      read.open(ctx);
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("Heavy"));
    }
  }

  @Test
  public void selectValues() throws MatrixException
  {
    Query q = new Query("unsaved");
    q.setBusinessObjectName("Obj0?");
    StringList selects = list("name", "attribute[Weight]");
    BusinessObjectWithSelectList found = q.select(ctx, selects);
    assertEquals(10, found.size());
    BusinessObjectWithSelect third = found.get(3);
    assertEquals("id3", third.getObjectId());
    assertEquals("Obj03", third.getSelectData("name"));
    assertEquals(list("3"), third.getSelectDataList("attribute[Weight]"));
    assertEquals(1, third.getSelectDataType("name"));
    Hashtable<String, Object> table = third.getHashtable();
    assertEquals(new HashSet<String>(selects), table.keySet());
    assertEquals("3", table.get("attribute[Weight]"));
    assertEquals(20, new Query().selectTmp(ctx, selects).size());
  }

  @Test
  public void selectValuesWithSeveralValuesAndAMissingKey() throws MatrixException
  {
    Query q = new Query();
    q.setBusinessObjectName("Obj00");
    BusinessObjectWithSelect o = q.selectTmp(ctx, list("attribute[Color]", "owner")).get(0);
    assertEquals(list("red", "green"), o.getSelectDataList("attribute[Color]"));
    assertEquals(list("red", "green"), o.getHashtable().get("attribute[Color]"));
    assertEquals("alice", o.getHashtable().get("owner"));
    assertEquals("", o.getSelectData("vault"));
    assertNull(o.getSelectDataList("vault"));
    assertEquals(0, o.getSelectDataType("vault"));
    assertFalse(o.getHashtable().containsKey("vault"));
    bosSelectValueSt owner = new bosSelectValueSt();
    owner.valueIndex = 1;
    assertEquals("alice", new ObjectWithSelect(new String[] {"owner", "alice"},
      new bosSelectArraySt("id0", new bosSelectValueSt[] {owner})).getHashtable().get("owner"));
  }

  @Test
  public void evaluateIntoSets() throws MatrixException
  {
    Query q = new Query();
    q.setBusinessObjectType("Document");
    Set temp = q.evaluateIntoSet(ctx, "unused");
    assertTrue(temp.getName().startsWith("."));
    assertEquals(6, temp.count(ctx));
    assertEquals(0, Set.getSets(ctx).size());
    assertEquals(1, Set.getSets(ctx, true).size());

    q.evaluateIntoNamedSet(ctx, "Found", false);
    q.setBusinessObjectType("Assembly");
    q.evaluateIntoNamedSet(ctx, "Found", true);
    assertEquals(13, new Set("Found").count(ctx));
    q.evaluateIntoNamedSet(ctx, "Found", false);
    assertEquals(7, new Set("Found").count(ctx));
  }

  @Test
  public void iterateByPages() throws MatrixException
  {
    Query q = new Query();
    q.setBusinessObjectType("Part");
    ArrayList<String> seen = new ArrayList<String>();
    QueryIterator it = q.getIterator(ctx, list("name"), (short) 0);
    assertTrue(ctx.isTransactionActive());
    for (BusinessObjectWithSelect o : it)
      seen.add(o.getSelectData("name"));
    it.close();
    assertFalse(ctx.isTransactionActive());
    assertEquals(14, seen.size());
    assertEquals("Obj19", seen.get(13));

    try (QueryIterator it2 = q.getIterator(ctx, list("name"), (short) 0, null))
    {
      int n = 0;
      while (it2.hasNext() && it2.next() != null)
        n++;
      assertEquals(14, n);
      assertNull(it2.next());
    }
    try (QueryIterator it3 = q.getIterator(ctx, list("name"), (short) 0, list("name"), false))
    {
      assertEquals(7, it3.drainPage().size());
      it3.nextPage();
      assertEquals(7, it3.drainPage().size());
      it3.nextPage();
      assertEquals(0, it3.drainPage().size());
    }
  }

  @Test
  public void iteratorPagesAndTransactions() throws MatrixException
  {
    Query q = new Query();
    QueryIterator it = q.getIterator(ctx, list("name"), (short) 0);
    for (int i = 0; i < 7; i++)
      it.next();
    assertTrue(it.hasNext());
    assertEquals("Obj07", it.next().getSelectData("name"));
    try
    {
      it.drainPage();
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("drainPage"));
    }
    try
    {
      it.nextPage();
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("nextPage"));
    }
    it.close();

    ctx.start(true);
    q.getIterator(ctx, list("name"), (short) 0).close();
    assertTrue(ctx.isTransactionActive());
    it = q.getIterator(ctx, list("name"), (short) 0);
    ctx.commit();
    try
    {
      it.next();
      fail();
    }
    catch (RuntimeException e)
    {
      assertTrue(e.getMessage().contains("committed"));
    }
    it.close();
  }
}
