package example;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.ecl.pluglet.scripting.validation.CachingDiagnostician;

import internal.ActionScriptClean;
import internal.ActionScriptHighlight;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.ecl.emf.validation.markers.ValidationMarkerManager;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import workspace.Workspace;

/**
 * Plays the host's part, and no more: opens the workbench window, makes a 3.x and a 2.1 AUTOSAR
 * project, edits values as the editor does, offers the plug-in's actions as the scripting
 * framework does, applies a quick fix, and prints what each step leaves.
 */
public class HostExample
{
  public static void main(String[] args)
  {
    Display display=new Display();
    Shell shell=new Shell(display);
    shell.setText("Workbench");
    shell.open();
    Model[] models={new Model("Demo30",AutosarReleaseDescriptor.AUTOSAR_3X),new Model("Demo21",AutosarReleaseDescriptor.AUTOSAR_21)};
    for(Model m : models)
    {
      m.edit(m.baud,"value",BigInteger.valueOf(250));
      m.edit(m.wakeup,"value",false);
      m.edit(m.ref,"value",m.controller1);
      System.out.println(m.project + " after the edits: " + records(m));
      offer(new ActionScriptHighlight(),m);
    }
    Map<EObject,List<Diagnostic>> markers=ValidationMarkerManager.getInstance().getMarkers();
    for(Map.Entry<EObject,List<Diagnostic>> marker : markers.entrySet())
      System.out.println("marker on " + Model.get(Model.<EObject>get(marker.getKey(),"definition"),"shortName") + ": " + marker.getValue().get(0).getMessage());

    Model m=models[0];
    new CachingDiagnostician().fix(Workspace.getEditingDomain(m.project),m.baud,markers.get(m.baud).get(0).getSource());
    System.out.println("Revert to initial value on CanBaud of " + m.project + ": " + Model.get(m.baud,"value") + "; " + records(m));

    for(Model model : models)
    {
      // The person right-clicks the project in the workbench window, which is then the active one.
      shell.forceActive();
      while(display.getActiveShell() != shell)
      {
        if(!display.readAndDispatch())
          display.sleep();
      }
      System.out.println("Answer the dialog for " + model.project + "...");
      offer(new ActionScriptClean(),model);
      System.out.println(model.project + " is left with: " + records(model) + "; markers: " + markers.keySet().stream().filter(v -> EcoreUtil.isAncestor(model.general,v)).count());
    }
    display.dispose();
  }

  /** Offers the action on the project, then runs it, as the scripting framework does. */
  private static void offer(IActionScript action, Model m)
  {
    ActionScriptContext sc=new ActionScriptContext(m.project);
    action.initialize(sc);
    boolean done=action.isActivable(sc) && action.run(sc);
    System.out.println(sc.getCategory() + " > " + sc.getLabel() + " on " + m.project + ": " + (done ? "done" : "not done"));
  }

  private static String records(Model m)
  {
    return "records CanBaud=" + m.record("0CanBaud") + ", CanWakeup=" + m.record("1CanWakeup") + ", CanRef=" + m.record("0CanRef");
  }
}
