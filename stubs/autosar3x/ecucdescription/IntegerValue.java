package autosar3x.ecucdescription;

import java.math.BigInteger;

/** Stand-in for the AUTOSAR 3.x metamodel (see autosar.Metamodel): a parameter value of type BigInteger. */
public interface IntegerValue extends ParameterValue
{
  default void setValue(BigInteger value){ set("value",value); }
}
