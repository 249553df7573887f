/*
 * Tests the highlight action over both releases after edits made in commands. Running it puts a
 * warning marker on each value that differs from its record, and the message names both values or
 * both target paths. Applying each marker's fix through CachingDiagnostician reverts the value and
 * drops its record, and a second run then leaves no marker. The file also checks where both
 * actions are offered, and the message the comparison rules give for a 2.1 reference value with no
 * container. Markers are read from the single instance of ValidationMarkerManager.
 */
package internal;

import static example.Model.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import autosar21.util.Autosar21Factory;

import com.geensys.ab.common.ui.IABPageLayout;
import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.ecl.pluglet.scripting.validation.CachingDiagnostician;

import example.Model;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.ecl.emf.validation.markers.ValidationMarkerManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.junit.Test;

import rule.RulesForComparaison;
import workspace.Workspace;

public class ActionScriptHighlightTest
{
  static Map<EObject,List<Diagnostic>> markers()
  {
    return ValidationMarkerManager.getInstance().getMarkers();
  }

  /** Offers the action on the selection as the framework does, and runs it if it is offered. */
  static boolean offerAndRun(IActionScript action, Object selection)
  {
    ActionScriptContext sc=new ActionScriptContext(selection);
    // initialize comes before isActivable and run, as in the framework, and only then is the
    // category set on the context.
    action.initialize(sc);
    assertEquals("Configuration",sc.getCategory());
    // Thanks to the short-circuit, run is never called when the action is not offered, and the
    // result is then false.
    return action.isActivable(sc) && action.run(sc);
  }

  @Test
  public void highlightsTheChangedValues()
  {
    for(AutosarReleaseDescriptor release : AutosarReleaseDescriptor.values())
    {
      Model m=new Model("Highlight" + release,release);
      m.edit(m.baud,"value",BigInteger.valueOf(250));
      m.edit(m.ref,"value",m.controller1);
      // Clears the target inside the instance reference's inner value, so its marker shows "(no
      // value)" as the current value.
      m.edit(get(m.iref,"value"),"value",null);
      assertTrue(offerAndRun(new ActionScriptHighlight(),m.project));
      // 250 is the edited value and 500 the recorded one.
      assertEquals("The current value of this parameter 250 differs from the reference 500",markers().get(m.baud).get(0).getMessage());
      assertEquals(Diagnostic.WARNING,markers().get(m.baud).get(0).getSeverity());
      assertEquals("The current value of this reference /Can/CanController1 differs from the reference /Can/CanController0",markers().get(m.ref).get(0).getMessage());
      assertEquals("The current value of this reference (no value) differs from the reference /Can/CanController0",markers().get(m.iref).get(0).getMessage());
      // CanWakeup was not edited in this test, so it has no record and no marker.
      assertNull(markers().get(m.wakeup));
    }
  }

  @Test
  public void revertsEachValueToItsRecord()
  {
    for(AutosarReleaseDescriptor release : AutosarReleaseDescriptor.values())
    {
      Model m=new Model("Revert" + release,release);
      m.edit(m.baud,"value",BigInteger.valueOf(250));
      m.edit(m.wakeup,"value",false);
      m.edit(m.name,"value","can0");
      m.edit(m.clock,"value",16.0);
      m.edit(m.mode,"value","SLEEP");
      m.edit(m.ref,"value",m.controller1);
      m.edit(get(m.iref,"value"),"value",m.controller1);
      // The instance reference loses its inner value outside the editor: the fix makes a new one.
      m.iref.eSet(m.iref.eClass().getEStructuralFeature("value"),null);
      offerAndRun(new ActionScriptHighlight(),m.project);
      // The loop iterates over a copy, because the manager's map may change while the fixes run.
      for(Map.Entry<EObject,List<Diagnostic>> marker : new HashMap<EObject,List<Diagnostic>>(markers()).entrySet())
        new CachingDiagnostician().fix(Workspace.getEditingDomain(m.project),marker.getKey(),marker.getValue().get(0).getSource());
      assertEquals(BigInteger.valueOf(500),get(m.baud,"value"));
      assertEquals(Boolean.TRUE,get(m.wakeup,"value"));
      // CanName started with no value, which is recorded as the empty string, and reverting brings
      // it back to null.
      assertNull(get(m.name,"value"));
      assertEquals((Object)8.0,get(m.clock,"value"));
      assertEquals("NORMAL",get(m.mode,"value"));
      assertEquals(m.controller0,get(m.ref,"value"));
      assertEquals(m.controller0,get(get(m.iref,"value"),"value"));
      // A key is the value's index in CanGeneral's parameter or reference list followed by its
      // definition's short name. Model adds CanBaud to CanMode as parameters 0 to 4, and CanRef
      // and CanIref as references 0 and 1.
      for(String key : new String[]{"0CanBaud","1CanWakeup","2CanName","3CanClock","4CanMode","0CanRef","1CanIref"})
        assertNull(key,m.record(key));
      // A second run must find nothing left to mark.
      offerAndRun(new ActionScriptHighlight(),m.project);
      for(EObject value : new EObject[]{m.baud,m.wakeup,m.name,m.clock,m.mode,m.ref,m.iref})
        assertNull(markers().get(value));
    }
  }

  @Test
  public void offersTheActionsOnlyOnAnOpenAutosarProjectInTheEPCExplorer()
  {
    Model m=new Model("Offered",AutosarReleaseDescriptor.AUTOSAR_3X);
    IProject closed=Workspace.createProject("Closed",AutosarReleaseDescriptor.AUTOSAR_3X);
    IProject deleted=Workspace.createProject("Deleted",AutosarReleaseDescriptor.AUTOSAR_3X);
    Workspace.close(closed);
    Workspace.delete(deleted);
    for(IActionScript action : new IActionScript[]{new ActionScriptHighlight(),new ActionScriptClean()})
    {
      ActionScriptContext sc=new ActionScriptContext(m.project);
      assertTrue(action.isActivable(sc));
      // Setting the EPC Explorer flag to false hides both actions. It is set back to true so the
      // checks below, and later tests, run with it on.
      IABPageLayout.setEPCExplorer(false);
      assertFalse(action.isActivable(sc));
      IABPageLayout.setEPCExplorer(true);
      // Both actions are refused for a container, a closed project, a project with a null release
      // and a deleted project.
      assertFalse(action.isActivable(new ActionScriptContext(m.general)));
      assertFalse(action.isActivable(new ActionScriptContext(closed)));
      assertFalse(action.isActivable(new ActionScriptContext(Workspace.createProject("Plain",null))));
      assertFalse(action.isActivable(new ActionScriptContext(deleted)));
    }
  }

  @Test
  public void reportsA21ReferenceWithoutContainer()
  {
    autosar21.ecucdescription.ReferenceValue ref=Autosar21Factory.eINSTANCE.createReferenceValue();
    // The reference value was never added to a container, so the expected message is its toString
    // followed by " has no container".
    assertEquals(ref + " has no container",new RulesForComparaison().enumerationParameterValue(ref));
  }
}
