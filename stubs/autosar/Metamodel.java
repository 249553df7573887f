package autosar;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

/**
 * Stand-in for the AUTOSAR 2.1 and 3.x metamodels: builds, with dynamic Ecore, the part of the
 * ECUC description and admin data that the plug-in reads and writes. Both releases share this
 * shape and differ only by the package name, and share the names of their Identifiables.
 */
public class Metamodel
{
  public static EPackage create(String name)
  {
    EPackage p=EcoreFactory.eINSTANCE.createEPackage();
    p.setName(name);
    p.setNsURI("http://" + name);
    EClass identifiable=type(p,"Identifiable",null);
    identifiable.setAbstract(true);
    feature(identifiable,"shortName",EcorePackage.Literals.ESTRING,false,false);
    EClass container=type(p,"Container",identifiable);
    EClass parameterValue=type(p,"ParameterValue",null);
    EClass referenceValue=type(p,"ConfigReferenceValue",null);
    parameterValue.setAbstract(true);
    referenceValue.setAbstract(true);
    feature(parameterValue,"definition",identifiable,false,false);
    feature(referenceValue,"definition",identifiable,false,false);
    feature(type(p,"IntegerValue",parameterValue),"value",EcorePackage.Literals.EBIG_INTEGER,false,false);
    feature(type(p,"BooleanValue",parameterValue),"value",EcorePackage.Literals.EBOOLEAN_OBJECT,false,false);
    feature(type(p,"FloatValue",parameterValue),"value",EcorePackage.Literals.EDOUBLE_OBJECT,false,false);
    feature(type(p,"StringValue",parameterValue),"value",EcorePackage.Literals.ESTRING,false,false);
    feature(type(p,"EnumerationValue",parameterValue),"value",EcorePackage.Literals.ESTRING,false,false);
    feature(type(p,"ReferenceValue",referenceValue),"value",identifiable,false,false);
    EClass instanceValue=type(p,"InstanceReferenceValueValue",null);
    feature(instanceValue,"value",identifiable,false,false);
    feature(type(p,"InstanceReferenceValue",referenceValue),"value",instanceValue,true,false);

    EClass adminData=type(p,"AdminData",null);
    EClass sdg=type(p,"Sdg",null);
    EClass sdgContents=type(p,"SdgContents",null);
    EClass sd=type(p,"Sd",null);
    feature(container,"adminData",adminData,true,false);
    feature(container,"parameterValues",parameterValue,true,true);
    feature(container,"referenceValues",referenceValue,true,true);
    feature(container,"subContainers",container,true,true);
    feature(adminData,"sdgs",sdg,true,true);
    feature(sdg,"gid",EcorePackage.Literals.ESTRING,false,false);
    feature(sdg,"sdgContentsType",sdgContents,true,false);
    feature(sdgContents,"sds",sd,true,true);
    feature(sd,"gid",EcorePackage.Literals.ESTRING,false,false);
    // A mixed-content feature map, so that it takes XMLTypePackage's text entries.
    EStructuralFeature mixed=feature(sd,"mixed",EcorePackage.Literals.EFEATURE_MAP_ENTRY,false,true);
    ExtendedMetaData.INSTANCE.setContentKind(sd,ExtendedMetaData.MIXED_CONTENT);
    ExtendedMetaData.INSTANCE.setFeatureKind(mixed,ExtendedMetaData.ELEMENT_WILDCARD_FEATURE);
    return p;
  }

  /** Gives the object the class of the package that has the name of the interface it implements. */
  public static <T extends DynamicEObjectImpl> T instantiate(EPackage p, T object)
  {
    object.eSetClass((EClass)p.getEClassifier(object.getClass().getInterfaces()[0].getSimpleName()));
    return object;
  }

  /** "/" and the short names of the chain of objects that have one, from the root down. */
  public static String getFullyQualifiedName(EObject object)
  {
    String name="";
    for(EObject o=object; o != null; o=o.eContainer())
    {
      if(o.eClass().getEStructuralFeature("shortName") != null)
        name="/" + o.eGet(o.eClass().getEStructuralFeature("shortName")) + name;
    }
    return name;
  }

  /** The object of that type with that fully qualified name in the context's resource set, or null. */
  public static <T> T getObjectByReference(EObject context, String name, Class<T> type)
  {
    if(context.eResource() == null || context.eResource().getResourceSet() == null)
      return null;
    for(Iterator<Notifier> it=context.eResource().getResourceSet().getAllContents(); it.hasNext();)
    {
      Notifier o=it.next();
      if(type.isInstance(o) && o instanceof EObject && name.equals(getFullyQualifiedName((EObject)o)))
        return type.cast(o);
    }
    return null;
  }

  private static EClass type(EPackage p, String name, EClass superType)
  {
    EClass c=EcoreFactory.eINSTANCE.createEClass();
    c.setName(name);
    if(superType != null)
      c.getESuperTypes().add(superType);
    p.getEClassifiers().add(c);
    return c;
  }

  private static EStructuralFeature feature(EClass owner, String name, EClassifier type, boolean containment, boolean many)
  {
    EStructuralFeature f;
    if(type instanceof EClass)
    {
      EReference reference=EcoreFactory.eINSTANCE.createEReference();
      reference.setContainment(containment);
      f=reference;
    }
    else
      f=EcoreFactory.eINSTANCE.createEAttribute();
    f.setName(name);
    f.setEType(type);
    f.setUpperBound(many ? -1 : 1);
    owner.getEStructuralFeatures().add(f);
    return f;
  }
}
