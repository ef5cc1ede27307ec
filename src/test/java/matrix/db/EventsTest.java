/*
 * Tests event types, revision parameters and state branches against the in-memory server reached
 * through bosInterface. ObjectEventTypes is checked for how numeric codes and object/event pairs
 * become two parallel arrays, and for which inputs it refuses. ReviseParameters and
 * ReviseRelParameters are checked for how their constructors and setters fill the server structs.
 * StateBranch is checked for its flags and for picking signatures out of a business object that
 * the test first stores on the server.
 */
package matrix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.matrixone.jdl.bosBusinessObjectSt;
import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosSignatureSt;
import com.matrixone.jdl.bosStateBranchSt;

import java.util.HashSet;

import matrix.util.MatrixException;

import org.junit.Test;

public class EventsTest
{
  /**
   * Builds a signature struct with only state, branch and name filled; these are the fields the
   * branch filtering test varies.
   */
  private static bosSignatureSt signature(String state, String branch, String name)
  {
    bosSignatureSt s = new bosSignatureSt();
    s.state = state;
    s.branch = branch;
    s.name = name;
    return s;
  }

  @Test
  public void eventTypesFromCodesAndPairs() throws MatrixException
  {
    // Codes 1 to 23 are the range ObjectEventTypes takes; 0 and 24 are refused in
    // unknownCodesAndInvalidPairs.
    int[] codes = new int[23];
    for (int i = 0; i < 23; i++)
      codes[i] = i + 1;
    ObjectEventTypes types = ObjectEventTypes.get(codes);
    // A repeated 7 is kept as a second entry, not merged, so the arrays grow to 23 + 1 + 1 = 25.
    types.add(7);
    types.addObjectAndType(ObjectEvent.EVENT_TRANSACTION_COMMIT);
    int[] objects = types.getObjects();
    int[] events = types.getEvents();
    assertEquals(25, objects.length);
    assertEquals(25, events.length);
    // Each of the 23 codes must map to a distinct object/event pair; any collision would shrink
    // the set below 23.
    HashSet<String> pairs = new HashSet<String>();
    for (int i = 0; i < 23; i++)
      pairs.add(objects[i] + "/" + events[i]);
    assertEquals(23, pairs.size());
    // Code 1 maps to the business-object delete pair and lands first, so entries keep the order in
    // which the codes were given.
    assertEquals(ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[0], objects[0]);
    assertEquals(ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[1], events[0]);
    // Index 23 is the repeated 7, whose event is the business-object modify event; index 24 is the
    // pair added directly.
    assertEquals(ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY[1], events[23]);
    assertEquals(ObjectEvent.EVENT_TRANSACTION_COMMIT[0], objects[24]);
    assertEquals(ObjectEvent.EVENT_TRANSACTION_COMMIT[1], events[24]);
  }

  @Test
  public void unknownCodesAndInvalidPairs() throws MatrixException
  {
    ObjectEventTypes types = new ObjectEventTypes();
    try
    {
      // An array add stops at the first bad code. Here 6 is kept, 24 throws with its value in the
      // message, and the 7 after it is never added, as the final arrays show.
      types.add(new int[] {6, 24, 7});
      fail("24 taken");
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("24"));
    }
    // -1 is accepted and stored as -1 in both arrays, while 0 and 24, just below and just above
    // the valid range, throw.
    types.add(-1);
    for (int code : new int[] {0, 24})
    {
      try
      {
        types.add(code);
        fail(code + " taken");
      }
      catch (MatrixException e)
      {
      }
    }
    try
    {
      // A commit object paired with a delete event is not a known pair, so it is refused and adds
      // nothing.
      types.addObjectAndType(new int[] {ObjectEvent.EVENT_TRANSACTION_COMMIT[0],
        ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[1]});
      fail("invalid pair taken");
    }
    catch (MatrixException e)
    {
    }
    // What remains is the 6 from the failed array add, which is the business-object add pair,
    // followed by the -1.
    int[] add = ObjectEvent.EVENT_BUSINESS_OBJECT_ADD;
    assertArrayEquals(new int[] {add[0], -1}, types.getObjects());
    assertArrayEquals(new int[] {add[1], -1}, types.getEvents());
  }

  @Test
  public void reviseStructsAndAttributes()
  {
    AttributeList attributes = new AttributeList();
    attributes.add(new Attribute("Weight", "12"));
    attributes.add(new Attribute("Color", "red"));
    // With the ten-argument constructor, the struct below shows majorId empty and inheritFiles
    // false. minorRevision, copyPaths, linear and useFixedPoint come out true, and keepReserved is
    // true from the setter.
    ReviseParameters params = new ReviseParameters("N", "B", "V", false, true, "own", "org",
      "prj", true, attributes);
    params.setPhysicalId("P1");
    params.setKeepReserved(true);
    com.matrixone.jdl.bosObjectReviseInfoSt info = params.getBosObjectReviseInfoSt();
    assertEquals("N/B/V/P1//own/org/prj", info.newName + "/" + info.newRevision + "/"
      + info.newVault + "/" + info.physicalId + "/" + info.majorId + "/" + info.owner + "/"
      + info.organization + "/" + info.project);
    assertEquals("false true true true true true", info.inheritFiles + " " + info.minorRevision
      + " " + info.copyPaths + " " + info.linear + " " + info.keepReserved + " "
      + info.useFixedPoint);
    // Attributes become lite structs in list order, each with an empty values array and sequence
    // 0.
    com.matrixone.jdl.bosAttrLiteSt[] lite = params.getBosAttrLiteStList();
    assertEquals(2, lite.length);
    assertEquals("Weight=12 Color=red", lite[0].name + "=" + lite[0].value + " " + lite[1].name
      + "=" + lite[1].value);
    assertEquals(0, lite[1].values.length);
    assertEquals(0, lite[1].sequence);

    ReviseRelParameters rel = new ReviseRelParameters("own", "org", "prj", attributes, true,
      "V2");
    rel.setPhysicalId("R1");
    // copyPaths can be turned off after construction; keepReserved stays false because it is never
    // set, while isComposer comes out true.
    rel.setCopyPaths(false);
    com.matrixone.jdl.bosReviseRelInfoSt relInfo = rel.getBosReviseRelInfoSt();
    assertEquals("own/org/prj/R1/false/false/true/V2", relInfo.owner + "/"
      + relInfo.organization + "/" + relInfo.project + "/" + relInfo.physicalId + "/"
      + relInfo.copyPaths + "/" + relInfo.keepReserved + "/" + relInfo.isComposer + "/"
      + relInfo.vault);
    assertEquals("Color", rel.getBosAttrLiteStList()[1].name);
  }

  @Test
  public void reviseConstructorRules()
  {
    // With seven arguments and false as the second boolean, minorRevision comes out false, and
    // project and majorId default to empty strings.
    ReviseParameters first = new ReviseParameters("N", "B", "V", true, false, "own", "org");
    assertEquals("own/org//", first.getOwner() + "/" + first.getOrganization() + "/"
      + first.getProject() + "/" + first.getMajorId());
    assertFalse(first.getMinorRevision());
    // With one boolean and a project, minorRevision defaults to true and only majorId stays empty.
    ReviseParameters second = new ReviseParameters("N", "B", "V", true, "own", "org", "prj");
    assertEquals("own/org/prj/", second.getOwner() + "/" + second.getOrganization() + "/"
      + second.getProject() + "/" + second.getMajorId());
    assertTrue(second.getMinorRevision());

    // Giving a majorId makes the revision major (minorRevision false); passing null instead stores
    // an empty majorId and gives a minor revision.
    ReviseParameters major = new ReviseParameters("N", "B", "V", true, "M1", "o", "g", "p",
      new AttributeList());
    assertEquals("M1", major.getMajorId());
    assertFalse(major.getMinorRevision());
    ReviseParameters noMajor = new ReviseParameters("N", "B", "V", true, null, "o", "g", "p",
      new AttributeList());
    assertEquals("", noMajor.getMajorId());
    assertTrue(noMajor.getMinorRevision());

    // The physical-id constructor leaves name, owner, organization and project empty, sets both
    // flags false and has no attributes.
    ReviseParameters physical = new ReviseParameters("B", "V", "P1", "M1", true);
    assertEquals("////P1", physical.getNewname() + "/" + physical.getOwner() + "/"
      + physical.getOrganization() + "/" + physical.getProject() + "/"
      + physical.getPhysicalId());
    assertFalse(physical.getMinorRevision());
    assertFalse(physical.getUseFixedPoint());
    assertEquals(0, physical.getBosAttrLiteStList().length);
    // The three-argument relationship form defaults vault to an empty string and has no
    // attributes.
    assertEquals("", new ReviseRelParameters("o", "g", "p").getVault());
    assertEquals(0, new ReviseRelParameters("o", "g", "p").getBosAttrLiteStList().length);
  }

  @Test
  public void stateBranchFlagsAndSignatures() throws MatrixException
  {
    Context context = new Context("events-test", "creator");
    bosBusinessObjectSt object = new bosBusinessObjectSt();
    object.id = "1.2.3";
    object.signatures = new bosSignatureSt[] {signature("Review", "Approve", "Alice"),
      signature("Review", "Reject", "Bob"), signature("Release", "Approve", "Carol"),
      signature("Review", "Approve", "Dan")};
    // The Context and connect use the same name, events-test, so the object stored here is the one
    // the branch reads.
    bosInterface.connect("events-test").businessObjects.put(object.id, object);

    bosStateBranchSt data = new bosStateBranchSt();
    data.name = "Approve";
    data.isDefaultBranch = true;
    data.isNextBranch = true;
    // Name and the default and next flags come from the struct, and wasTaken reads false.
    StateBranch branch = new StateBranch(data, context, new BusinessObject("1.2.3"),
      new State("Review"));
    assertEquals("Approve", branch.getName());
    assertTrue(branch.isDefault() && branch.isNext() && !branch.wasTaken());
    StringBuilder names = new StringBuilder();
    // Only signatures with state Review and branch Approve are returned, in stored order. Bob has
    // the wrong branch and Carol the wrong state.
    for (SignatureItr itr = new SignatureItr(branch.getSignatures()); itr.next();)
      names.append(itr.obj().getName()).append(' ');
    assertEquals("Alice Dan ", names.toString());

    try
    {
      // An id with no stored object makes getSignatures throw, and the message names the id.
      new StateBranch(data, context, new BusinessObject("9.9.9"), new State("Review"))
        .getSignatures();
      fail("unknown object");
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("9.9.9"));
    }
  }
}
