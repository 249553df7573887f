/*
 * Tests the record utilities of each release directly on a bare container, with no listener and no
 * resource. Getting a missing key gives null, and setting an existing key replaces its value.
 * Removing one key leaves the other keys in place. Removing all records empties the special data
 * groups but keeps the admin data itself.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import autosar21.util.Autosar21Factory;
import autosar3x.ecucdescription.Container;
import autosar3x.util.Autosar3xFactory;

import org.junit.Test;

public class ConfigurationChangeUtilTest
{
  @Test
  public void storesReplacesAndRemovesRecords30()
  {
    Container container=Autosar3xFactory.eINSTANCE.createContainer();
    // The new container has no admin data yet, and getting a key still gives null.
    assertNull(ConfigurationChangeUtil30.getContainerChangeValue(container,"0CanBaud"));
    ConfigurationChangeUtil30.setContainerChangeValue(container,"0CanBaud","500");
    ConfigurationChangeUtil30.setContainerChangeValue(container,"1CanId","7");
    assertEquals("500",ConfigurationChangeUtil30.getContainerChangeValue(container,"0CanBaud"));
    // Setting a key that already exists replaces its value instead of adding a second record.
    ConfigurationChangeUtil30.setContainerChangeValue(container,"0CanBaud","250");
    assertEquals("250",ConfigurationChangeUtil30.getContainerChangeValue(container,"0CanBaud"));
    ConfigurationChangeUtil30.removeContainerChangeValue(container,"0CanBaud");
    assertNull(ConfigurationChangeUtil30.getContainerChangeValue(container,"0CanBaud"));
    assertEquals("7",ConfigurationChangeUtil30.getContainerChangeValue(container,"1CanId"));
    ConfigurationChangeUtil30.removeAllContainerChangeValue(container);
    assertNull(ConfigurationChangeUtil30.getContainerChangeValue(container,"1CanId"));
    // After removing all records, the admin data is still there, because its sdgs list is read and
    // found empty.
    assertTrue(container.getAdminData().getSdgs().isEmpty());
  }

  @Test
  public void storesReplacesAndRemovesRecords21()
  {
    autosar21.ecucdescription.Container container=Autosar21Factory.eINSTANCE.createContainer();
    assertNull(ConfigurationChangeUtil21.getContainerChangeValue(container,"0CanBaud"));
    ConfigurationChangeUtil21.setContainerChangeValue(container,"0CanBaud","500");
    ConfigurationChangeUtil21.setContainerChangeValue(container,"1CanId","7");
    // For 2.1 the replacement is only checked after both sets, by the value 250.
    ConfigurationChangeUtil21.setContainerChangeValue(container,"0CanBaud","250");
    assertEquals("250",ConfigurationChangeUtil21.getContainerChangeValue(container,"0CanBaud"));
    ConfigurationChangeUtil21.removeContainerChangeValue(container,"0CanBaud");
    assertNull(ConfigurationChangeUtil21.getContainerChangeValue(container,"0CanBaud"));
    assertEquals("7",ConfigurationChangeUtil21.getContainerChangeValue(container,"1CanId"));
    ConfigurationChangeUtil21.removeAllContainerChangeValue(container);
    assertNull(ConfigurationChangeUtil21.getContainerChangeValue(container,"1CanId"));
    assertTrue(container.getAdminData().getSdgs().isEmpty());
  }
}
