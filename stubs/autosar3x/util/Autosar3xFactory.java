/*
 * Every create method passes a fresh empty DynamicEObjectImpl subclass and this factory's own
 * package to Metamodel.instantiate, so values live in dynamic features; a generated EMF factory
 * returns generated classes with typed fields and takes eINSTANCE from its registered package, not
 * from an eager field of a concrete class.
 */
package autosar3x.util;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.Container;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FloatValue;
import autosar3x.ecucdescription.InstanceReferenceValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucdescription.StringValue;
import autosar3x.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar3x.genericstructure.commonpatterns.admindata.AdminData;
import autosar3x.genericstructure.commonpatterns.specialdata.Sd;
import autosar3x.genericstructure.commonpatterns.specialdata.Sdg;
import autosar3x.genericstructure.commonpatterns.specialdata.SdgContents;

import autosar.Metamodel;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Stand-in for the AUTOSAR 3.x metamodel's factory: creates each concrete type as a dynamic EMF
 * object of the class of the same name in the package built by autosar.Metamodel.
 */
public class Autosar3xFactory
{
  public static final Autosar3xFactory eINSTANCE=new Autosar3xFactory();

  private final EPackage ePackage=Metamodel.create("autosar3x");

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
