package autosar3x.genericstructure.commonpatterns.specialdata;

import org.eclipse.emf.ecore.util.FeatureMap;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): a special data entry, its text in mixed content. */
public interface Sd extends autosar.DynamicObject
{
  default String getGid(){ return get("gid"); }
  default void setGid(String gid){ set("gid",gid); }
  default FeatureMap getMixed(){ return get("mixed"); }
}
