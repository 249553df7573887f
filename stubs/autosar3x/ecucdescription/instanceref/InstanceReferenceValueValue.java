package autosar3x.ecucdescription.instanceref;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): the target of an instance reference. */
public interface InstanceReferenceValueValue extends autosar.DynamicObject
{
  default Identifiable getValue(){ return get("value"); }
  default void setValue(Identifiable value){ set("value",value); }
}
