package autosar21.genericstructure.commonpatterns.specialdata;

import org.eclipse.emf.common.util.EList;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): the contents of a special data group. */
public interface SdgContents extends autosar.DynamicObject
{
  default EList<Sd> getSds(){ return get("sds"); }
}
