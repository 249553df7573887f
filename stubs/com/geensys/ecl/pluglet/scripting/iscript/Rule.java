package com.geensys.ecl.pluglet.scripting.iscript;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the scripting framework's rule: the method takes the checked object and returns
 * the message of its finding, or null. LEVEL 3 is a warning.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Rule
{
  String id();

  String label();

  String description();

  String[] features();

  String category();

  int LEVEL();
}
