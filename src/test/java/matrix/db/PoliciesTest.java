/*
 * Tests Policy against three policies set up on the in-memory server: Part with minor and major
 * sequences, a delimiter, an icon and two states; Document with only a minor sequence; and the
 * hidden Internal. Getters without a context need an open policy. Getters taking a context load
 * the policy on demand and keep that copy until open reloads it or close drops it. The tests also
 * cover sequence indexing, revision strings, and the MatrixException raised for unknown policies
 * and failing MQL commands.
 */
package matrix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosPolicyAttrbSt;
import com.matrixone.jdl.bosStateRequirementSt;

import matrix.util.MatrixException;

import org.junit.Before;
import org.junit.Test;

public class PoliciesTest
{
  private Context context;
  private bosInterface server;

  @Before
  public void setUp() throws Exception
  {
    context = new Context("policies-test", "creator");
    server = context.getInterface();
    server.policies.clear();
    bosPolicyAttrbSt part = policy("A,B,C", "1,2,3", false, "Preliminary", "Release");
    part.description = "Parts";
    part.delimiter = ".";
    part.icon = new byte[] {7};
    server.policies.put("Part", part);
    server.policies.put("Document", policy("-,01,02", "", false, "Draft"));
    server.policies.put("Internal", policy("X", "", true));
  }

  /**
   * Sequences are comma-separated strings, and an empty major sequence means the policy has none.
   * Each state name becomes a bare state-requirement struct.
   */
  private static bosPolicyAttrbSt policy(String minor, String major, boolean hidden, String... states)
  {
    bosPolicyAttrbSt policy = new bosPolicyAttrbSt();
    policy.minorSeq = minor;
    policy.majorSeq = major;
    policy.hidden = hidden;
    policy.states = new bosStateRequirementSt[states.length];
    for (int i = 0; i < states.length; i++)
    {
      policy.states[i] = new bosStateRequirementSt();
      policy.states[i].name = states[i];
    }
    return policy;
  }

  private static String names(PolicyList list)
  {
    StringBuilder names = new StringBuilder();
    // Like ListItr, the iterator starts before the first element, so next must be called before
    // obj.
    PolicyItr itr = new PolicyItr(list);
    while (itr.next())
      names.append(itr.obj().getName()).append(' ');
    return names.toString().trim();
  }

  @Test
  public void listsPolicies() throws Exception
  {
    assertEquals("Document Part", names(Policy.getPolicies(context)));
    // The hidden policy appears only when true is passed, and both lists are in name order.
    assertEquals("Document Internal Part", names(Policy.getPolicies(context, true)));
  }

  @Test
  public void readsAPolicy() throws Exception
  {
    Policy part = new Policy("Part");
    part.open(context);
    assertEquals("Parts", part.getDescription(context));
    assertEquals("A,B,C", part.getMinorSequence());
    // The first item of a sequence is the text before its first comma.
    assertEquals("A", part.getFirstInMinorSequence());
    assertEquals("1", part.getFirstInMajorSequence());
    assertTrue(part.hasMinorSequence() && part.hasMajorSequence());
    assertEquals(".", part.delimiter(context));
    assertArrayEquals(new byte[] {7}, part.getIcon());
    StateRequirementItr states = new StateRequirementItr(part.getStateRequirements());
    assertTrue(states.next());
    assertEquals("Preliminary", states.obj().getName());
    assertTrue(states.next());
    assertEquals("Release", states.obj().getName());
    assertFalse(states.next());
    part.close(context);

    Policy document = new Policy("Document");
    // Document is never opened. getFirstInSequence with a context loads it and gives the first
    // minor item, -, after which the context-free getters work on the loaded copy.
    assertEquals("-", document.getFirstInSequence(context));
    assertEquals("", document.getFirstInMajorSequence());
    assertFalse(document.hasMajorSequence(context));
  }

  @Test
  public void givesTheNthItemOfASequence() throws Exception
  {
    Policy part = new Policy("Part");
    // Indexes count from 0, so index 1 of A,B,C is B and index 2 of 1,2,3 is 3.
    assertEquals("B", part.getNthInMinorSequence(context, 1));
    assertEquals("3", part.getNthInMajorSequence(context, 2));
  }

  @Test
  public void buildsARevisionString() throws Exception
  {
    // The major item comes first, then the delimiter, then the minor item: major index 1 is 2 and
    // minor index 2 is C, giving 2.C. Document has no major sequence, so only its minor index 1,
    // 01, is returned.
    assertEquals("2.C", new Policy("Part").getRevisionString(context, 1, 2));
    assertEquals("01", new Policy("Document").getRevisionString(context, 5, 1));
  }

  @Test
  public void validatesAnItemInASequence() throws Exception
  {
    // Checks membership in a comma-separated list: B is in A,B,C and D is not.
    assertTrue(Policy.validateItemInSequence(context, "B", "A,B,C"));
    assertFalse(Policy.validateItemInSequence(context, "D", "A,B,C"));
  }

  @Test
  public void gettersWithoutAContextNeedAnOpenPolicy() throws Exception
  {
    Policy part = new Policy("Part");
    try
    {
      // Without a context, an unopened policy throws NullPointerException for getSequence but
      // MatrixException for getStateRequirements.
      part.getSequence();
      fail();
    }
    catch (NullPointerException e)
    {
    }
    try
    {
      part.getStateRequirements();
      fail();
    }
    catch (MatrixException e)
    {
    }
  }

  @Test
  public void gettersWithAContextLoadOnDemandUntilOpenOrClose() throws Exception
  {
    Policy part = new Policy("Part");
    assertEquals("Parts", part.getDescription(context));
    assertEquals("A,B,C", part.getSequence());
    // A change made on the server after the on-demand load does not show until open reloads the
    // policy.
    server.policies.get("Part").description = "Changed";
    assertEquals("Parts", part.getDescription(context));
    part.open(context);
    assertEquals("Changed", part.getDescription(context));
    part.close(context);
    try
    {
      // close drops the loaded data, so a context-free getter fails again while a getter taking a
      // context reloads the policy.
      part.getMinorSequence();
      fail();
    }
    catch (NullPointerException e)
    {
    }
    assertEquals(2, part.getStateRequirements(context).size());
  }

  @Test
  public void nthItemOutOfRangeIsEmpty() throws Exception
  {
    // An index past the end, or any index into an empty sequence, gives an empty string rather
    // than an exception.
    assertEquals("", new Policy("Part").getNthInMinorSequence(context, 9));
    assertEquals("", new Policy("Document").getNthInMajorSequence(context, 0));
  }

  @Test
  public void unknownPolicyAndFailingCommandThrowMatrixException() throws Exception
  {
    Policy unknown = new Policy("Nope");
    try
    {
      unknown.open(context);
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("Nope"));
    }
    try
    {
      unknown.getNthInMinorSequence(context, 0);
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("Nope"));
    }
    MQLCommand mql = new MQLCommand();
    // $1 and $2 are replaced by the arguments in order, and this form of the command succeeds.
    mql.executeCommand(context, "print policy $1 select $2 dump", "Part", "minorsequence[1]");
    try
    {
      // A print without select fails, and the message quotes the command with Part substituted;
      // the result is empty afterwards.
      mql.executeCommand(context, "print policy $1", "Part");
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("print policy Part"));
    }
    assertEquals("", mql.getResult());
  }
}
