package workspace;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.artop.aal.workspace.natures.AutosarNature;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Stand-in for the Eclipse workspace, which needs OSGi: makes projects that answer getName,
 * isOpen and hasNature, and keeps each project's AUTOSAR release (null: no AUTOSAR nature) and
 * its editing domain, whose resources platform:/resource/<project>/<file> belong to the project.
 */
public class Workspace
{
  private static final Map<String,TransactionalEditingDomain> editingDomains=new HashMap<String,TransactionalEditingDomain>();
  private static final Map<String,AutosarReleaseDescriptor> projects=new HashMap<String,AutosarReleaseDescriptor>();
  private static final Set<String> closed=new HashSet<String>();

  public static IProject createProject(final String name, AutosarReleaseDescriptor release)
  {
    projects.put(name,release);
    editingDomains.put(name,new TransactionalEditingDomain());
    // Unlike an Eclipse IProject, this proxy answers only getName, toString, isOpen and hasNature
    // and throws UnsupportedOperationException for any other method; hasNature here fails only for
    // a deleted project, not for a closed one, which Eclipse also rejects.
    return (IProject)Proxy.newProxyInstance(IProject.class.getClassLoader(),new Class<?>[]{IProject.class},(proxy,method,args) -> {
      switch(method.getName())
      {
        case "getName":
        case "toString":
          return name;
        case "isOpen":
          return !closed.contains(name);
        case "hasNature":
          if(!projects.containsKey(name))
            throw new CoreException(Status.error("Project " + name + " does not exist"));
          return projects.get(name) != null && AutosarNature.ID.equals(args[0]);
        default:
          throw new UnsupportedOperationException(method.getName());
      }
    });
  }

  public static void close(IProject project)
  {
    closed.add(project.getName());
  }

  /** A project deleted after it was shown open: asking for its nature fails. */
  public static void delete(IProject project)
  {
    projects.remove(project.getName());
  }

  public static AutosarReleaseDescriptor getRelease(IProject project)
  {
    return projects.get(project.getName());
  }

  public static TransactionalEditingDomain getEditingDomain(IProject project)
  {
    return editingDomains.get(project.getName());
  }

  public static Resource createResource(IProject project, String file)
  {
    Resource resource=new ResourceImpl(URI.createPlatformResourceURI(project.getName() + "/" + file,true));
    getEditingDomain(project).getResourceSet().getResources().add(resource);
    return resource;
  }
}
