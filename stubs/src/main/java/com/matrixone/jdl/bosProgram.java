// Stand-in for the server's client layer (the real one cannot be had here): a program handle.
package com.matrixone.jdl;

public class bosProgram
{
  private final bosInterface server;
  private final bosSession session;
  private final String name;

  bosProgram(bosInterface server, bosSession session, String name)
  {
    this.server = server;
    this.session = session;
    this.name = name;
  }

  public bosProgramSt[] list(boolean inv) throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.list");
  }

  public String get_description() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.get_description");
  }

  public String get_code() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.get_code");
  }

  public boolean hasMasterFrame() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.hasMasterFrame");
  }

  public bosFrameSt getMasterFrame() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.getMasterFrame");
  }

  public void associateBusinessObject(String type, String name, String revision) throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.associateBusinessObject");
  }

  public bosFrameSt startWizard(String[] args) throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.startWizard");
  }

  public bosFrameSt getNextFrame(String[] fields) throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.getNextFrame");
  }

  public bosFrameSt getPreviousFrame(String[] fields) throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.getPreviousFrame");
  }

  public bosFrameSt executeButton(String button, String[] fields) throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.executeButton");
  }

  public bosIconSt getFrameImage(String frame, String field) throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.getFrameImage");
  }

  public bosStatusSt execute() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.execute");
  }

  public bosProgramStatusSt executeWithArgs(String[] args) throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.executeWithArgs");
  }

  public void open() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.open");
  }

  public void close() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.close");
  }

  public void Remove() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.Remove");
  }

  public void update() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.update");
  }

  public boolean exists() throws Exception
  {
    throw new UnsupportedOperationException("bosProgram.exists");
  }
}
