package autosar3x.ecucdescription;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): a parameter value of type Double. */
public interface FloatValue extends ParameterValue
{
  default void setValue(Double value){ set("value",value); }
}
