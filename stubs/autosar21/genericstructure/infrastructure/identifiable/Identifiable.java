package autosar21.genericstructure.infrastructure.identifiable;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): an object with a short name. */
public interface Identifiable extends autosar.DynamicObject
{
  default String getShortName(){ return get("shortName"); }
}
