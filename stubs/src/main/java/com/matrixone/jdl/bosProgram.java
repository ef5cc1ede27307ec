// Stand-in for the server's client layer (the real one cannot be had here): a program handle.
package com.matrixone.jdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bosProgram
{
  private final bosInterface server;
  private final bosSession session;
  private final String name;
  /** The program as opened (a copy), or null before open. */
  private bosProgramSt program;
  /** What ${TYPE}, ${NAME}... stand for in the code of a program bound to a business object. */
  private final Map<String, String> macros = new HashMap<String, String>();
  /** The field values the running wizard's frames have sent. */
  private final Map<String, String> values = new HashMap<String, String>();
  /** The index of the running wizard's frame, or -1 when no wizard runs. */
  private int current = -1;
  boolean freed = false;

  bosProgram(bosInterface server, bosSession session, String name)
  {
    this.server = server;
    this.session = session;
    this.name = name;
  }

  /** Binds a macro of the code (TYPE, NAME, REVISION, RELATIONSHIP, DIRECTION) to a value. */
  void bind(String macro, String value)
  {
    macros.put(macro, value);
  }

  public bosProgramSt[] list(boolean inv) throws Exception
  {
    live();
    List<bosProgramSt> found = new ArrayList<bosProgramSt>();
    for (bosProgramSt stored : server.programs.values())
      if (inv || !stored.hidden)
        found.add(bosInterface.copy(stored));
    return found.toArray(new bosProgramSt[found.size()]);
  }

  public String get_description() throws Exception
  {
    return opened().description;
  }

  public String get_code() throws Exception
  {
    return opened().code;
  }

  public boolean hasMasterFrame() throws Exception
  {
    bosProgramSt opened = opened();
    return opened.isFrameProgram && opened.frames.length > 0;
  }

  public bosFrameSt getMasterFrame() throws Exception
  {
    return tasked(() -> {
      if (!hasMasterFrame())
        throw new Exception("program '" + name + "' has no master frame");
      return frame(0);
    });
  }

  public void associateBusinessObject(String type, String name, String revision) throws Exception
  {
    live();
    bind("TYPE", type);
    bind("NAME", name);
    bind("REVISION", revision);
  }

  public bosFrameSt startWizard(String[] args) throws Exception
  {
    return tasked(() -> {
      if (opened().frames.length == 0)
        throw new Exception("program '" + name + "' has no frames");
      values.clear();
      current = 0;
      return frame(0);
    });
  }

  public bosFrameSt getNextFrame(String[] fields) throws Exception
  {
    return tasked(() -> move(fields, current + 1));
  }

  public bosFrameSt getPreviousFrame(String[] fields) throws Exception
  {
    return tasked(() -> move(fields, current - 1));
  }

  public bosFrameSt executeButton(String button, String[] fields) throws Exception
  {
    return tasked(() -> {
      bosFrameSt[] frames = running();
      int target = current;
      bosFrameSt frame = frames[current];
      for (int i = 0; i < frame.buttons.length; i++)
        if (frame.buttons[i].equals(button) && i < frame.buttonFrames.length)
          for (int j = 0; j < frames.length; j++)
            if (frames[j].name.equals(frame.buttonFrames[i]))
              target = j;
      return move(fields, target);
    });
  }

  public bosIconSt getFrameImage(String frame, String field) throws Exception
  {
    for (bosFrameSt stored : opened().frames)
      if (stored.name.equals(frame))
        for (int i = 0; i < stored.fields.length; i++)
          if (stored.fields[i].equals(field))
          {
            bosIconSt icon = new bosIconSt();
            icon.icon = i < stored.icons.length ? stored.icons[i] : null;
            return icon;
          }
    throw new Exception("no field '" + field + "' in frame '" + frame + "' of program '" + name + "'");
  }

  public bosStatusSt execute() throws Exception
  {
    return tasked(() -> {
      String[] lines = lines();
      List<String> printed = new ArrayList<String>();
      try
      {
        run(lines, null, printed);
      }
      catch (Exception e)
      {
        for (String line : printed)
          session.addTask(line);
        throw e;
      }
      bosStatusSt status = new bosStatusSt();
      status.tasks = printed.toArray(new String[printed.size()]);
      return status;
    });
  }

  public bosProgramStatusSt executeWithArgs(String[] args) throws Exception
  {
    return tasked(() -> {
      String[] lines = lines();
      List<String> printed = new ArrayList<String>();
      bosProgramStatusSt result = new bosProgramStatusSt();
      result.programStatus = new bosStatusSt();
      try
      {
        run(lines, args, printed);
        result.outputArgs = printed.toArray(new String[printed.size()]);
      }
      catch (Exception e)
      {
        result.programStatus.status = 1;
        result.programStatus.tasks = new String[] { e.getMessage() };
      }
      return result;
    });
  }

  public void open() throws Exception
  {
    live();
    program = bosInterface.copy(bosInterface.find(server.programs, "program", name));
  }

  /** Ends the running wizard. */
  public void close() throws Exception
  {
    running();
    current = -1;
    values.clear();
  }

  public void Remove() throws Exception
  {
    live();
    bosInterface.find(server.programs, "program", name);
    server.programs.remove(name);
  }

  public void update() throws Exception
  {
    bosInterface.find(server.programs, "program", name);
    server.programs.put(name, bosInterface.copy(opened()));
  }

  public boolean exists() throws Exception
  {
    live();
    return server.programs.containsKey(name);
  }

  private interface Call<T>
  {
    T run() throws Exception;
  }

  /** Makes a call whose failure leaves its message as a task in the session. */
  private <T> T tasked(Call<T> call) throws Exception
  {
    try
    {
      return call.run();
    }
    catch (Exception e)
    {
      session.addTask(e.getMessage());
      throw e;
    }
  }

  private void live()
  {
    if (freed)
      throw new IllegalStateException("the handle of program '" + name + "' is freed");
  }

  private bosProgramSt opened()
  {
    live();
    if (program == null)
      throw new IllegalStateException("program '" + name + "' is not open");
    return program;
  }

  /** The frames of the running wizard. */
  private bosFrameSt[] running() throws Exception
  {
    bosFrameSt[] frames = opened().frames;
    if (current < 0)
      throw new Exception("no wizard of program '" + name + "' is running");
    return frames;
  }

  /** Keeps the field values sent ("name=value") and moves to the frame at index. */
  private bosFrameSt move(String[] fields, int index) throws Exception
  {
    bosFrameSt[] frames = running();
    if (index < 0 || index >= frames.length)
      throw new Exception("program '" + name + "' has no frame " + (index < 0 ? "before the first" : "past the last"));
    for (String field : fields)
    {
      int equals = field.indexOf('=');
      values.put(field.substring(0, equals), field.substring(equals + 1));
    }
    current = index;
    return frame(index);
  }

  /** A copy of the frame at index, with the field values kept so far. */
  private bosFrameSt frame(int index)
  {
    bosFrameSt stored = program.frames[index];
    bosFrameSt frame = bosInterface.copy(stored);
    frame.values = new String[stored.fields.length];
    for (int i = 0; i < stored.fields.length; i++)
    {
      String kept = values.get(stored.fields[i]);
      frame.values[i] = kept != null ? kept : i < stored.values.length ? stored.values[i] : "";
    }
    return frame;
  }

  /** The non-empty lines of a command program's code, with the bound macros replaced. */
  private String[] lines() throws Exception
  {
    bosProgramSt opened = opened();
    if (!opened.isMqlProgram)
      throw new Exception("program '" + name + "' is not a command program; only those run here");
    String code = opened.code;
    for (Map.Entry<String, String> macro : macros.entrySet())
      code = code.replace("${" + macro.getKey() + "}", macro.getValue());
    List<String> lines = new ArrayList<String>();
    for (String line : code.split("\n"))
      if (line.trim().length() > 0)
        lines.add(line);
    return lines.toArray(new String[lines.size()]);
  }

  /** Runs each line as a command; what the lines print goes to printed. */
  private void run(String[] lines, String[] args, List<String> printed) throws Exception
  {
    for (String line : lines)
    {
      String output = server.executeCommand(session, line, args);
      if (output.length() > 0)
        printed.add(output);
    }
  }
}
