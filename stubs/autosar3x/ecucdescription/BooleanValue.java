package autosar3x.ecucdescription;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): a parameter value of type Boolean. */
public interface BooleanValue extends ParameterValue
{
  default void setValue(Boolean value){ set("value",value); }
}
