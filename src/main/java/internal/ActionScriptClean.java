/*
 * Provides a project action that works in two passes once the user confirms. The first pass calls
 * removeAllContainerChangeValue on each ECUC container of both the 3.x and 2.1 metamodels. The
 * second pass removes markers from every parameter and reference value. isActivable limits the
 * action to an open AUTOSAR project selected in the EPC explorer, so run casts the selection to
 * IProject without checking it again. The containers it walks are the ones whose entries
 * ConfigurationChangeListener writes through the same ConfigurationChangeUtil30 and
 * ConfigurationChangeUtil21 classes.
 */
package internal;

import autosar3x.ecucdescription.ConfigReferenceValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.ParameterValue;

import com.geensys.ab.common.ui.IABPageLayout;
import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;

import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.natures.AutosarNature;
import org.artop.aal.workspace.preferences.AutosarPreferenceUtil;
import org.artop.ecl.emf.util.EcorePlatformUtil;
import org.artop.ecl.emf.validation.markers.ValidationMarkerManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

import util.ConfigurationChangeUtil21;
import util.ConfigurationChangeUtil30;

public class ActionScriptClean implements IActionScript
{
  @Override
  public void initialize(ActionScriptContext sc)
  {
    sc.setCategory("Configuration");
    sc.setLabel("Mark parameter as unmodified");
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
    // Cancelling or closing the dialog returns false before any resource is visited.
    MessageBox messageBox = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL);
    messageBox.setText("Do you want to continue ?");
    messageBox.setMessage("This operation will set all parameters and references initials values to their current value");
    if(messageBox.open() != SWT.OK)
      return false;

    IProject proj=(IProject)sc.getSelection();
    AutosarReleaseDescriptor autosarRelease=AutosarPreferenceUtil.getAutosarRelease(proj);
    // Only resources matching the project's configured AUTOSAR release are walked, and each object
    // is tested against both metamodels' container types.
    List<Resource> resources=EcorePlatformUtil.getFilteredResources(proj,autosarRelease);
      for(Resource res : resources)
      {
        for(TreeIterator<EObject> it=res.getAllContents();it.hasNext();)
        {
          EObject e=it.next();
          if(e instanceof Container)
          {
            ConfigurationChangeUtil30.removeAllContainerChangeValue((Container)e);
          }
          if(e instanceof autosar21.ecucdescription.Container)
          {
            ConfigurationChangeUtil21.removeAllContainerChangeValue((autosar21.ecucdescription.Container)e);
          }
        }
      }
      // The second walk runs over the same resource list. A CoreException from removeMarkers on
      // one value is swallowed so the remaining values are still processed.
      for(Resource res : resources)
      {
        for(TreeIterator<EObject> it=res.getAllContents();it.hasNext();)
        {
          EObject e=it.next();
          if(e instanceof ParameterValue || e instanceof ConfigReferenceValue || e instanceof autosar21.ecucdescription.ParameterValue || e instanceof autosar21.ecucdescription.ConfigReferenceValue)
          {
            try
            {
              ValidationMarkerManager.getInstance().removeMarkers(e,1);
            }
            catch(CoreException e1)
            {
            }
          }
        }
      }
      return true;
  }

  private static boolean isEPCExplorer()
  {
    return IABPageLayout.isEPCExplorer();
  }
}
