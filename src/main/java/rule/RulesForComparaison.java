/*
 * Reports configuration values that have an earlier value recorded in their container, and
 * restores that value on request, for both the 3x and 21 model families. Each @Rule method builds
 * a key from the value's position in its container's parameter or reference list followed by its
 * definition's short name. It then asks ConfigurationChangeUtil30 or ConfigurationChangeUtil21 for
 * the stored string, and no stored string means no warning. The matching @FixRule shares the rule
 * id, builds the same key and writes the stored string back into the value. The rules never
 * compare the stored string with the current value, so any stored entry produces a warning.
 */
package rule;

import autosar21.util.Autosar21Factory;

import autosar3x.ecucdescription.BooleanValue;
import autosar3x.ecucdescription.ConfigReferenceValue;
import autosar3x.ecucdescription.EnumerationValue;
import autosar3x.ecucdescription.FloatValue;
import autosar3x.ecucdescription.InstanceReferenceValue;
import autosar3x.ecucdescription.IntegerValue;
import autosar3x.ecucdescription.ParameterValue;
import autosar3x.ecucdescription.ReferenceValue;
import autosar3x.ecucdescription.StringValue;
import autosar3x.ecucdescription.instanceref.InstanceReferenceValueValue;
import autosar3x.genericstructure.infrastructure.identifiable.Identifiable;
import autosar3x.util.Autosar3xFactory;

import com.geensys.ab.common21.utils.IdentifiableUtil21;
import com.geensys.ab.common30.utils.IdentifiableUtil30;
import com.geensys.ecl.pluglet.scripting.iscript.FixRule;
import com.geensys.ecl.pluglet.scripting.iscript.IScript;
import com.geensys.ecl.pluglet.scripting.iscript.Rule;

import java.math.BigInteger;

import util.ConfigurationChangeUtil21;
import util.ConfigurationChangeUtil30;

public class RulesForComparaison implements IScript {

	public final static String CATEGORY = "Configuration comparison";
	public final static String ParameterRuleID3x = "Parameter has been changed_3x";
	public final static String ReferenceRuleID3x = "Reference has been changed_3x";
	public final static String ParameterRuleID21 = "Parameter has been changed_21";
	public final static String ReferenceRuleID21 = "Reference has been changed_21";
	
	@Rule(
			id = ParameterRuleID3x,
			label = "Parameter has been changed",
			description = "Warning following a parameter value comparison",
			features = {"value"},
			category = CATEGORY,
			LEVEL = 3)
	public String enumerationParameterValue(ParameterValue current) {
		String oldValue = null;
		// The key is the index in the container's parameter list followed by the definition short
		// name, so the third parameter with short name "Speed" gives "2Speed". A null lookup means
		// nothing was recorded and no warning is raised. Because the key depends on list order,
		// reordering parameters changes which entry is found.
		if((oldValue = ConfigurationChangeUtil30.getContainerChangeValue(current.getContainer(), current.getContainer().getParameterValues().indexOf(current)+current.getDefinition().getShortName())) == null)
			return null;
		// The value is read through the generic "value" feature, so one method covers every
		// ParameterValue subtype; a null value prints as "null".
		return "The current value of this parameter " + current.eGet(current.eClass().getEStructuralFeature("value")) + " differs from the reference " + oldValue;
	}

	@FixRule(
			id = ParameterRuleID3x,
			label = "Revert to initial value"
			)
	public boolean fix_enumerationParameterValue(ParameterValue current) {
		String oldValue = null;
		// The key must be built exactly as the rule builds it, so that the fix reads the entry
		// that raised the warning.
		String key = current.getContainer().getParameterValues().indexOf(current)+current.getDefinition().getShortName();
		oldValue = ConfigurationChangeUtil30.getContainerChangeValue(current.getContainer(), key);
		// A missing or empty stored string clears the value through the generic feature instead of
		// parsing it.
		if(oldValue == null || oldValue.isEmpty()){
			current.eSet(current.eClass().getEStructuralFeature("value"), null);
			return true;
		}
		
		// Each subtype parses the stored string on its own. Integer text must be decimal,
		// otherwise the BigInteger constructor throws NumberFormatException out of the fix; new
		// Double behaves the same way for float values.
		if (current instanceof IntegerValue){
			((IntegerValue)current).setValue(new BigInteger(oldValue));
		}
			
		// Boolean.valueOf returns true only for "true" in any letter case, so "1" or "yes"
		// restores false.
		if (current instanceof BooleanValue){
			((BooleanValue)current).setValue(Boolean.valueOf(oldValue));
		}
			
		if (current instanceof FloatValue){
			((FloatValue)current).setValue(new Double(oldValue));
		}
			
		if (current instanceof StringValue){
			((StringValue)current).setValue(oldValue);
		}

		if (current instanceof EnumerationValue){
			((EnumerationValue)current).setValue(oldValue);
		}
		
		
		
		// True is returned even when no subtype branch matched, and in that case the value is left
		// unchanged; the stored entry is not removed here.
		return true;
	}
	
	@Rule(
			id = ReferenceRuleID3x,
			label = "Reference has been changed",
			description = "Warning following a reference value comparison",
			features = {"value"},
			category = CATEGORY,
			LEVEL = 3)
	public String enumerationParameterValue(ConfigReferenceValue current) {
		String oldValue = null;
		// Guards the key building below, which dereferences both the definition and the container.
		if(current.getDefinition() == null || current.getContainer() == null)
			return null;
		// Same key scheme as for parameters, but indexed in the reference list, and read from the
		// same stored group in the container.
		if((oldValue = ConfigurationChangeUtil30.getContainerChangeValue(current.getContainer(), current.getContainer().getReferenceValues().indexOf(current)+current.getDefinition().getShortName())) == null)
			return null;
		Object val = current.eGet(current.eClass().getEStructuralFeature("value"));
		if (val == null){
			return "The current value of this reference (no value) differs from the reference " + oldValue;
		}
		// An instance reference wraps its target in an InstanceReferenceValueValue, so it is
		// unwrapped to reach the Identifiable; the inner target can itself be null, which is why a
		// second check follows.
		if (val instanceof InstanceReferenceValueValue){
			val = ((InstanceReferenceValueValue)val).getValue();
		}
		if(val == null)
			return "The current value of this reference (no value) differs from the reference " + oldValue;
		// The target is cast to Identifiable so that its fully qualified name can be printed next
		// to the stored string.
		return "The current value of this reference " + IdentifiableUtil30.getFullyQualifiedName((Identifiable)val) + " differs from the reference " + oldValue;
	}

	@FixRule(
			id = ReferenceRuleID3x,
			label = "Revert to initial value"
			)
	public boolean fix_enumerationParameterValue(ConfigReferenceValue current) {
		String oldValue = null;
		// Requires a non-null container and definition; the rule checks both before building the
		// key, but this method does not.
		String key = current.getContainer().getReferenceValues().indexOf(current)+current.getDefinition().getShortName();
		oldValue = ConfigurationChangeUtil30.getContainerChangeValue(current.getContainer(), key);
		if(oldValue == null || oldValue.isEmpty()){
			current.eSet(current.eClass().getEStructuralFeature("value"), null);
			return true;
		}

		// The stored string is resolved from current into an Identifiable by
		// IdentifiableUtil30.getObjectByReference.
		if (current instanceof ReferenceValue)
			((ReferenceValue)current).setValue(IdentifiableUtil30.getObjectByReference(current, oldValue, Identifiable.class));
			
		if (current instanceof InstanceReferenceValue){
			InstanceReferenceValueValue vv = ((InstanceReferenceValue)current).getValue();
			// Creates the wrapper when it is absent. The following setValue is outside this if and
			// runs in both cases, writing the resolved target into the wrapper.
			if(vv == null)
				((InstanceReferenceValue)current).setValue(Autosar3xFactory.eINSTANCE.createInstanceReferenceValueValue());
				((InstanceReferenceValue)current).getValue().setValue(IdentifiableUtil30.getObjectByReference(current, oldValue, Identifiable.class));
		}
		
		return true;
	}

	
	@Rule(
			id = ParameterRuleID21,
			label = "Parameter has been changed",
			description = "Warning following a parameter value comparison",
			features = {"value"},
			category = CATEGORY,
			LEVEL = 3)
	public String enumerationParameterValue(autosar21.ecucdescription.ParameterValue current) {
		String oldValue = null;
		// Same key scheme and lookup as the 3x parameter rule, using ConfigurationChangeUtil21 and
		// the 21 model types.
		if((oldValue = ConfigurationChangeUtil21.getContainerChangeValue(current.getContainer(), current.getContainer().getParameterValues().indexOf(current)+current.getDefinition().getShortName())) == null)
			return null;
		return "The current value of this parameter " + current.eGet(current.eClass().getEStructuralFeature("value")) + " differs from the reference " + oldValue;
	}

	@FixRule(
			id = ParameterRuleID21,
			label = "Revert to initial value"
			)
	public boolean fix_enumerationParameterValue(autosar21.ecucdescription.ParameterValue current) {
		String oldValue = null;
		// This key must match the one the 21 parameter rule builds.
		String key = current.getContainer().getParameterValues().indexOf(current)+current.getDefinition().getShortName();
		oldValue = ConfigurationChangeUtil21.getContainerChangeValue(current.getContainer(), key);
		if(oldValue == null || oldValue.isEmpty()){
			current.eSet(current.eClass().getEStructuralFeature("value"), null);
			return true;
		}
		
		// Same per-subtype parsing as the 3x fix, with the same NumberFormatException on
		// non-numeric integer or float text.
		if (current instanceof autosar21.ecucdescription.IntegerValue){
			((autosar21.ecucdescription.IntegerValue)current).setValue(new BigInteger(oldValue));
		}
			
		if (current instanceof autosar21.ecucdescription.BooleanValue){
			((autosar21.ecucdescription.BooleanValue)current).setValue(Boolean.valueOf(oldValue));
		}
			
		if (current instanceof autosar21.ecucdescription.FloatValue){
			((autosar21.ecucdescription.FloatValue)current).setValue(new Double(oldValue));
		}
			
		if (current instanceof autosar21.ecucdescription.StringValue){
			((autosar21.ecucdescription.StringValue)current).setValue(oldValue);
		}

		if (current instanceof autosar21.ecucdescription.EnumerationValue){
			((autosar21.ecucdescription.EnumerationValue)current).setValue(oldValue);
		}
		
		
		
		return true;
	}
	
	@Rule(
			id = ReferenceRuleID21,
			label = "Reference has been changed",
			description = "Warning following a reference value comparison",
			features = {"value"},
			category = CATEGORY,
			LEVEL = 3)
	public String enumerationParameterValue(autosar21.ecucdescription.ConfigReferenceValue current) {
		String oldValue = null;
		try{
			// A null container or definition makes the key building throw NullPointerException.
			// That exception becomes a warning naming the value, whereas the 3x rule returns null
			// in the same case.
			if((oldValue = ConfigurationChangeUtil21.getContainerChangeValue(current.getContainer(), current.getContainer().getReferenceValues().indexOf(current)+current.getDefinition().getShortName())) == null)
				return null;
		}catch(NullPointerException e){
			return current+" has no container";
		}
		Object val = current.eGet(current.eClass().getEStructuralFeature("value"));
		if (val == null){
			return "The current value of this reference (no value) differs from the reference " + oldValue;
		}
		// Unwraps an instance reference to its target, as in the 3x rule.
		if (val instanceof autosar21.ecucdescription.instanceref.InstanceReferenceValueValue){
			val = ((autosar21.ecucdescription.instanceref.InstanceReferenceValueValue)val).getValue();
		}
		if(val == null)
			return "The current value of this reference (no value) differs from the reference " + oldValue;
		return "The current value of this reference " + IdentifiableUtil21.getFullyQualifiedName((autosar21.genericstructure.infrastructure.identifiable.Identifiable)val) + " differs from the reference " + oldValue;
	}

	@FixRule(
			id = ReferenceRuleID21,
			label = "Revert to initial value"
			)
	public boolean fix_enumerationParameterValue(autosar21.ecucdescription.ConfigReferenceValue current) {
		String oldValue = null;
		// Same precondition as the 3x reference fix: container and definition must be non-null.
		String key = current.getContainer().getReferenceValues().indexOf(current)+current.getDefinition().getShortName();
		oldValue = ConfigurationChangeUtil21.getContainerChangeValue(current.getContainer(), key);
		if(oldValue == null || oldValue.isEmpty()){
			current.eSet(current.eClass().getEStructuralFeature("value"), null);
			return true;
		}

		if (current instanceof autosar21.ecucdescription.ReferenceValue)
			((autosar21.ecucdescription.ReferenceValue)current).setValue(IdentifiableUtil21.getObjectByReference(current, oldValue, autosar21.genericstructure.infrastructure.identifiable.Identifiable.class));
			
		if (current instanceof autosar21.ecucdescription.InstanceReferenceValue){
			autosar21.ecucdescription.instanceref.InstanceReferenceValueValue vv = ((autosar21.ecucdescription.InstanceReferenceValue)current).getValue();
			// As in the 3x fix, the setValue below runs whether or not a new wrapper was just
			// created.
			if(vv == null)
				((autosar21.ecucdescription.InstanceReferenceValue)current).setValue(Autosar21Factory.eINSTANCE.createInstanceReferenceValueValue());
				((autosar21.ecucdescription.InstanceReferenceValue)current).getValue().setValue(IdentifiableUtil21.getObjectByReference(current, oldValue, autosar21.genericstructure.infrastructure.identifiable.Identifiable.class));
		}
		
		return true;
	}

}
