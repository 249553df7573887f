/*
 * Each create method wraps a new empty DynamicEObjectImpl subclass and hands it, with the package
 * built once for this factory, to Metamodel.instantiate, so features are looked up by name; a
 * generated EMF factory instead returns generated classes with typed fields, and its eINSTANCE
 * comes from the registered package rather than an eager field.
 */
package autosar21.util;

import autosar21.ecucdescription.BooleanValue;
import autosar21.ecucdescription.Container;
import autosar21.ecucdescription.EnumerationValue;
import autosar21.ecucdescription.FloatValue;
import autosar21.ecucdescription.InstanceReferenceValue;
import autosar21.ecucdescription.IntegerValue;
import autosar21.ecucdescription.ReferenceValue;
import autosar21.ecucdescription.StringValue;
import autosar21.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar21.genericstructure.commonpatterns.admindata.AdminData;
import autosar21.genericstructure.commonpatterns.specialdata.Sd;
import autosar21.genericstructure.commonpatterns.specialdata.Sdg;
import autosar21.genericstructure.commonpatterns.specialdata.SdgContents;

import autosar.Metamodel;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Stand-in for the AUTOSAR 2.1 metamodel's factory: creates each concrete type as a dynamic EMF
 * object of the class of the same name in the package built by autosar.Metamodel.
 */
public class Autosar21Factory
{
  public static final Autosar21Factory eINSTANCE=new Autosar21Factory();

  private final EPackage ePackage=Metamodel.create("autosar21");

  public Container createContainer(){ return Metamodel.instantiate(ePackage,new ContainerImpl()); }
  public IntegerValue createIntegerValue(){ return Metamodel.instantiate(ePackage,new IntegerValueImpl()); }
  public BooleanValue createBooleanValue(){ return Metamodel.instantiate(ePackage,new BooleanValueImpl()); }
  public FloatValue createFloatValue(){ return Metamodel.instantiate(ePackage,new FloatValueImpl()); }
  public StringValue createStringValue(){ return Metamodel.instantiate(ePackage,new StringValueImpl()); }
  public EnumerationValue createEnumerationValue(){ return Metamodel.instantiate(ePackage,new EnumerationValueImpl()); }
  public ReferenceValue createReferenceValue(){ return Metamodel.instantiate(ePackage,new ReferenceValueImpl()); }
  public InstanceReferenceValue createInstanceReferenceValue(){ return Metamodel.instantiate(ePackage,new InstanceReferenceValueImpl()); }
  public InstanceReferenceValueValue createInstanceReferenceValueValue(){ return Metamodel.instantiate(ePackage,new InstanceReferenceValueValueImpl()); }
  public AdminData createAdminData(){ return Metamodel.instantiate(ePackage,new AdminDataImpl()); }
  public Sdg createSdg(){ return Metamodel.instantiate(ePackage,new SdgImpl()); }
  public SdgContents createSdgContents(){ return Metamodel.instantiate(ePackage,new SdgContentsImpl()); }
  public Sd createSd(){ return Metamodel.instantiate(ePackage,new SdImpl()); }

  static class ContainerImpl extends DynamicEObjectImpl implements Container {}
  static class IntegerValueImpl extends DynamicEObjectImpl implements IntegerValue {}
  static class BooleanValueImpl extends DynamicEObjectImpl implements BooleanValue {}
  static class FloatValueImpl extends DynamicEObjectImpl implements FloatValue {}
  static class StringValueImpl extends DynamicEObjectImpl implements StringValue {}
  static class EnumerationValueImpl extends DynamicEObjectImpl implements EnumerationValue {}
  static class ReferenceValueImpl extends DynamicEObjectImpl implements ReferenceValue {}
  static class InstanceReferenceValueImpl extends DynamicEObjectImpl implements InstanceReferenceValue {}
  static class InstanceReferenceValueValueImpl extends DynamicEObjectImpl implements InstanceReferenceValueValue {}
  static class AdminDataImpl extends DynamicEObjectImpl implements AdminData {}
  static class SdgImpl extends DynamicEObjectImpl implements Sdg {}
  static class SdgContentsImpl extends DynamicEObjectImpl implements SdgContents {}
  static class SdImpl extends DynamicEObjectImpl implements Sd {}
}
