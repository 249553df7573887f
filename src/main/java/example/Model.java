package example;

import autosar21.util.Autosar21Factory;
import autosar3x.ecucdescription.Container;
import autosar3x.util.Autosar3xFactory;

import internal.ConfigurationChangeListener;

import java.math.BigInteger;
import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

import util.ConfigurationChangeUtil21;
import util.ConfigurationChangeUtil30;
import workspace.Workspace;

/**
 * The host's part, for the example and the tests: an open AUTOSAR project of a release whose model
 * is a root container Can holding CanGeneral, CanController0 and CanController1. CanGeneral has
 * the parameter values CanBaud (integer 500), CanWakeup (boolean true), CanName (string, no
 * value), CanClock (float 8.0) and CanMode (enumeration "NORMAL"), and the reference values
 * CanRef and CanIref (instance reference), both to CanController0. Values are edited in commands
 * on the project's editing domain, as the tool's editor does.
 */
public class Model
{
  public final IProject project;
  public final EObject general, controller0, controller1, baud, wakeup, name, clock, mode, ref, iref;
  private final Object factory;

  public Model(String projectName, AutosarReleaseDescriptor release)
  {
    project=Workspace.createProject(projectName,release);
    // The host adds the plug-in's listener to the model's editing domain.
    Workspace.getEditingDomain(project).addResourceSetListener(new ConfigurationChangeListener());
    factory=release == AutosarReleaseDescriptor.AUTOSAR_3X ? Autosar3xFactory.eINSTANCE : Autosar21Factory.eINSTANCE;
    EObject can=container("Can");
    general=container("CanGeneral");
    controller0=container("CanController0");
    controller1=container("CanController1");
    list(can,"subContainers").add(general);
    list(can,"subContainers").add(controller0);
    list(can,"subContainers").add(controller1);
    baud=value("IntegerValue","CanBaud",BigInteger.valueOf(500));
    wakeup=value("BooleanValue","CanWakeup",true);
    name=value("StringValue","CanName",null);
    clock=value("FloatValue","CanClock",8.0);
    mode=value("EnumerationValue","CanMode","NORMAL");
    ref=value("ReferenceValue","CanRef",controller0);
    iref=value("InstanceReferenceValue","CanIref",create("InstanceReferenceValueValue"));
    set(get(iref,"value"),"value",controller0);
    Workspace.createResource(project,"Can.arxml").getContents().add(can);
  }

  /** Sets a feature of an object in a command on the editing domain. */
  public void edit(final EObject object, final String feature, final Object value)
  {
    TransactionalEditingDomain domain=Workspace.getEditingDomain(project);
    domain.getCommandStack().execute(new RecordingCommand(domain)
    {
      @Override
      protected void doExecute()
      {
        set(object,feature,value);
      }
    });
  }

  /** The original recorded on CanGeneral under the key, e.g. "0CanBaud", or null. */
  public String record(String key)
  {
    if(general instanceof Container)
      return ConfigurationChangeUtil30.getContainerChangeValue((Container)general,key);
    return ConfigurationChangeUtil21.getContainerChangeValue((autosar21.ecucdescription.Container)general,key);
  }

  @SuppressWarnings("unchecked")
  public static <T> T get(EObject object, String feature)
  {
    return (T)object.eGet(object.eClass().getEStructuralFeature(feature));
  }

  private static void set(EObject object, String feature, Object value)
  {
    object.eSet(object.eClass().getEStructuralFeature(feature),value);
  }

  private static List<EObject> list(EObject object, String feature)
  {
    return get(object,feature);
  }

  private EObject create(String type)
  {
    try
    {
      return (EObject)factory.getClass().getMethod("create" + type).invoke(factory);
    }
    catch(ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private EObject container(String shortName)
  {
    EObject container=create("Container");
    set(container,"shortName",shortName);
    return container;
  }

  /** A value of CanGeneral whose definition is a container of that short name. */
  private EObject value(String type, String definition, Object value)
  {
    EObject object=create(type);
    set(object,"definition",container(definition));
    set(object,"value",value);
    list(general,type.endsWith("ReferenceValue") ? "referenceValues" : "parameterValues").add(object);
    return object;
  }
}
