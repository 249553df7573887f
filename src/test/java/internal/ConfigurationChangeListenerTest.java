/*
 * Tests that the listener Model adds records, in CanGeneral's admin data, the value a parameter or
 * reference had before its first edit. Records are keyed by index and short name, and a record is
 * dropped when a later edit restores that value.
 */
package internal;

import static example.Model.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import example.Model;

import java.math.BigInteger;

import org.artop.aal.common.metamodel.AutosarReleaseDescriptor;
import org.junit.Test;

public class ConfigurationChangeListenerTest
{
  @Test
  public void recordsTheValueBeforeTheFirstEdit()
  {
    Model m=new Model("Record30",AutosarReleaseDescriptor.AUTOSAR_3X);
    m.edit(m.baud,"value",BigInteger.valueOf(250));
    // A second edit keeps the first record, 500, and does not overwrite it with 250.
    m.edit(m.baud,"value",BigInteger.valueOf(300));
    assertEquals("500",m.record("0CanBaud"));
    m.edit(m.name,"value","can0");
    // A value that had no value before the edit is recorded as the empty string.
    assertEquals("",m.record("2CanName"));
    m.edit(m.baud,"value",BigInteger.valueOf(500));
    assertNull(m.record("0CanBaud"));
  }

  @Test
  public void recordsReferencesByTheOldTargetsName()
  {
    for(AutosarReleaseDescriptor release : AutosarReleaseDescriptor.values())
    {
      Model m=new Model("References" + release,release);
      m.edit(m.ref,"value",m.controller1);
      m.edit(get(m.iref,"value"),"value",m.controller1);
      assertEquals("/Can/CanController0",m.record("0CanRef"));
      // Editing the instance reference's inner value is still recorded under the reference's own
      // key, with the old target's path.
      assertEquals("/Can/CanController0",m.record("1CanIref"));
      m.edit(m.ref,"value",m.controller0);
      assertNull(m.record("0CanRef"));
    }
  }

  @Test
  public void recordsParametersOf21Models()
  {
    Model m=new Model("Record21",AutosarReleaseDescriptor.AUTOSAR_21);
    m.edit(m.wakeup,"value",false);
    assertEquals("true",m.record("1CanWakeup"));
    m.edit(m.wakeup,"value",true);
    assertNull(m.record("1CanWakeup"));
  }

  @Test
  public void recordsNothingForOtherFeaturesAndObjects()
  {
    Model m=new Model("Others",AutosarReleaseDescriptor.AUTOSAR_3X);
    // Editing a value's definition or a container's short name records nothing, so CanGeneral
    // never gets admin data.
    m.edit(m.baud,"definition",m.controller1);
    m.edit(m.general,"shortName","CanCommon");
    assertNull(get(m.general,"adminData"));
  }
}
