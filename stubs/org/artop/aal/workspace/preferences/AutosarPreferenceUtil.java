package org.artop.aal.workspace.preferences;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IProject;

import workspace.Workspace;

/** Stand-in for Artop's project preferences: the AUTOSAR release of a project. */
public class AutosarPreferenceUtil
{
  public static AutosarReleaseDescriptor getAutosarRelease(IProject project)
  {
    return Workspace.getRelease(project);
  }
}
