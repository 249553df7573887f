package org.artop.ecl.emf.validation.markers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * Stand-in for Artop's validation markers, kept in memory where the host part reads them: each
 * marker is a diagnostic, with its message, severity and rule id as source.
 */
public class ValidationMarkerManager
{
  private static final ValidationMarkerManager instance=new ValidationMarkerManager();

  private final Map<EObject,List<Diagnostic>> markers=new LinkedHashMap<EObject,List<Diagnostic>>();

  public static ValidationMarkerManager getInstance()
  {
    return instance;
  }

  /** Replaces the validated object's markers with one per child at or above the severity. */
  public void handleDiagnostic(Diagnostic diagnostic, int severity)
  {
    EObject object=(EObject)diagnostic.getData().get(0);
    List<Diagnostic> found=new ArrayList<Diagnostic>();
    for(Diagnostic child : diagnostic.getChildren())
    {
      if(child.getSeverity() >= severity)
        found.add(child);
    }
    markers.remove(object);
    if(!found.isEmpty())
      markers.put(object,found);
  }

  public void removeMarkers(EObject object, int depth) throws CoreException
  {
    markers.remove(object);
  }

  public Map<EObject,List<Diagnostic>> getMarkers()
  {
    return Collections.unmodifiableMap(markers);
  }
}
