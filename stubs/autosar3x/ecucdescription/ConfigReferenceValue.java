package autosar3x.ecucdescription;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): a reference value of a container. */
public interface ConfigReferenceValue extends autosar.DynamicObject
{
  default Identifiable getDefinition(){ return get("definition"); }
  default Container getContainer(){ return (Container)eContainer(); }
}
