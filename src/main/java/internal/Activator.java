package internal;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in's class: the platform starts it, and the utilities log their errors against it.
 */
public class Activator extends Plugin
{
  private static Activator plugin;

  @Override
  public void start(BundleContext context) throws Exception
  {
    super.start(context);
    plugin=this;
  }

  @Override
  public void stop(BundleContext context) throws Exception
  {
    plugin=null;
    super.stop(context);
  }

  public static Activator getDefault()
  {
    return plugin;
  }
}
