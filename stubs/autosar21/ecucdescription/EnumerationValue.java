package autosar21.ecucdescription;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): a parameter value of type String. */
public interface EnumerationValue extends ParameterValue
{
  default void setValue(String value){ set("value",value); }
}
