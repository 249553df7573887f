package autosar21.genericstructure.commonpatterns.specialdata;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): a special data group. */
public interface Sdg extends autosar.DynamicObject
{
  default String getGid(){ return get("gid"); }
  default void setGid(String gid){ set("gid",gid); }
  default SdgContents getSdgContentsType(){ return get("sdgContentsType"); }
  default void setSdgContentsType(SdgContents contents){ set("sdgContentsType",contents); }
}
