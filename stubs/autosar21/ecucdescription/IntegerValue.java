package autosar21.ecucdescription;

import java.math.BigInteger;

/** Stand-in for the AUTOSAR 2.1 metamodel (see autosar.Metamodel): a parameter value of type BigInteger. */
public interface IntegerValue extends ParameterValue
{
  default void setValue(BigInteger value){ set("value",value); }
}
