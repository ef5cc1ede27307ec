package matrix.db;

import static org.junit.Assert.*;

import com.matrixone.jdl.bosBusinessObjectSt;
import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosRelationshipSt;
import com.matrixone.jdl.bosRelationshipTypeSt;
import com.matrixone.jdl.bosSelectObjectsSt;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;

import matrix.util.DateFormatUtil;
import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.Before;
import org.junit.Test;

public class StructuresTest
{
  private static final String RELEASED = "2024-05-01T10:00:00";
  private static final String RELEASED_MILLIS = "1714557600000";

  private Context context;

  @Before
  public void fill() throws Exception
  {
    context = new Context("structures-test", "creator");
    bosInterface server = context.getInterface();
    server.businessObjects.clear();
    server.relationships.clear();
    server.structures.clear();
    for (String name : new String[] { "car", "engine", "piston", "ring" })
    {
      bosBusinessObjectSt object = new bosBusinessObjectSt();
      object.id = "o-" + name;
      object.type = "Part";
      object.name = name;
      object.revision = "A";
      server.businessObjects.put(object.id, object);
    }
    relate("r1", "EBOM", "o-car", "o-engine", "1");
    relate("r2", "EBOM", "o-engine", "o-piston", "4");
    relate("r3", "Reference", "o-piston", "o-ring", "2\u00073");
    server.relationships.get("r3").attributes.put("Released", RELEASED);
  }

  private void relate(String id, String type, String from, String to, String quantity)
  {
    bosRelationshipSt relationship = new bosRelationshipSt();
    relationship.id = id;
    relationship.type = type;
    relationship.fromId = from;
    relationship.toId = to;
    relationship.attributes.put("Quantity", quantity);
    context.getInterface().relationships.put(id, relationship);
  }

  private static Structure row(String relationshipId, String targetId, int level)
  {
    Structure row = new Structure("row");
    row.setRelationshipId(relationshipId);
    row.setTargetId(targetId);
    row.setLevel((short)level);
    row.setExpanded(level < 3);
    return row;
  }

  /** Saves car > engine > piston > ring as "BOM" and gives it opened. */
  private Structure saveBom() throws MatrixException
  {
    StructureList rows = new StructureList();
    rows.add(row("r1", "o-engine", 1));
    rows.add(row("r2", "o-piston", 2));
    rows.add(row("r3", "o-ring", 3));
    Structure bom = new Structure("BOM");
    bom.open(context);
    bom.saveStructure(context, "o-car", rows);
    return bom;
  }

  /** The relationships' select values as the server sends them. */
  private bosSelectObjectsSt relationshipData(String... selects) throws Exception
  {
    return context.getInterface().allocStructure(context.getSession())
      .select(context.getSession(), "BOM", null, selects).relData;
  }

  @Test
  public void saveLoadSubsetRemove() throws Exception
  {
    Structure bom = saveBom();
    assertEquals("BOM", Structure.getStructures(context).get(0).getName());

    StructureList loaded = bom.loadStructure(context, new Visuals()).getStructures();
    assertEquals(3, loaded.size());
    assertEquals("r3", loaded.get(2).getRelationshipId());
    assertEquals("o-ring", loaded.get(2).getTargetId());
    assertEquals(3, loaded.get(2).getLevel());
    assertTrue(loaded.get(0).getExpanded());
    assertFalse(loaded.get(2).getExpanded());

    StructureList deeper = bom.subset(context, 2, 3, null).getStructures();
    assertEquals(2, deeper.size());
    assertEquals("o-piston", deeper.get(0).getTargetId());

    bom.remove(context);
    assertEquals(0, Structure.getStructures(context).size());
    try
    {
      bom.loadStructure(context, new Visuals());
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("BOM"));
    }
  }

  @Test
  public void selectGivesRelationshipsAndTargets() throws Exception
  {
    StringList selects = new StringList();
    selects.add("name");
    StringList relationshipSelects = new StringList();
    relationshipSelects.add("attribute[Quantity]");

    RelationshipWithSelectList relationships =
      saveBom().select(context, selects, relationshipSelects).getRelationships();
    assertEquals(3, relationships.size());
    RelationshipWithSelect second = relationships.get(1);
    assertEquals("EBOM", second.getName());
    assertEquals("4", second.getSelectData("attribute[Quantity]"));
    assertEquals("piston", second.getTargetSelectData("name"));
    assertEquals("o-piston", second.getTarget().getObjectId());
    assertEquals("Reference", relationships.get(2).getName());
  }

  @Test
  public void relationshipSelectListDates() throws Exception
  {
    saveBom();
    bosSelectObjectsSt data = relationshipData("attribute[Released]");
    RelationshipWithSelectList list = new RelationshipWithSelectList(data, null, null);
    list.add(data, DateFormatUtil.NO_DATE_FORMAT, null);
    list.add(data, null, null);
    assertEquals(9, list.size());
    assertEquals(RELEASED_MILLIS, list.get(2).getSelectData("attribute[Released]"));
    assertEquals(RELEASED, list.get(5).getSelectData("attribute[Released]"));
    assertEquals(RELEASED_MILLIS, list.get(8).getSelectData("attribute[Released]"));
    assertEquals("", list.get(3).getSelectData("attribute[Released]"));
  }

  @Test
  public void pathSelectData() throws Exception
  {
    saveBom();
    PathWithSelectList paths = new PathWithSelectList(relationshipData("attribute[Quantity]", "type"));
    assertEquals(3, paths.size());
    PathWithSelect last = paths.get(2);
    assertEquals("Reference", last.getSelectData("type"));
    StringList quantities = last.getSelectDataList("attribute[Quantity]");
    assertEquals(2, quantities.size());
    assertEquals("3", quantities.get(1));
    assertEquals(1, last.getSelectDataType("type"));
  }

  private static RelationshipTypeList types(String... names)
  {
    bosRelationshipTypeSt[] structs = new bosRelationshipTypeSt[names.length];
    for (int i = 0; i < names.length; i++)
    {
      structs[i] = new bosRelationshipTypeSt();
      structs[i].name = names[i];
    }
    return new RelationshipTypeList(structs);
  }

  @Test
  public void relationshipTypesFindAndTransfer() throws Exception
  {
    RelationshipTypeList list = types("EBOM", "Reference");
    assertSame(list.get(1), list.find("Reference"));

    Clipboard clipboard = new Clipboard("test");
    clipboard.setContents(list, null);
    Object back = clipboard.getData(RelationshipTypeList.getDataFlavor());
    assertSame(list, back);
    assertEquals("EBOM", ((RelationshipTypeList)back).get(0).getName());
  }

  @Test
  public void loadAndSelectBeforeOpenFail() throws Exception
  {
    saveBom();
    Structure bom = new Structure("BOM");
    try
    {
      bom.loadStructure(context, new Visuals());
      fail();
    }
    catch (MatrixException e)
    {
    }
    try
    {
      bom.select(context, new StringList(), new StringList());
      fail();
    }
    catch (MatrixException e)
    {
    }
  }

  @Test
  public void relationshipDataGivesListsWhenBuiltAsList() throws Exception
  {
    saveBom();
    bosSelectObjectsSt data = relationshipData("type");
    RelationshipWithSelectList list = new RelationshipWithSelectList(data, null, null);
    list.add(data, DateFormatUtil.NO_DATE_FORMAT, null);
    assertTrue(list.get(0).getRelationshipData().get("type") instanceof StringList);
    assertEquals("EBOM", list.get(3).getRelationshipData().get("type"));
  }

  @Test
  public void relationshipTypeListRefusesForeignFlavorAndMissingType() throws Exception
  {
    RelationshipTypeList list = types("EBOM");
    assertNull(list.find("Drawing"));
    try
    {
      list.getTransferData(DataFlavor.stringFlavor);
      fail();
    }
    catch (UnsupportedFlavorException e)
    {
    }
  }
}
