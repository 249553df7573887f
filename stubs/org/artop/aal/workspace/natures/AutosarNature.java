package org.artop.aal.workspace.natures;

/** Stand-in for Artop's AUTOSAR project nature. */
public class AutosarNature
{
  public static final String ID="org.artop.aal.workspace.autosarnature";
}
