package org.eclipse.emf.transaction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * Stand-in for EMF Transaction's editing domain, which needs OSGi: a resource set and a command
 * stack. A command executed on the stack is a transaction: the notifications of its resource set
 * go, before it completes, to each listener's transactionAboutToCommit, and the commands that the
 * listeners return run inside it, their own changes going round again until none are left.
 */
public class TransactionalEditingDomain
{
  private final ResourceSet resourceSet=new ResourceSetImpl();
  private final List<ResourceSetListenerImpl> listeners=new ArrayList<ResourceSetListenerImpl>();
  // The notifications of the commands running now; null outside a transaction.
  private List<Notification> recorded;

  private final CommandStack commandStack=new BasicCommandStack()
  {
    @Override
    public void execute(Command command)
    {
      super.execute(new CommandWrapper(command)
      {
        @Override
        public void execute()
        {
          commit(record(getCommand()));
        }
      });
    }
  };

  public TransactionalEditingDomain()
  {
    resourceSet.eAdapters().add(new EContentAdapter()
    {
      @Override
      public void notifyChanged(Notification notification)
      {
        super.notifyChanged(notification);
        if(recorded != null)
          recorded.add(notification);
      }
    });
  }

  public ResourceSet getResourceSet()
  {
    return resourceSet;
  }

  public CommandStack getCommandStack()
  {
    return commandStack;
  }

  public void addResourceSetListener(ResourceSetListenerImpl listener)
  {
    listeners.add(listener);
  }

  private void commit(List<Notification> notifications)
  {
    while(!notifications.isEmpty())
    {
      ResourceSetChangeEvent event=new ResourceSetChangeEvent(this,notifications);
      List<Command> triggers=new ArrayList<Command>();
      for(ResourceSetListenerImpl listener : listeners)
      {
        Command trigger=listener.transactionAboutToCommit(event);
        if(trigger != null)
          triggers.add(trigger);
      }
      notifications=record(triggers.toArray(new Command[0]));
    }
  }

  private List<Notification> record(Command... commands)
  {
    List<Notification> notifications=new ArrayList<Notification>();
    recorded=notifications;
    try
    {
      for(Command command : commands)
        command.execute();
    }
    finally
    {
      recorded=null;
    }
    return notifications;
  }
}
