package autosar21.ecucdescription;

import autosar21.ecucdescription.instanceref.InstanceReferenceValueValue;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): an instance reference, whose target sits in a contained value. */
public interface InstanceReferenceValue extends ConfigReferenceValue
{
  default InstanceReferenceValueValue getValue(){ return get("value"); }
  default void setValue(InstanceReferenceValueValue value){ set("value",value); }
}
