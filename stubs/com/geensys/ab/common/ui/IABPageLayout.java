package com.geensys.ab.common.ui;

/**
 * Stand-in for the tool's page layout: whether the workbench shows the EPC explorer. It does
 * unless the host part says otherwise.
 */
public class IABPageLayout
{
  private static boolean epcExplorer=true;

  public static boolean isEPCExplorer()
  {
    return epcExplorer;
  }

  public static void setEPCExplorer(boolean shown)
  {
    epcExplorer=shown;
  }
}
