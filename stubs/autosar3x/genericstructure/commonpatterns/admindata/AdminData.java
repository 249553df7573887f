package autosar3x.genericstructure.commonpatterns.admindata;

import autosar3x.genericstructure.commonpatterns.specialdata.Sdg;

import org.eclipse.emf.common.util.EList;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): admin data with its special data groups. */
public interface AdminData extends autosar.DynamicObject
{
  default EList<Sdg> getSdgs(){ return get("sdgs"); }
}
