package autosar;

import org.eclipse.emf.ecore.EObject;

/**
 * Part of the metamodel stand-in: reads and writes a feature of the object's dynamic class by
 * name, for the getters and setters of the metamodel interfaces.
 */
public interface DynamicObject extends EObject
{
  @SuppressWarnings("unchecked")
  default <T> T get(String feature)
  {
    return (T)eGet(eClass().getEStructuralFeature(feature));
  }

  default void set(String feature, Object value)
  {
    eSet(eClass().getEStructuralFeature(feature),value);
  }
}
