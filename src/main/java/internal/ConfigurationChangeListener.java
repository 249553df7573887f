/*
 * Records edits to ECUC parameter and reference values per container so each edited value keeps
 * its value from before the first change. Before a transaction commits, transactionAboutToCommit
 * scans its SET notifications on the value feature and folds them per object with merge. It then
 * returns a RecordingCommand that writes or removes entries through ConfigurationChangeUtil30 or
 * ConfigurationChangeUtil21, depending on the metamodel. An entry key is the value's index in its
 * container's list followed by its definition's short name, and the entry holds the earlier value
 * as text. ActionScriptClean later calls removeAllContainerChangeValue on the same containers.
 */
package internal;

import autosar3x.ecucdescription.ConfigReferenceValue;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

import com.geensys.ab.common21.utils.IdentifiableUtil21;
import com.geensys.ab.common30.utils.IdentifiableUtil30;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;

import util.ConfigurationChangeUtil21;
import util.ConfigurationChangeUtil30;

public class ConfigurationChangeListener extends ResourceSetListenerImpl
{
  static String ConfigurationChangeKey="ConfigurationChangeKey";

  @Override
  public boolean isPrecommitOnly()
  {
    // Returning true means this listener is only called before commit. The command it returns
    // there runs inside the same transaction, so the recorded entries commit together with the
    // edit.
    return true;
  }

  @Override
  public Command transactionAboutToCommit(ResourceSetChangeEvent event)
  {
    List<?> notifications=event.getNotifications();
    // Keyed by object: if one value is set several times in a transaction, the first old value and
    // the last new value are kept.
    final HashMap<EObject,Notification> todos=new HashMap<EObject,Notification>();

    for(Object o : notifications)
    {
      if(o instanceof Notification)
      {
        Notification notification=(Notification)o;
        // Only SET events on live, non-proxy objects are considered. Add, remove and unset
        // notifications are ignored.
        if(notification instanceof ENotificationImpl && notification.getNotifier() instanceof EObject && notification.getEventType() == Notification.SET)
        {
          EObject eObject=(EObject)notification.getNotifier();
          if(eObject != null && !eObject.eIsProxy())
          {
            if(notification.getFeature() instanceof EStructuralFeature)
            {
              if((eObject instanceof ParameterValue || eObject instanceof autosar21.ecucdescription.ParameterValue) && ((EStructuralFeature)notification.getFeature()).getName().equals("value")) //$NON-NLS-1$
              {
                todos.put(eObject,merge(todos.get(eObject),notification));
              }
              if((eObject instanceof ConfigReferenceValue || eObject instanceof autosar21.ecucdescription.ConfigReferenceValue) && ((EStructuralFeature)notification.getFeature()).getName().equals("value")) //$NON-NLS-1$
              {
                todos.put(eObject,merge(todos.get(eObject),notification));
              }
                // An instance reference's value change is recorded against its containing object,
                // so several such changes in one transaction merge into one entry for that
                // container. doExecute acts on that entry only if the container is one of the four
                // value types it tests.
                if((eObject instanceof InstanceReferenceValueValue || eObject instanceof autosar21.ecucdescription.instanceref.InstanceReferenceValueValue) && ((EStructuralFeature)notification.getFeature()).getName().equals("value")) //$NON-NLS-1$
                {
                  todos.put(eObject.eContainer(),merge(todos.get(eObject.eContainer()),notification));
                }
            }
          }
        }
      }
    }

    Command result=null;
    if(todos.size() > 0)
    {
      result=new RecordingCommand(event.getEditingDomain())
      {
        HashMap<EObject,Notification> finaltodos;
        {
          // The instance initializer copies the collected map when the command is built, so the
          // command works on its own map.
          this.finaltodos=new HashMap<EObject,Notification>(todos);
        }

        @Override
        public void doExecute()
        {
          for(Map.Entry<EObject,Notification> en : finaltodos.entrySet())
          {
              // Key example: a parameter at index 2 whose definition short name is Baud uses key
              // "2Baud". With no entry yet, the old value is stored as text, with null stored as
              // an empty string. If an entry exists and equals the new value, the entry is
              // removed. Otherwise the stored text is kept: with "5" stored, setting 9 leaves "5",
              // and setting 5 afterwards removes the entry.
              if(en.getKey() instanceof ParameterValue)
              {
                ParameterValue pv=(ParameterValue)en.getKey();
                Notification notification=en.getValue();
                String oldValue=null;
                if((oldValue=ConfigurationChangeUtil30.getContainerChangeValue(pv.getContainer(),pv.getContainer().getParameterValues().indexOf(pv) + pv.getDefinition().getShortName())) == null)
                {
                  ConfigurationChangeUtil30.setContainerChangeValue(pv.getContainer(),pv.getContainer().getParameterValues().indexOf(pv) + pv.getDefinition().getShortName(),
                      notification.getOldValue() == null ? "" : notification.getOldValue().toString());
                }
                else if(oldValue.equals(notification.getNewValue() == null ? "" : notification.getNewValue().toString()))
                {
                  ConfigurationChangeUtil30.removeContainerChangeValue(pv.getContainer(),pv.getContainer().getParameterValues().indexOf(pv) + pv.getDefinition().getShortName());
                }
              }

              // References follow the same rule, but old and new targets are compared and stored
              // as fully qualified names of the referenced Identifiable instead of toString, with
              // a null target stored as an empty string.
              if(en.getKey() instanceof ConfigReferenceValue)
              {
                ConfigReferenceValue crv=(ConfigReferenceValue)en.getKey();
                Notification notification=en.getValue();
                String oldValue=null;
                String key=crv.getContainer().getReferenceValues().indexOf(crv) + crv.getDefinition().getShortName();
                if((oldValue=ConfigurationChangeUtil30.getContainerChangeValue(crv.getContainer(),key)) == null)
                {
                  ConfigurationChangeUtil30.setContainerChangeValue(crv.getContainer(),key,
                      notification.getOldValue() == null ? "" : IdentifiableUtil30.getFullyQualifiedName((Identifiable)notification.getOldValue()));
                }
                else if(oldValue.equals(notification.getNewValue() == null ? "" : IdentifiableUtil30.getFullyQualifiedName((Identifiable)notification.getNewValue())))
                {
                  ConfigurationChangeUtil30.removeContainerChangeValue(crv.getContainer(),key);
                }
              }

              // This is the same rule for the 2.1 metamodel, using that metamodel's container
              // lists and ConfigurationChangeUtil21.
              if(en.getKey() instanceof autosar21.ecucdescription.ParameterValue)
              {
                autosar21.ecucdescription.ParameterValue pv=(autosar21.ecucdescription.ParameterValue)en.getKey();
                Notification notification=en.getValue();
                String oldValue=null;
                if((oldValue=ConfigurationChangeUtil21.getContainerChangeValue(pv.getContainer(),pv.getContainer().getParameterValues().indexOf(pv) + pv.getDefinition().getShortName())) == null)
                {
                  ConfigurationChangeUtil21.setContainerChangeValue(pv.getContainer(),pv.getContainer().getParameterValues().indexOf(pv) + pv.getDefinition().getShortName(),
                      notification.getOldValue() == null ? "" : notification.getOldValue().toString());
                }
                else if(oldValue.equals(notification.getNewValue() == null ? "" : notification.getNewValue().toString()))
                {
                  ConfigurationChangeUtil21.removeContainerChangeValue(pv.getContainer(),pv.getContainer().getParameterValues().indexOf(pv) + pv.getDefinition().getShortName());
                }
              }

              // This is the 2.1 reference case, with names taken from IdentifiableUtil21 and
              // entries kept through ConfigurationChangeUtil21.
              if(en.getKey() instanceof autosar21.ecucdescription.ConfigReferenceValue)
              {
                autosar21.ecucdescription.ConfigReferenceValue crv=(autosar21.ecucdescription.ConfigReferenceValue)en.getKey();
                Notification notification=en.getValue();
                String oldValue=null;
                String key=crv.getContainer().getReferenceValues().indexOf(crv) + crv.getDefinition().getShortName();
                if((oldValue=ConfigurationChangeUtil21.getContainerChangeValue(crv.getContainer(),key)) == null)
                {
                  ConfigurationChangeUtil21.setContainerChangeValue(crv.getContainer(),key,
                      notification.getOldValue() == null ? "" : IdentifiableUtil21.getFullyQualifiedName((autosar21.genericstructure.infrastructure.identifiable.Identifiable)notification.getOldValue()));
                }
                else if(oldValue.equals(notification.getNewValue() == null ? "" : IdentifiableUtil21.getFullyQualifiedName((autosar21.genericstructure.infrastructure.identifiable.Identifiable)notification.getNewValue())))
                {
                  ConfigurationChangeUtil21.removeContainerChangeValue(crv.getContainer(),key);
                }
              }
          }
        }
      };
    }
    else
    {
      // When nothing was collected, a command that does nothing is still returned instead of null.
      result=new RecordingCommand(event.getEditingDomain())
      {
        @Override
        protected void doExecute()
        {
        }
      };
    }
    return result;
  }

  /**
   * For an object's first notification the map has no entry, so the notification is returned
   * unchanged. Later ones become a new SET notification on the latest notifier and feature,
   * carrying the first old value and the last new value. For example, 5 to 7 then 7 to 9 becomes 5
   * to 9, which doExecute handles as a single change.
   */
  private static Notification merge(Notification first,Notification last)
  {
    return first == null ? last : new ENotificationImpl((InternalEObject)last.getNotifier(),Notification.SET,(EStructuralFeature)last.getFeature(),first.getOldValue(),last.getNewValue());
  }
}
