/*
 * Its accessors look features up by name, unlike generated EMF code.
 */
package autosar3x.ecucdescription;

import autosar3x.genericstructure.commonpatterns.admindata.AdminData;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

import org.eclipse.emf.common.util.EList;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): an ECUC container. */
public interface Container extends Identifiable
{
  default AdminData getAdminData(){ return get("adminData"); }
  default void setAdminData(AdminData adminData){ set("adminData",adminData); }
  default EList<ParameterValue> getParameterValues(){ return get("parameterValues"); }
  default EList<ConfigReferenceValue> getReferenceValues(){ return get("referenceValues"); }
}
