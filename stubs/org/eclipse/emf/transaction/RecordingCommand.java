package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.AbstractCommand;

/**
 * Stand-in for EMF Transaction's RecordingCommand: runs doExecute on the domain's command stack.
 * Its changes are not recorded for undo, which no job here needs.
 */
public abstract class RecordingCommand extends AbstractCommand
{
  public RecordingCommand(TransactionalEditingDomain domain)
  {
  }

  protected abstract void doExecute();

  @Override
  protected boolean prepare()
  {
    return true;
  }

  @Override
  public void execute()
  {
    doExecute();
  }

  @Override
  public void redo()
  {
    execute();
  }
}
