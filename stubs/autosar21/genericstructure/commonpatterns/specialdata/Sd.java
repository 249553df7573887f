package autosar21.genericstructure.commonpatterns.specialdata;

import org.eclipse.emf.ecore.util.FeatureMap;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): a special data entry, its text in mixed content. */
public interface Sd extends autosar.DynamicObject
{
  default String getGid(){ return get("gid"); }
  default void setGid(String gid){ set("gid",gid); }
  default FeatureMap getMixed(){ return get("mixed"); }
}
