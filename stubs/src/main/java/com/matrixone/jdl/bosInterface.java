// Stand-in for the server's client layer (the real one cannot be had here): one in-memory server.
package com.matrixone.jdl;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One server, known by a host name. The host's part (a test, the example) fills its data in the
 * public fields; the handles the alloc calls give read and write it.
 */
public class bosInterface
{
  private static final Map<String, bosInterface> SERVERS = new HashMap<String, bosInterface>();

  public final String host;
  public final Map<String, bosPersonAttrbSt> persons = new TreeMap<String, bosPersonAttrbSt>();
  public final Map<String, bosRoleAttrbSt> roles = new TreeMap<String, bosRoleAttrbSt>();
  public final Map<String, bosPolicyAttrbSt> policies = new TreeMap<String, bosPolicyAttrbSt>();
  public final Map<String, bosProgramSt> programs = new TreeMap<String, bosProgramSt>();
  public final Map<String, bosQuerySt> queries = new TreeMap<String, bosQuerySt>();
  /** The member ids of each set. */
  public final Map<String, List<String>> sets = new TreeMap<String, List<String>>();
  public final Map<String, bosStoreAttrbSt> stores = new TreeMap<String, bosStoreAttrbSt>();
  public final Map<String, bosStructureSt[]> structures = new TreeMap<String, bosStructureSt[]>();
  public final Map<String, bosPageObjectAttrbSt> pages = new TreeMap<String, bosPageObjectAttrbSt>();
  public final Map<String, bosResourceObjectAttrbSt> resources =
    new TreeMap<String, bosResourceObjectAttrbSt>();
  /** Business objects by id, in the order they were added. */
  public final Map<String, bosBusinessObjectSt> businessObjects =
    new LinkedHashMap<String, bosBusinessObjectSt>();
  /** Relationships by id. */
  public final Map<String, bosRelationshipSt> relationships =
    new LinkedHashMap<String, bosRelationshipSt>();
  /** The parent type of each type that has one. */
  public final Map<String, String> typeParents = new HashMap<String, String>();
  public String version = "";
  public String serverName = "";
  public String serverVersion = "";
  public String driverName = "";
  public String driverVersion = "";
  public int bits = 64;
  public String licenseApplication = "";
  /** An index into ServerType.NAMES. */
  public short serverType = 1;
  /** How many objects a page of a query iterator holds. */
  public int pageSize = 10;

  private bosInterface(String host)
  {
    this.host = host;
  }

  /** Gives the server registered under the host name, made empty on first use. */
  public static synchronized bosInterface connect(String host)
  {
    bosInterface server = SERVERS.get(host);
    if (server == null)
    {
      server = new bosInterface(host);
      SERVERS.put(host, server);
    }
    return server;
  }

  public bosSession openSession(String user)
  {
    return new bosSession(user);
  }

  public bosPerson allocPerson(bosSession session)
  {
    return new bosPerson(this);
  }

  public bosRole allocRole(bosSession session)
  {
    return new bosRole(this);
  }

  public bosPolicy allocPolicy(bosSession session)
  {
    return new bosPolicy(this);
  }

  public bosProgram allocProgram(bosSession session, String name)
  {
    return new bosProgram(this, session, name);
  }

  public bosProgram allocProgramBO(bosSession session, String name, String type,
    String objectName, String revision)
  {
    bosProgram program = new bosProgram(this, session, name);
    program.bind("TYPE", type);
    program.bind("NAME", objectName);
    program.bind("REVISION", revision);
    return program;
  }

  public bosProgram allocProgramBORel(bosSession session, String name, String type,
    String objectName, String revision, String relationship, String direction)
  {
    bosProgram program = allocProgramBO(session, name, type, objectName, revision);
    program.bind("RELATIONSHIP", relationship);
    program.bind("DIRECTION", direction);
    return program;
  }

  public void freeProgram(bosSession session, bosProgram program)
  {
    program.freed = true;
  }

  public bosQuery allocQuery(bosSession session)
  {
    return new bosQuery(this);
  }

  public bosQueryIterator allocQueryIterator(bosSession session, short type)
  {
    return new bosQueryIterator(this, session);
  }

  public bosSet allocSet(bosSession session)
  {
    return new bosSet(this);
  }

  public bosStore allocStore(bosSession session)
  {
    return new bosStore(this);
  }

  public bosStructure allocStructure(bosSession session)
  {
    return new bosStructure(this);
  }

  public bosPageObject allocPageObject(bosSession session)
  {
    return new bosPageObject(this);
  }

  public bosResourceObject allocResourceObject(bosSession session)
  {
    return new bosResourceObject(this);
  }

  public bosVersion allocVersion(bosSession session)
  {
    return new bosVersion(this);
  }

  public short getServerType(bosSession session)
  {
    return serverType;
  }

  public boolean validateItemInSequence(bosSession session, String item, String sequence)
  {
    return items(sequence).contains(item.trim());
  }

  public bosSignatureSt[] getSignatures(bosSession session, String objectId, String state,
    String branch)
  {
    List<bosSignatureSt> found = new ArrayList<bosSignatureSt>();
    for (bosSignatureSt signature : find(businessObjects, "business object", objectId).signatures)
    {
      if (signature.state.equals(state) && signature.branch.equals(branch))
        found.add(signature);
    }
    return found.toArray(new bosSignatureSt[found.size()]);
  }

  /**
   * Runs a command: "add page NAME" or "print policy NAME select minorsequence[N] dump" (or
   * majorsequence[N]). $1, $2... in the command stand for the args. Gives what it prints.
   */
  public String executeCommand(bosSession session, String command, String[] args)
    throws Exception
  {
    String[] words = command.trim().split("\\s+");
    for (int i = 0; i < words.length; i++)
      for (int n = (args == null ? 0 : args.length); n >= 1; n--)
        words[i] = words[i].replace("$" + n, args[n - 1]);
    String text = String.join(" ", words);
    if (words.length == 3 && words[0].equals("add") && words[1].equals("page"))
    {
      if (pages.containsKey(words[2]))
        throw new Exception("page '" + words[2] + "' already exists");
      bosPageObjectAttrbSt page = new bosPageObjectAttrbSt();
      page.dbName = words[2];
      page.createTime = page.modTime = System.currentTimeMillis();
      pages.put(page.dbName, page);
      return "";
    }
    Matcher select = Pattern.compile("(minor|major)sequence\\[(\\d+)\\]").matcher(
      words.length == 6 ? words[4] : "");
    if (select.matches() && words[0].equals("print") && words[1].equals("policy")
      && words[3].equals("select") && words[5].equals("dump"))
    {
      bosPolicyAttrbSt policy = find(policies, "policy", words[2]);
      List<String> items = items(select.group(1).equals("minor") ? policy.minorSeq : policy.majorSeq);
      int n = Integer.parseInt(select.group(2));
      return n < items.size() ? items.get(n) : "";
    }
    throw new Exception("command not understood: " + text);
  }

  /** The items of a sequence, which are separated by commas. */
  static List<String> items(String sequence)
  {
    List<String> items = new ArrayList<String>();
    for (String item : sequence.split(","))
      if (item.trim().length() > 0)
        items.add(item.trim());
    return items;
  }

  /** Gives the named entry of the map, or fails naming it. */
  static <T> T find(Map<String, T> map, String kind, String name)
  {
    T found = map.get(name);
    if (found == null)
      throw new IllegalArgumentException("no " + kind + " named '" + name + "'");
    return found;
  }

  /** A copy of a struct, field by field, so edits reach the server only through update. */
  @SuppressWarnings("unchecked")
  static <T> T copy(T struct)
  {
    try
    {
      T copied = (T)struct.getClass().newInstance();
      for (Field field : struct.getClass().getFields())
        field.set(copied, field.get(struct));
      return copied;
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Select values of business objects, or of relationships when relationships is true: a
   * strings table and, for each id, one value a select. A value that reads as a date
   * (yyyy-MM-ddTHH:mm:ss, taken as UTC) also comes as its time value, with type 2; others have
   * type 1.
   */
  bosSelectObjectsSt select(List<String> ids, String[] selects, boolean relationships)
  {
    List<String> strings = new ArrayList<String>();
    bosSelectObjectsSt result = new bosSelectObjectsSt();
    result.list = new bosSelectArraySt[ids.size()];
    for (int i = 0; i < ids.size(); i++)
    {
      String id = ids.get(i);
      bosSelectValueSt[] values = new bosSelectValueSt[selects == null ? 0 : selects.length];
      for (int j = 0; j < values.length; j++)
      {
        String value = relationships
          ? selectValue(find(this.relationships, "relationship", id), selects[j])
          : selectValue(find(businessObjects, "business object", id), selects[j]);
        values[j] = new bosSelectValueSt();
        values[j].nameIndex = index(strings, selects[j]);
        values[j].valueIndex = index(strings, value);
        try
        {
          values[j].timeValue = LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
          values[j].type = 2;
        }
        catch (DateTimeParseException e)
        {
          values[j].type = 1;
        }
      }
      result.list[i] = new bosSelectArraySt(id, values);
    }
    result.strings = strings.toArray(new String[strings.size()]);
    return result;
  }

  private static int index(List<String> strings, String value)
  {
    int index = strings.indexOf(value);
    if (index < 0)
    {
      strings.add(value);
      index = strings.size() - 1;
    }
    return index;
  }

  /** One select value of a business object. */
  static String selectValue(bosBusinessObjectSt object, String select)
  {
    if (select.startsWith("attribute[") && select.endsWith("]"))
      return attribute(object.attributes, select);
    switch (select)
    {
      case "id": return object.id;
      case "type": return object.type;
      case "name": return object.name;
      case "revision": return object.revision;
      case "owner": return object.owner;
      case "vault": return object.vault;
      case "policy": return object.policy;
      case "current": return object.current;
      case "description": return object.description;
      default: throw new IllegalArgumentException("not a business object select: " + select);
    }
  }

  /** One select value of a relationship. */
  static String selectValue(bosRelationshipSt relationship, String select)
  {
    if (select.startsWith("attribute[") && select.endsWith("]"))
      return attribute(relationship.attributes, select);
    switch (select)
    {
      case "id": return relationship.id;
      case "type":
      case "name": return relationship.type;
      default: throw new IllegalArgumentException("not a relationship select: " + select);
    }
  }

  private static String attribute(Map<String, String> attributes, String select)
  {
    String value = attributes.get(select.substring("attribute[".length(), select.length() - 1));
    return value == null ? "" : value;
  }
}
