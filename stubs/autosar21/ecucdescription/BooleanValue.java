package autosar21.ecucdescription;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): a parameter value of type Boolean. */
public interface BooleanValue extends ParameterValue
{
  default void setValue(Boolean value){ set("value",value); }
}
