package autosar3x.ecucdescription;

import autosar3x.ecucdescription.instanceref.InstanceReferenceValueValue;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): an instance reference, whose target sits in a contained value. */
public interface InstanceReferenceValue extends ConfigReferenceValue
{
  default InstanceReferenceValueValue getValue(){ return get("value"); }
  default void setValue(InstanceReferenceValueValue value){ set("value",value); }
}
