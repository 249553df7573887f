package com.geensys.ecl.pluglet.scripting.validation;

import com.geensys.ecl.pluglet.scripting.iscript.FixRule;
import com.geensys.ecl.pluglet.scripting.iscript.IScript;
import com.geensys.ecl.pluglet.scripting.iscript.Rule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.Predicate;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Stand-in for the scripting framework's validator: runs on an object the @Rule methods, and as a
 * quick fix the @FixRule methods, of the scripts declared under META-INF/services that take it.
 */
public class CachingDiagnostician
{
  // The declared scripts, loaded once while the cache is enabled.
  private List<IScript> scripts;

  public CachingDiagnostician enableCache()
  {
    scripts=load();
    return this;
  }

  public void dispose()
  {
    scripts=null;
  }

  /**
   * A diagnostic on the object, with one child per rule message at or above the severity; each
   * child carries the object and has the rule id as its source.
   */
  public Diagnostic validate(EObject object, int severity)
  {
    BasicDiagnostic result=new BasicDiagnostic(Diagnostic.OK,"",0,"Diagnosis of " + object,new Object[]{object});
    for(Map.Entry<Method,Object> run : apply(object,m -> m.isAnnotationPresent(Rule.class)).entrySet())
    {
      Rule rule=run.getKey().getAnnotation(Rule.class);
      int level=rule.LEVEL() > 3 ? Diagnostic.ERROR : rule.LEVEL() == 3 ? Diagnostic.WARNING : Diagnostic.INFO;
      if(run.getValue() != null && level >= severity)
        result.add(new BasicDiagnostic(level,rule.id(),0,(String)run.getValue(),new Object[]{object}));
    }
    return result;
  }

  /** Runs the fixes of the rule on the object in a command on the domain, as the quick fix does. */
  public void fix(TransactionalEditingDomain domain, final EObject object, final String ruleId)
  {
    domain.getCommandStack().execute(new RecordingCommand(domain)
    {
      @Override
      protected void doExecute()
      {
        apply(object,m -> m.isAnnotationPresent(FixRule.class) && m.getAnnotation(FixRule.class).id().equals(ruleId));
      }
    });
  }

  private Map<Method,Object> apply(EObject object, Predicate<Method> which)
  {
    Map<Method,Object> results=new LinkedHashMap<Method,Object>();
    for(IScript script : scripts != null ? scripts : load())
    {
      for(Method method : script.getClass().getMethods())
      {
        if(which.test(method) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(object))
        {
          try
          {
            results.put(method,method.invoke(script,object));
          }
          catch(ReflectiveOperationException e)
          {
            throw new IllegalStateException(e);
          }
        }
      }
    }
    return results;
  }

  private static List<IScript> load()
  {
    List<IScript> loaded=new ArrayList<IScript>();
    ServiceLoader.load(IScript.class).forEach(loaded::add);
    return loaded;
  }
}
