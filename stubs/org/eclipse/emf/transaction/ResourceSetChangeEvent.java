/*
 * Holds no transaction, which EMF Transaction's event also gives.
 */
package org.eclipse.emf.transaction;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;

/** Stand-in for EMF Transaction's event: the notifications of a transaction about to commit. */
public class ResourceSetChangeEvent
{
  private final TransactionalEditingDomain editingDomain;
  private final List<Notification> notifications;

  public ResourceSetChangeEvent(TransactionalEditingDomain editingDomain, List<Notification> notifications)
  {
    this.editingDomain=editingDomain;
    this.notifications=notifications;
  }

  public TransactionalEditingDomain getEditingDomain()
  {
    return editingDomain;
  }

  public List<Notification> getNotifications()
  {
    return notifications;
  }
}
