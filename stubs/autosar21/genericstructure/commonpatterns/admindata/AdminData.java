package autosar21.genericstructure.commonpatterns.admindata;

import autosar21.genericstructure.commonpatterns.specialdata.Sdg;

import org.eclipse.emf.common.util.EList;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): admin data with its special data groups. */
public interface AdminData extends autosar.DynamicObject
{
  default EList<Sdg> getSdgs(){ return get("sdgs"); }
}
