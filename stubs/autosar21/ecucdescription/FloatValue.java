package autosar21.ecucdescription;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): a parameter value of type Double. */
public interface FloatValue extends ParameterValue
{
  default void setValue(Double value){ set("value",value); }
}
