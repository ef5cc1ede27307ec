/*
 * Tests Program against programs stored on the in-memory server: MQL command programs, a hidden
 * one, two methods that expand business-object and relationship macros, a wizard with three
 * frames, and a frame program with field icons. A Program must be opened before its code, frames
 * or execution can be used, and close frees the server handle. execute sends its output to the
 * context's client tasks, while executeWithArgs returns the return code followed by the output
 * lines. Each test starts from the programs set up here, with the page map emptied.
 */
package matrix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.matrixone.jdl.bosBusinessObjectSt;
import com.matrixone.jdl.bosFrameSt;
import com.matrixone.jdl.bosInterface;
import com.matrixone.jdl.bosPolicyAttrbSt;
import com.matrixone.jdl.bosProgram;
import com.matrixone.jdl.bosProgramSt;

import java.util.Arrays;

import matrix.util.MatrixException;
import matrix.util.StringList;

import org.junit.Before;
import org.junit.Test;

public class ProgramsTest
{
  private Context context;
  private bosInterface server;

  @Before
  public void setUp() throws Exception
  {
    context = new Context("programs-test", "creator");
    server = context.getInterface();
    server.programs.clear();
    server.pages.clear();
    bosPolicyAttrbSt policy = new bosPolicyAttrbSt();
    policy.minorSeq = "a,b,c";
    policy.majorSeq = "A,B";
    server.policies.put("P", policy);
    // Seq takes a policy name as $1 and a major index as $2; the blank line between its two
    // commands adds no output line.
    program("Seq", true, "Reads items",
      "print policy $1 select minorsequence[0] dump\n\nprint policy $1 select majorsequence[$2] dump");
    program("Show", true, "", "print policy P select minorsequence[1] dump");
    program("Quiet", true, "", "add page $1");
    // Broken prints one item and then hits a command the server does not understand, so its output
    // and its error can be told apart.
    program("Broken", true, "", "print policy P select minorsequence[2] dump\nerase everything");
    program("Secret", true, "", "").hidden = true;
    // Methods use macros filled from the object or relationship they are opened with, instead of
    // positional arguments.
    program("Notes", true, "", "add page ${TYPE}-${NAME}-${REVISION}").isMethod = true;
    program("Link", true, "", "add page ${NAME}-${RELATIONSHIP}-${DIRECTION}").isMethod = true;
    bosProgramSt wizard = program("Wizard", false, "", "");
    wizard.isWizardProgram = true;
    // Frame A's skip button leads to C, and the other frames each have one empty button and an
    // empty target.
    wizard.frames = new bosFrameSt[] { frame("A", "skip", "C"), frame("B", "", ""), frame("C", "", "") };
    bosProgramSt form = program("Form", false, "", "");
    form.isFrameProgram = true;
    form.frames = new bosFrameSt[] { frame("Main", "", "") };
    form.frames[0].fields = new String[] { "title", "note" };
    // Icons are parallel to fields: title has the bytes 1,2 and note an empty array.
    form.frames[0].icons = new byte[][] { { 1, 2 }, {} };
  }

  private bosProgramSt program(String name, boolean mql, String description, String code)
  {
    bosProgramSt program = new bosProgramSt();
    program.name = name;
    program.isMqlProgram = mql;
    program.description = description;
    program.code = code;
    server.programs.put(name, program);
    return program;
  }

  private static bosFrameSt frame(String name, String button, String target)
  {
    bosFrameSt frame = new bosFrameSt();
    frame.name = name;
    // buttons and buttonFrames are parallel arrays: the button at an index leads to the frame
    // named at the same index.
    frame.buttons = new String[] { button };
    frame.buttonFrames = new String[] { target };
    return frame;
  }

  private Program opened(String name) throws MatrixException
  {
    // Listing with true includes hidden programs, so this helper can open those too.
    Program program = Program.getPrograms(context, true).find(name);
    program.open(context);
    return program;
  }

  private static StringList strings(String... values)
  {
    StringList list = new StringList();
    list.addAll(Arrays.asList(values));
    return list;
  }

  private static FrameFieldList fields(String name, String value)
  {
    FrameFieldList fields = new FrameFieldList();
    fields.add(new FrameField(name, value));
    return fields;
  }

  @Test
  public void listsFindsAndChecksPrograms() throws Exception
  {
    ProgramList visible = Program.getPrograms(context);
    // The default list hides Secret and is in name order; with hidden programs included there are
    // 9.
    assertEquals("[Broken, Form, Link, Notes, Quiet, Seq, Show, Wizard]", visible.toString());
    assertEquals(9, Program.getPrograms(context, true).size());
    Program seq = visible.find("Seq");
    assertTrue(seq.isMqlProgram() && seq.hasExecuteAccess() && !seq.isMethod());
    assertTrue(visible.find("Wizard").isWizardProgram());
    assertNull(visible.find("Secret"));
    // exists also finds hidden programs, and it is false for unknown names.
    assertTrue(Program.exists(context, "Secret"));
    assertFalse(Program.exists(context, "Nothing"));
  }

  @Test
  public void opensReadsAndCloses() throws Exception
  {
    Program seq = opened("Seq");
    assertEquals("Reads items", seq.getDescription(context));
    assertTrue(seq.getCode(context).startsWith("print policy $1"));
    seq.close(context);
    // close clears the handle, so getObject returns null.
    assertNull(seq.getObject());
  }

  @Test
  public void executesWithAndWithoutArguments() throws Exception
  {
    // Show prints minor item 1 of a,b,c, so b lands in the client tasks.
    opened("Show").execute(context);
    assertEquals("[b]", context.getClientTasks().toString());
    // The result starts with return code 0, followed by the output: minor item 0 is a, and major
    // item $2 = 1 of A,B is B.
    assertEquals("[0, a, B]", opened("Seq").executeWithArgs(context, strings("P", "1")).toString());
  }

  @Test
  public void runsAWizard() throws Exception
  {
    Program wizard = opened("Wizard");
    // start gives A, next goes to B and previous goes back to A. The skip button on A then jumps
    // to C, and a button name with no match leaves the wizard on C.
    assertEquals("A", wizard.startWizard(context).getName());
    assertEquals("B", wizard.getNextFrame(context, fields("x", "1")).getName());
    assertEquals("A", wizard.getPreviousFrame(context, fields("y", "2")).getName());
    assertEquals("C", wizard.actionPerformed(context, "skip", fields("x", "3")).getName());
    assertEquals("C", wizard.actionPerformed(context, "none", new FrameFieldList()).getName());
    wizard.close(context);
  }

  @Test
  public void readsMasterFrameAndFieldIcon() throws Exception
  {
    Program form = opened("Form");
    assertTrue(form.hasMasterFrame(context));
    Frame master = form.getMasterFrame(context);
    assertEquals("Main", master.getName());
    // The icon is the one at the field's index in the frame's icons array.
    assertArrayEquals(new byte[] { 1, 2 }, form.getImageIcon(context, master, new FrameField("title", "")).icon);
    assertFalse(opened("Seq").hasMasterFrame(context));
  }

  @Test
  public void runsMethodsOnABusinessObject() throws Exception
  {
    bosBusinessObjectSt struct = new bosBusinessObjectSt();
    struct.id = "1.2";
    struct.type = "Doc";
    struct.name = "D1";
    struct.revision = "0";
    BusinessObject doc = new BusinessObject(struct);
    Program notes = Program.getPrograms(context).find("Notes");
    // Opening with a business object fills ${TYPE}, ${NAME} and ${REVISION}, so the page Doc-D1-0
    // is created.
    notes.open(context, doc);
    notes.execute(context);
    notes.close(context);
    assertTrue(server.pages.containsKey("Doc-D1-0"));
    Program link = Program.getPrograms(context).find("Link");
    // With a relationship and false, ${RELATIONSHIP} is Part and ${DIRECTION} is To.
    link.open(context, doc, new Relationship("5.6", "1.2", "Part"), false);
    link.execute(context);
    assertTrue(server.pages.containsKey("D1-Part-To"));
    server.pages.clear();
    Program plain = opened("Notes");
    // Associating the object after a plain open has the same effect as opening with it.
    plain.associateBusinessObject(context, doc);
    plain.execute(context);
    assertTrue(server.pages.containsKey("Doc-D1-0"));
  }

  @Test
  public void removesAndUpdates() throws Exception
  {
    Program quiet = opened("Quiet");
    quiet.update(context);
    assertTrue(Program.exists(context, "Quiet"));
    // After the program is removed, update throws with the program's name in the message and does
    // not recreate it.
    quiet.remove(context);
    assertFalse(Program.exists(context, "Quiet"));
    try
    {
      quiet.update(context);
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("'Quiet'"));
    }
    assertFalse(Program.exists(context, "Quiet"));
  }

  @Test
  public void executeWithArgsPutsTheReturnCodeFirstAndFailuresLeaveTasks() throws Exception
  {
    String error = "command not understood: erase everything";
    assertEquals("[0]", opened("Quiet").executeWithArgs(context, strings("page1")).toString());
    // A failure gives return code 1 and no output lines; only the error text reaches the client
    // tasks, not the c that Broken printed.
    assertEquals("[1]", opened("Broken").executeWithArgs(context, strings()).toString());
    assertEquals("[" + error + "]", context.getClientTasks().toString());
    context.getClientTasks().clear();
    // On failure, execute sends Broken's output c and its error to the client tasks and then
    // throws; a wizard is refused with its own message.
    for (String name : new String[] { "Broken", "Wizard" })
    {
      try
      {
        opened(name).execute(context);
        fail();
      }
      catch (MatrixException e)
      {
      }
    }
    assertEquals("[c, " + error + ", program 'Wizard' is not a command program; only those run here]",
      context.getClientTasks().toString());
  }

  @Test
  public void closeFreesTheHandleAndEndsAStartedWizard() throws Exception
  {
    Program seq = opened("Seq");
    seq.close(context);
    Program wizard = opened("Wizard");
    wizard.startWizard(context);
    // The handle is kept so the test can show it is unusable once close has freed it.
    bosProgram handle = (bosProgram)wizard.getObject();
    wizard.close(context);
    assertNull(wizard.getObject());
    try
    {
      handle.getNextFrame(new String[0]);
      fail();
    }
    catch (IllegalStateException e)
    {
      assertTrue(e.getMessage().contains("freed"));
    }
  }

  @Test
  public void framesPastTheEndsFailAndEmptyIconsGiveNull() throws Exception
  {
    Program wizard = opened("Wizard");
    wizard.startWizard(context);
    // From A, two steps reach C. A third step has no next frame and throws, naming the program,
    // but leaves the wizard on C, so previous then gives B.
    wizard.getNextFrame(context, new FrameFieldList());
    wizard.getNextFrame(context, new FrameFieldList());
    try
    {
      wizard.getNextFrame(context, new FrameFieldList());
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("'Wizard'"));
    }
    assertEquals("B", wizard.getPreviousFrame(context, new FrameFieldList()).getName());
    wizard.startWizard(context);
    try
    {
      // Right after startWizard there is no previous frame, so going back throws.
      wizard.getPreviousFrame(context, new FrameFieldList());
      fail();
    }
    catch (MatrixException e)
    {
      assertTrue(e.getMessage().contains("'Wizard'"));
    }
    Program form = opened("Form");
    // An empty icon array gives null rather than an empty array.
    assertNull(form.getImageIcon(context, form.getMasterFrame(context), new FrameField("note", "")));
  }

  @Test
  public void missingProgramsAndCallsBeforeOpenFail() throws Exception
  {
    Program unopened = Program.getPrograms(context).find("Seq");
    Program missing = new Program("Nothing", false, false, false, false);
    for (int i = 0; i < 3; i++)
    {
      try
      {
        // Each case throws MatrixException: opening a program the server lacks, reading the code
        // of a program never opened, and executing one with arguments.
        if (i == 0)
          missing.open(context);
        else if (i == 1)
          unopened.getCode(context);
        else
          unopened.executeWithArgs(context, strings());
        fail();
      }
      catch (MatrixException e)
      {
      }
    }
  }
}
