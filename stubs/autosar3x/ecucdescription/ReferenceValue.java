package autosar3x.ecucdescription;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): a reference to an Identifiable. */
public interface ReferenceValue extends ConfigReferenceValue
{
  default void setValue(Identifiable value){ set("value",value); }
}
