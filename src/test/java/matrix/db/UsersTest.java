/*
 * Builds a small set of roles and persons on the in-memory server and checks how Person and Role
 * read them back: listings with and without hidden entries, flags and icons, assignments, parent
 * and child links, and role kinds. Each assignment is a triple of group, role and sc, and entries
 * whose name is null or empty never show up as users. Role getters that take a show-hidden flag
 * give results that follow the flag passed, and the no-argument forms give what the most recent
 * load held. Results are compared as "Class:name" strings, so the kind of each user is checked
 * along with its name.
 */
package matrix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.matrixone.jdl.bosAssignmentSt;
import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosPersonAttrbSt;
import com.matrixone.jdl.bosRoleAttrbSt;

import java.util.ArrayList;

import matrix.util.MatrixException;

import org.junit.Before;
import org.junit.Test;

public class UsersTest
{
  private Context ctx;

  /**
   * The null and empty names passed to this below check that such entries are skipped.
   */
  private static bosAssignmentSt a(String group, String role, String sc)
  {
    bosAssignmentSt assignment = new bosAssignmentSt();
    assignment.group = group;
    assignment.role = role;
    assignment.sc = sc;
    return assignment;
  }

  private static void person(bosInterface server, String name, boolean hidden, bosAssignmentSt... as)
  {
    bosPersonAttrbSt person = new bosPersonAttrbSt();
    person.hidden = hidden;
    person.assignments = as;
    server.persons.put(name, person);
  }

  private static void role(bosInterface server, String name, int type, boolean hidden,
    String[] parents, bosAssignmentSt... as)
  {
    bosRoleAttrbSt role = new bosRoleAttrbSt();
    role.type = (short)type;
    role.hidden = hidden;
    role.parent = parents;
    role.assignments = as;
    // The icon is the role name's bytes, so kindsAndIcon can compare it with "PG".getBytes().
    role.icon = name.getBytes();
    server.roles.put(name, role);
  }

  private static String[] names(java.util.List<? extends User> users)
  {
    ArrayList<String> names = new ArrayList<String>();
    for (User user : users)
      names.add(user.getClass().getSimpleName() + ":" + user.getName());
    return names.toArray(new String[names.size()]);
  }

  @Before
  public void setUp() throws MatrixException
  {
    bosInterface server = bosInterface.connect("users-test");
    // Both maps are cleared before filling, so only the entries below are present.
    server.persons.clear();
    server.roles.clear();
    String[] none = {};
    role(server, "Org", 5, false, none);
    // Engineering's own entries pair role Designer with sc Org, plus one entry with an empty role.
    role(server, "Engineering", 1, false, new String[] {"Org"}, a(null, "Designer", "Org"), a(null, "", null));
    role(server, "Designer", 1, false, new String[] {"Engineering", "Shadow"});
    role(server, "Lead", 1, false, new String[] {"Engineering", "Proj"});
    role(server, "Secret", 1, true, new String[] {"Engineering"});
    role(server, "Shadow", 1, true, none);
    role(server, "Proj", 4, false, none);
    // PG has type 6; its entries name Lead, an empty sc, Designer and the hidden Secret in sc.
    role(server, "PG", 6, false, new String[] {"Proj"}, a(null, "Org", "Lead"), a(null, null, ""), a(null, null, "Designer"),
      a(null, null, "Secret"));
    // alice's entry pairing group Staff with role Designer is the only link between Staff and
    // Designer in this data.
    person(server, "alice", false, a("Staff", "Designer", null), a(null, "", null), a("", "Engineering", null));
    person(server, "bob", false, a("Staff", null, null));
    person(server, "carol", false, a(null, "Designer", null));
    person(server, "dave", false, a("", "Lead", null));
    // ghost is hidden, so it appears only in listings that ask for hidden entries.
    person(server, "ghost", true, a(null, "Designer", null));
    bosPersonAttrbSt alice = server.persons.get("alice");
    alice.isBusinessAdmin = true;
    alice.isFullUser = true;
    alice.icon = new byte[] {1, 2};
    person(server, "creator", false);
    // creator is the context's user, so this mask is the one Person.getAccessMask returns.
    server.persons.get("creator").accessMask = 0x2aL;
    ctx = new Context("users-test", "creator");
  }

  @Test
  public void listPersons() throws MatrixException
  {
    assertArrayEquals(new String[] {"Person:alice", "Person:bob", "Person:carol", "Person:creator",
      "Person:dave"}, names(Person.getPersons(ctx)));
    // The sixth is the hidden ghost.
    assertEquals(6, Person.getPersons(ctx, true).size());
  }

  @Test
  public void openPersonFlagsAndIcon() throws MatrixException
  {
    Person alice = new Person("alice");
    alice.open(ctx);
    assertTrue(alice.isBusinessAdmin());
    // Flags never set on the server stay false.
    assertFalse(alice.isSystemAdmin());
    assertTrue(alice.isFullUser());
    assertFalse(alice.isReviewer());
    assertArrayEquals(new byte[] {1, 2}, alice.getIcon());
    alice.close(ctx);
    // The flags stay readable after close.
    assertTrue(alice.isBusinessAdmin());
  }

  @Test
  public void personAssignments() throws MatrixException
  {
    Person bob = new Person("bob");
    assertArrayEquals(new String[] {"Group:Staff"}, names(bob.getAssignments(ctx, true)));
    assertArrayEquals(new String[] {"Group:Staff"}, names(bob.getAssignments(ctx)));
  }

  @Test
  public void accessMask() throws MatrixException
  {
    Access access = Person.getAccessMask(ctx);
    assertEquals(0x2aL, access.getMask());
    assertEquals("creator", access.getUser());
  }

  @Test
  public void isAssigned() throws MatrixException
  {
    Person alice = new Person("alice");
    assertTrue(alice.isAssigned(ctx, "Staff"));
    assertTrue(alice.isAssigned(ctx, "Designer"));
    // Org is only a parent of alice's role Engineering, and isAssigned does not follow parents; an
    // empty name matches none of her empty entries.
    assertFalse(alice.isAssigned(ctx, "Org"));
    assertFalse(alice.isAssigned(ctx, ""));
  }

  /**
   * Hidden Shadow is included here, and Designer's parents Engineering and Shadow come before
   * Engineering's parent Org.
   */
  @Test
  public void indirectSecurityContexts() throws MatrixException
  {
    // bob has no role of his own; Designer comes through the group Staff, the rest are parents.
    assertArrayEquals(new String[] {"Role:Designer", "Role:Engineering", "Role:Shadow", "Role:Org"},
      names(new Person("bob").getIndirectSecurityContexts(ctx)));
  }

  @Test
  public void listRolesAndTopLevel() throws MatrixException
  {
    assertArrayEquals(new String[] {"Role:Designer", "Role:Engineering", "Role:Lead", "Role:Org",
      "Role:PG", "Role:Proj"}, names(Role.getRoles(ctx)));
    assertEquals(8, Role.getRoles(ctx, true).size());
    // Top-level roles have no parents; PG is not one because of its parent Proj, and hidden Shadow
    // shows only when asked for.
    assertArrayEquals(new String[] {"Role:Org", "Role:Proj"}, names(Role.getTopLevelRoles(ctx)));
    assertArrayEquals(new String[] {"Role:Org", "Role:Proj", "Role:Shadow"},
      names(Role.getTopLevelRoles(ctx, true)));
  }

  @Test
  public void hierarchy() throws MatrixException
  {
    Role eng = new Role("Engineering");
    assertEquals("[Org]", eng.getParents(ctx, false).toString());
    assertEquals("Org", eng.getParent(ctx, false));
    // Children are roles naming Engineering as a parent; hidden Secret is left out with false.
    assertArrayEquals(new String[] {"Role:Designer", "Role:Lead"}, names(eng.getChildren(ctx, false)));
    assertTrue(eng.hasChildren(ctx, false));
    // The no-argument forms reuse what the calls above loaded.
    assertArrayEquals(new String[] {"Role:Designer", "Role:Lead"}, names(eng.getChildren()));
    assertTrue(eng.hasChildren());
    assertFalse(new Role("Lead").hasChildren(ctx, false));
  }

  @Test
  public void roleAssignments() throws MatrixException
  {
    // Staff is a member through alice's group-and-role entry; dave's empty group adds no Group to
    // Lead below.
    assertArrayEquals(new String[] {"Group:Staff", "Person:alice", "Person:carol"},
      names(new Role("Designer").getAssignments(ctx)));
    assertArrayEquals(new String[] {"Group:Staff", "Person:alice", "Person:carol", "Person:ghost"},
      names(new Role("Designer").getAssignments(ctx, true)));
    assertArrayEquals(new String[] {"Person:dave"}, names(new Role("Lead").getAssignments(ctx, true)));
  }

  @Test
  public void roleRoleAssignments() throws MatrixException
  {
    // Secret is hidden, so it comes in only with true; the empty sc entry is skipped in both.
    assertArrayEquals(new String[] {"Role:Lead", "Role:Designer"},
      names(new Role("PG").getRoleAssignments(ctx, false)));
    assertArrayEquals(new String[] {"Role:Lead", "Role:Designer", "Role:Secret"},
      names(new Role("PG").getRoleAssignments(ctx, true)));
    // Org has no assignment entries.
    assertEquals(0, new Role("Org").getRoleAssignments(ctx).size());
  }

  @Test
  public void kindsAndIcon() throws MatrixException
  {
    assertTrue(new Role("Engineering").isARole(ctx));
    assertTrue(new Role("Org").isAnOrg(ctx));
    assertTrue(new Role("Proj").isAProject(ctx));
    Role pg = new Role("PG");
    assertTrue(pg.isAProjectGroup(ctx));
    // PG's type marks it a project group, which isARole does not count.
    assertFalse(pg.isARole(ctx));
    assertArrayEquals("PG".getBytes(), pg.getIcon(ctx));
  }

  @Test
  public void activeRole() throws MatrixException
  {
    RoleList roles = Role.getRoles(ctx);
    assertNull(roles.getActive());
    roles.getElement(2).setActive(true);
    // The copy holds the same Role objects, so the active flag set on the original is found
    // through it.
    RoleList copy = new RoleList(roles);
    assertSame(roles.getElement(2), copy.getActive());
    // Building a Role from another carries over its name and active flag.
    Role lead = new Role(copy.getActive());
    assertEquals("Lead", lead.getName());
    assertTrue(lead.isActive());
  }

  @Test
  public void assignmentsSkipNullAndEmptyNames() throws MatrixException
  {
    Person alice = new Person("alice");
    alice.open(ctx);
    // alice's entries with an empty role and an empty group are dropped, leaving Staff, Designer
    // and Engineering.
    assertArrayEquals(new String[] {"Group:Staff", "Role:Designer", "Role:Engineering"},
      names(alice.getAssignments(ctx)));
  }

  @Test
  public void getParentWithNoneOneAndSeveral() throws MatrixException
  {
    // getParent on an opened role gives "" with no parent, the name with one, and the list text
    // with several; Designer's hidden parent Shadow does not count after a plain open.
    String[] expected = {"", "Engineering", "[Engineering, Proj]"};
    String[] roles = {"Org", "Designer", "Lead"};
    for (int i = 0; i < roles.length; i++)
    {
      Role role = new Role(roles[i]);
      role.open(ctx);
      assertEquals(expected[i], role.getParent());
    }
  }

  @Test
  public void changedShowHiddenReloadsAttributes() throws MatrixException
  {
    Role designer = new Role("Designer");
    assertEquals("Engineering", designer.getParent(ctx, false));
    // Asking with hidden adds Shadow, and asking without it again drops Shadow.
    assertEquals("[Engineering, Shadow]", designer.getParent(ctx, true));
    assertEquals("[Engineering]", designer.getParents(ctx, false).toString());
    Role eng = new Role("Engineering");
    eng.open(ctx, true);
    // Opening with hidden gives three children, Secret included.
    assertEquals(3, eng.getChildren().size());
    assertEquals(2, eng.getChildren(ctx, false).size());
    assertTrue(eng.hasChildren(ctx, true));
    // hasChildren with true loaded hidden roles again, so the no-argument form is back to three.
    assertEquals(3, eng.getChildren().size());
    designer.open(ctx, true);
    designer.close(ctx);
    // Closing does not stop later queries on the role from working.
    assertTrue(designer.isARole(ctx));
    assertEquals("[Engineering, Shadow]", designer.getParents(ctx, true).toString());
  }

  @Test
  public void assignmentsFollowAChangedShowHidden() throws MatrixException
  {
    Role designer = new Role("Designer");
    assertEquals(3, designer.getAssignments(ctx, false).size());
    assertEquals(4, designer.getAssignments(ctx, true).size());
    assertEquals("[Engineering]", designer.getParents(ctx, false).toString());
    // The one-argument form gives the non-hidden count, matching the last load, which was made
    // without hidden.
    assertEquals(3, designer.getAssignments(ctx).size());
    Role pg = new Role("PG");
    assertEquals(2, pg.getRoleAssignments(ctx, false).size());
    assertEquals(3, pg.getRoleAssignments(ctx, true).size());
    Role eng = new Role("Engineering");
    // A load with hidden for role assignments does not make the later no-hidden children include
    // Secret.
    eng.getRoleAssignments(ctx, true);
    assertEquals(2, eng.getChildren(ctx, false).size());
  }

  @Test
  public void roleAssignmentsReadScForProjectGroupAndRoleOtherwise() throws MatrixException
  {
    // PG's entries carry role Org beside sc Lead; Engineering's carry sc Org beside role Designer.
    assertArrayEquals(new String[] {"Role:Lead", "Role:Designer"},
      names(new Role("PG").getRoleAssignments(ctx)));
    assertArrayEquals(new String[] {"Role:Designer"},
      names(new Role("Engineering").getRoleAssignments(ctx)));
  }

  @Test
  public void unknownPersonOrRoleFails()
  {
    try
    {
      new Person("nobody").open(ctx);
      fail();
    }
    catch (MatrixException e)
    {
      // The failure message names the missing person, as it names the missing role below.
      assertTrue(e.getMessage().contains("nobody"));
    }
    try
    {
      new Role("norole").isARole(ctx);
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("norole"));
    }
  }
}
