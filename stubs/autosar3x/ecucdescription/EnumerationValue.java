package autosar3x.ecucdescription;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): a parameter value of type String. */
public interface EnumerationValue extends ParameterValue
{
  default void setValue(String value){ set("value",value); }
}
