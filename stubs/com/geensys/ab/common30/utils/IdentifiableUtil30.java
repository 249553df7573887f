package com.geensys.ab.common30.utils;

import autosar.Metamodel;

import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;

import org.eclipse.emf.ecore.EObject;

/** Stand-in for the tool's names of AUTOSAR 3.x Identifiables, e.g. "/Can/CanGeneral". */
public class IdentifiableUtil30
{
  public static String getFullyQualifiedName(Identifiable identifiable)
  {
    return Metamodel.getFullyQualifiedName(identifiable);
  }

  public static <T> T getObjectByReference(EObject context, String name, Class<T> type)
  {
    return Metamodel.getObjectByReference(context,name,type);
  }
}
