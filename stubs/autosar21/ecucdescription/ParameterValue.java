package autosar21.ecucdescription;

import autosar21.genericstructure.infrastructure.identifiable.Identifiable;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): a parameter value of a container. */
public interface ParameterValue extends autosar.DynamicObject
{
  default Identifiable getDefinition(){ return get("definition"); }
  default Container getContainer(){ return (Container)eContainer(); }
}
