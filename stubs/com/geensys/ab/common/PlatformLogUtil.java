package com.geensys.ab.common;

import org.eclipse.core.runtime.Plugin;

/** Stand-in for the tool's log: an error goes to standard error, with the plug-in if there is one. */
public class PlatformLogUtil
{
  public static void logAsError(Plugin plugin, Throwable throwable)
  {
    System.err.print(plugin == null ? "" : plugin + ": ");
    throwable.printStackTrace();
  }
}
