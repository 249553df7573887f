package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.Command;

/**
 * Stand-in for EMF Transaction's listener base class: hears of every transaction and asks for no
 * further command until a subclass overrides it.
 */
public class ResourceSetListenerImpl
{
  public boolean isPrecommitOnly()
  {
    return false;
  }

  public Command transactionAboutToCommit(ResourceSetChangeEvent event)
  {
    return null;
  }
}
