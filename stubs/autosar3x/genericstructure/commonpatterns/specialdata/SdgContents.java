package autosar3x.genericstructure.commonpatterns.specialdata;

import org.eclipse.emf.common.util.EList;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): the contents of a special data group. */
public interface SdgContents extends autosar.DynamicObject
{
  default EList<Sd> getSds(){ return get("sds"); }
}
