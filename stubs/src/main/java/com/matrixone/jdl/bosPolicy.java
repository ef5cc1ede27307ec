// Stand-in for the server's client layer (the real one cannot be had here): the calls on policies.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class bosPolicy
{
  private final bosInterface server;

  bosPolicy(bosInterface server)
  {
    this.server = server;
  }

  public String[] list(bosSession session, boolean inv) throws Exception
  {
    List<String> names = new ArrayList<String>();
    for (Map.Entry<String, bosPolicyAttrbSt> entry : server.policies.entrySet())
      if (inv || !entry.getValue().hidden)
        names.add(entry.getKey());
    return names.toArray(new String[names.size()]);
  }

  public bosPolicyAttrbSt open(bosSession session, String name) throws Exception
  {
    bosPolicyAttrbSt policy = bosInterface.copy(bosInterface.find(server.policies, "policy", name));
    List<String> minor = bosInterface.items(policy.minorSeq);
    List<String> major = bosInterface.items(policy.majorSeq);
    policy.hasMinorSequence = !minor.isEmpty();
    policy.hasMajorSequence = !major.isEmpty();
    policy.firstMinorSequence = minor.isEmpty() ? "" : minor.get(0);
    policy.firstMajorSequence = major.isEmpty() ? "" : major.get(0);
    return policy;
  }

  public String getRevisionString(bosSession session, String name, int mainRevision, int subRevision) throws Exception
  {
    bosPolicyAttrbSt policy = bosInterface.find(server.policies, "policy", name);
    String minor = bosInterface.items(policy.minorSeq).get(subRevision);
    List<String> major = bosInterface.items(policy.majorSeq);
    return major.isEmpty() ? minor : major.get(mainRevision) + policy.delimiter + minor;
  }
}
