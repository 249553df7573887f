package org.artop.aal.common.metamodel;

/** Stand-in for Artop's AUTOSAR releases, each with the name of its metamodel's package. */
public enum AutosarReleaseDescriptor
{
  AUTOSAR_21("autosar21"), AUTOSAR_3X("autosar3x");

  private final String packageName;

  AutosarReleaseDescriptor(String packageName)
  {
    this.packageName=packageName;
  }

  public String getPackageName()
  {
    return packageName;
  }
}
