package autosar21.ecucdescription.instanceref;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): the target of an instance reference. */
public interface InstanceReferenceValueValue extends autosar.DynamicObject
{
  default Identifiable getValue(){ return get("value"); }
  default void setValue(Identifiable value){ set("value",value); }
}
