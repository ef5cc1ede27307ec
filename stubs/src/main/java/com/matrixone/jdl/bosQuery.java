// Stand-in for the server's client layer (the real one cannot be had here): the calls on queries.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class bosQuery
{
  /** SELECT == VALUE or SELECT != VALUE, the value quoted or bare. */
  private static final Pattern COMPARISON = Pattern.compile(
    "\\s*([^=!\"'&|]+?)\\s*(==|!=)\\s*(\"[^\"]*\"|'[^']*'|[^\\s\"'=!&|]+)\\s*");

  private final bosInterface server;

  bosQuery(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session) throws Exception
  {
    return server.queries.keySet().toArray(new String[server.queries.size()]);
  }

  public bosBusinessObjectReturnSt evaluate(bosSession session, String name, bosActiveVisualsSt visuals, bosQuerySt query) throws Exception
  {
    bosBusinessObjectReturnSt result = new bosBusinessObjectReturnSt();
    result.objects = objects(server, matches(server, session, query));
    result.tasks = session.takeTasks();
    return result;
  }

  public bosQuerySt open(bosSession session, String name) throws Exception
  {
    return copyQuery(bosInterface.find(server.queries, "query", name));
  }

  public void update(bosSession session, String name, bosQuerySt query) throws Exception
  {
    server.queries.put(name, copyQuery(query));
  }

  public void Remove(bosSession session, String name) throws Exception
  {
    bosInterface.find(server.queries, "query", name);
    server.queries.remove(name);
  }

  public bosQuerySetSt evaluateIntoSet(bosSession session, String name, bosQuerySt query) throws Exception
  {
    List<String> ids = matches(server, session, query);
    bosQuerySetSt result = new bosQuerySetSt();
    int n = 1;
    while (server.sets.containsKey(".set" + n))
      n++;
    result.setName = ".set" + n;
    server.sets.put(result.setName, ids);
    result.tasks = session.takeTasks();
    return result;
  }

  public bosSelectObjectsDataSt evaluateSelect(bosSession session, String name, bosQuerySt query, String[] selects) throws Exception
  {
    bosSelectObjectsDataSt result = new bosSelectObjectsDataSt();
    result.objects = server.select(matches(server, session, query), selects, false);
    result.tasks = session.takeTasks();
    return result;
  }

  public bosBusinessObjectReturnSt evaluateIntoNamedSet(bosSession session, String setName, bosQuerySt query, boolean incremental, String replaceOmitted, short spoolId, short limitOfSpoolFiles, short fileType, bosActiveVisualsSt visuals) throws Exception
  {
    List<String> ids = matches(server, session, query);
    List<String> members = new ArrayList<String>();
    if (incremental && server.sets.containsKey(setName))
      members.addAll(server.sets.get(setName));
    for (String id : ids)
      if (!members.contains(id))
        members.add(id);
    server.sets.put(setName, members);
    bosBusinessObjectReturnSt result = new bosBusinessObjectReturnSt();
    result.objects = objects(server, ids);
    result.tasks = session.takeTasks();
    return result;
  }

  private static bosQuerySt copyQuery(bosQuerySt query)
  {
    bosQuerySt copied = bosInterface.copy(query);
    copied.clause = bosInterface.copy(query.clause);
    return copied;
  }

  /** The stored structs of the objects with the ids. */
  static bosBusinessObjectSt[] objects(bosInterface server, List<String> ids)
  {
    bosBusinessObjectSt[] objects = new bosBusinessObjectSt[ids.size()];
    for (int i = 0; i < objects.length; i++)
      objects[i] = bosInterface.find(server.businessObjects, "business object", ids.get(i));
    return objects;
  }

  /**
   * The ids of the objects the query finds, in the order they were added. A limit that cuts the
   * result leaves a task on the session.
   */
  static List<String> matches(bosInterface server, bosSession session, bosQuerySt query)
  {
    bosQueryClauseSt clause = query.clause;
    int flags = query.caseSensitiveOverride ? Pattern.CASE_INSENSITIVE : 0;
    Pattern type = pattern(clause.typePattern, flags);
    Pattern name = pattern(clause.namePattern, flags);
    Pattern revision = pattern(clause.revisionPattern, flags);
    Pattern owner = pattern(clause.ownerPattern, flags);
    Pattern vault = pattern(clause.latticePattern, flags);
    List<String[]> where = where(clause.where);
    String text = query.fullTextSearch == null ? "" : query.fullTextSearch;
    List<String> ids = new ArrayList<String>();
    for (bosBusinessObjectSt object : server.businessObjects.values())
    {
      if (typeMatches(server, type, object.type, query.expandTypes)
        && name.matcher(object.name).matches()
        && revision.matcher(object.revision).matches()
        && owner.matcher(object.owner).matches()
        && vault.matcher(object.vault).matches()
        && whereHolds(object, where)
        && (text.length() == 0 || object.name.contains(text) || object.description.contains(text)))
        ids.add(object.id);
    }
    if (query.limit > 0 && ids.size() > query.limit)
    {
      session.addTask("query found " + ids.size() + " objects; limited to " + query.limit);
      ids = new ArrayList<String>(ids.subList(0, query.limit));
    }
    return ids;
  }

  /** A pattern with * and ? and comma-separated alternatives as a regular expression. */
  private static Pattern pattern(String pattern, int flags)
  {
    StringBuilder regex = new StringBuilder();
    for (String alternative : (pattern == null || pattern.length() == 0 ? "*" : pattern).split(","))
    {
      if (regex.length() > 0)
        regex.append('|');
      for (char c : alternative.trim().toCharArray())
      {
        if (c == '*')
          regex.append(".*");
        else if (c == '?')
          regex.append('.');
        else
          regex.append(Pattern.quote(String.valueOf(c)));
      }
    }
    return Pattern.compile(regex.toString(), flags);
  }

  /** The type or, with expandTypes, one of its parent types matches. */
  private static boolean typeMatches(bosInterface server, Pattern pattern, String type,
    boolean expandTypes)
  {
    for (String t = type; t != null; t = expandTypes ? server.typeParents.get(t) : null)
      if (pattern.matcher(t).matches())
        return true;
    return false;
  }

  /** The comparisons of a where expression: select, operator, value each. */
  private static List<String[]> where(String where)
  {
    List<String[]> comparisons = new ArrayList<String[]>();
    if (where == null || where.trim().length() == 0)
      return comparisons;
    for (String part : where.split("&&"))
    {
      Matcher m = COMPARISON.matcher(part);
      if (!m.matches())
        throw new IllegalArgumentException("where expression not understood: " + where);
      String value = m.group(3);
      if (value.startsWith("\"") || value.startsWith("'"))
        value = value.substring(1, value.length() - 1);
      comparisons.add(new String[] { m.group(1), m.group(2), value });
    }
    return comparisons;
  }

  private static boolean whereHolds(bosBusinessObjectSt object, List<String[]> where)
  {
    for (String[] comparison : where)
    {
      boolean equal = bosInterface.selectValue(object, comparison[0]).equals(comparison[2]);
      if (equal != comparison[1].equals("=="))
        return false;
    }
    return true;
  }
}
