package autosar3x.genericstructure.infrastructure.identifiable;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): an object with a short name. */
public interface Identifiable extends autosar.DynamicObject
{
  default String getShortName(){ return get("shortName"); }
}
