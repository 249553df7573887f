/*
 * Provides a project action that validates every parameter and reference value of both the 3.x and
 * 2.1 metamodels and passes each result to the marker manager. Activation uses the same checks as
 * ActionScriptClean: the EPC explorer, and a selected open project with the AUTOSAR nature. run
 * gathers the resources for the project's AUTOSAR release and validates them through one caching
 * diagnostician shared by all objects. It then disposes of that diagnostician on every exit path.
 */
package internal;

import autosar3x.ecucdescription.ConfigReferenceValue;
import autosar3x.ecucdescription.ParameterValue;

import com.geensys.ab.common.ui.IABPageLayout;
import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.ecl.pluglet.scripting.validation.CachingDiagnostician;

import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.natures.AutosarNature;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.artop.ecl.emf.validation.markers.ValidationMarkerManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class ActionScriptHighlight implements IActionScript
{
  @Override
  public void initialize(ActionScriptContext sc)
  {
    sc.setCategory("Configuration");
    sc.setLabel("Highlight Modifications");
  }

  @Override
  public boolean isActivable(ActionScriptContext sc)
  {
    // Each condition fails fast, and a CoreException from hasNature makes the action unavailable
    // instead of propagating.
    if(!isEPCExplorer())
      return false;
    if(!(sc.getSelection() instanceof IProject))
      return false;
    IProject proj=(IProject)sc.getSelection();
    try
    {
      if(!proj.isOpen() || !proj.hasNature(AutosarNature.ID)){ return false; }
    }
    catch(CoreException e)
    {
      return false;
    }
    return true;
  }

  @Override
  public void release(ActionScriptContext sc)
  {
  }

  @Override
  public boolean run(ActionScriptContext sc)
  {
    IProject proj=(IProject)sc.getSelection();
    AutosarReleaseDescriptor autosarRelease=AutosarPreferenceUtil.getAutosarRelease(proj);
    List<Resource> resources=EcorePlatformUtil.getFilteredResources(proj,autosarRelease);
    // One diagnostician with its cache enabled serves the whole walk instead of one per object.
    // The finally block below is what guarantees its disposal.
    CachingDiagnostician diagnostician=new CachingDiagnostician().enableCache();

    try
    {
      // Validates every parameter and reference value and reports the result as markers
      for(Resource res : resources)
      {
        for(TreeIterator<EObject> it=res.getAllContents();it.hasNext();)
        {
          EObject e=it.next();

          if(e instanceof ParameterValue || e instanceof ConfigReferenceValue || e instanceof autosar21.ecucdescription.ParameterValue || e instanceof autosar21.ecucdescription.ConfigReferenceValue)
          {
            // Both calls get Diagnostic.INFO as their severity argument. Each value's diagnostic
            // goes straight to the marker manager, so markers are produced object by object during
            // the walk.
            Diagnostic diagnostic=diagnostician.validate(e,Diagnostic.INFO);
            ValidationMarkerManager.getInstance().handleDiagnostic(diagnostic,Diagnostic.INFO);
          }
        }
      }
      return true;
    }
    finally
    {
      // This runs even when validation throws, so the cached diagnostician is released whether run
      // returns or fails.
      diagnostician.dispose();
      diagnostician=null;
    }
  }

  private static boolean isEPCExplorer()
  {
    return IABPageLayout.isEPCExplorer();
  }
}
