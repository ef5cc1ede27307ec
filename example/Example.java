/*
 * Seeds a server's person, role, policy and business-object tables, then reads them back through
 * the matrix.db classes. It lists the persons and alice's assignments, selects the steel parts
 * with their name and owner, asks the policy for a revision string, and writes and then reads a
 * page. The person, role and part helpers each build one struct and put it in the matching table,
 * keyed by name or id. All seeding happens before the Context is opened on the same host name.
 */
import com.matrixone.jdl.bosAssignmentSt;
import com.matrixone.jdl.bosBusinessObjectSt;
import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosPersonAttrbSt;
import com.matrixone.jdl.bosPolicyAttrbSt;
import com.matrixone.jdl.bosRoleAttrbSt;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.db.Page;
import matrix.db.Person;
import matrix.db.Policy;
import matrix.db.Query;
import matrix.db.User;
import matrix.util.StringList;

/**
 * The example: it fills the stand-in server (stubs/) for a host name, as the host's part, then
 * uses the library as a caller would.
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    bosInterface server = bosInterface.connect("example-host");
    person(server, "alice", "Engineering", "Designer");
    person(server, "bob", "", "Reviewer");
    role(server, "Designer");
    role(server, "Reviewer");
    bosPolicyAttrbSt policy = new bosPolicyAttrbSt();
    // Each sequence is a comma-separated list; the label printed further down names B.2, which is
    // the second entry of majorSeq and of minorSeq joined by this delimiter.
    policy.minorSeq = "1,2,3";
    policy.majorSeq = "A,B,C";
    policy.delimiter = ".";
    server.policies.put("Production", policy);
    part(server, "1", "Bolt", "alice", "steel");
    part(server, "2", "Nut", "bob", "brass");
    part(server, "3", "Washer", "alice", "steel");

    Context context = new Context("example-host", "alice");
    System.out.println("persons: " + Person.getPersons(context));
    Person alice = new Person("alice");
    for (User user : alice.getAssignments(context, true))
      System.out.println("alice is assigned to " + user.getClass().getSimpleName() + " " + user);

    Query query = new Query();
    query.setBusinessObjectType("Part");
    // Of the three seeded parts, Bolt and Washer carry Material steel, while Nut carries brass.
    query.setWhereExpression("attribute[Material] == steel");
    StringList selects = new StringList();
    selects.add("name");
    selects.add("owner");
    for (BusinessObjectWithSelect object : query.select(context, selects))
      System.out.println("steel part " + object.getSelectData("name")
        + " owned by " + object.getSelectData("owner"));

    System.out.println("revision B.2: "
      + new Policy("Production").getRevisionString(context, 1, 1));

    Page.create(context, "Welcome", "greeting", "text/plain", "Hello from a page");
    BufferedReader page = new BufferedReader(new InputStreamReader(
      Page.getContentsAsStream(context, "Welcome")));
    System.out.println("page Welcome: " + page.readLine());
  }

  private static void person(bosInterface server, String name, String group, String role)
  {
    bosAssignmentSt assignment = new bosAssignmentSt();
    assignment.group = group;
    assignment.role = role;
    bosPersonAttrbSt person = new bosPersonAttrbSt();
    // Each seeded person gets exactly one assignment, which pairs the given group with the given
    // role.
    person.assignments = new bosAssignmentSt[] {assignment};
    server.persons.put(name, person);
  }

  private static void role(bosInterface server, String name)
  {
    server.roles.put(name, new bosRoleAttrbSt());
  }

  private static void part(bosInterface server, String id, String name, String owner,
    String material)
  {
    bosBusinessObjectSt part = new bosBusinessObjectSt();
    part.id = id;
    part.type = "Part";
    part.name = name;
    part.revision = "A";
    part.owner = owner;
    // Puts the value into the attributes map the struct already holds, and the part is then stored
    // under its id.
    part.attributes.put("Material", material);
    server.businessObjects.put(id, part);
  }
}
