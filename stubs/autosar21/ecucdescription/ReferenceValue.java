package autosar21.ecucdescription;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): a reference to an Identifiable. */
public interface ReferenceValue extends ConfigReferenceValue
{
  default void setValue(Identifiable value){ set("value",value); }
}
