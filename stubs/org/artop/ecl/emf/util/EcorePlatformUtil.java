package org.artop.ecl.emf.util;

import java.util.ArrayList;
import java.util.List;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;

import workspace.Workspace;

/** Stand-in for Artop's model access: the model resources of a project. */
public class EcorePlatformUtil
{
  /**
   * The resources platform:/resource/<project>/... of the project's editing domain whose model is
   * of that release.
   */
  public static List<Resource> getFilteredResources(IProject project, AutosarReleaseDescriptor release)
  {
    List<Resource> resources=new ArrayList<Resource>();
    for(Resource res : Workspace.getEditingDomain(project).getResourceSet().getResources())
    {
      if(res.getURI().isPlatformResource() && res.getURI().segment(1).equals(project.getName()) && !res.getContents().isEmpty()
          && res.getContents().get(0).eClass().getEPackage().getName().equals(release.getPackageName()))
        resources.add(res);
    }
    return resources;
  }
}
