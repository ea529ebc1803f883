/*
 * Builds an HRConfigManager by hand with two containers keyed by nick and writes it through
 * HRConfigManagerSerializer into a byte array. It then reads the manager back from the same bytes.
 * The asserts compare the copy with the settings made before writing: container inclusion, the
 * null-failure-mode flags, each mode's include flag and name, and an empty container.
 */
package cl.cgs.rmes.ide.utilities.configurator.reliability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The reliability configuration read back from its binary form keeps which subsystems and which
 * failure modes are counted.
 */
class HRConfigManagerSerializerTest {

    @Test
    void roundTripKeepsTheChoices() throws Exception {
        HRConfigContainer chancador = new HRConfigContainer();
        HRConfigModeData rodamiento = new HRConfigModeData("FM1", "Rodamiento");
        // Only FM1 is excluded. FM2 and FM3 keep their default, which the read-back shows as
        // included.
        rodamiento.setInclude(false);
        chancador.getMcModes().put("FM1", rodamiento);
        chancador.getMcModes().put("FM2", new HRConfigModeData("FM2", "Correa"));
        chancador.getMpModes().put("FM3", new HRConfigModeData("FM3", "Lubricacion"));
        // Only the MP null-mode flag is turned off. The MC flag keeps its default and reads back
        // as true.
        chancador.setIncludeNullFailureModeMp(false);
        HRConfigContainer molino = new HRConfigContainer();
        // The second container has no modes at all, so the round trip also covers empty mode maps.
        molino.setIncluded(false);
        Map<String, HRConfigContainer> map = new LinkedHashMap<>();
        map.put("CH-01", chancador);
        map.put("MO-01", molino);
        HRConfigManager manager = new HRConfigManager();
        manager.setNickToContainer(map);

        HRConfigManagerSerializer serializer = new HRConfigManagerSerializer();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        serializer.serialize(new DataOutputStream(bytes), manager);
        // The bytes are read back by the same serializer that wrote them, from a fresh stream over
        // the whole array.
        HRConfigManager read = serializer.deserialize(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        assertEquals(2, read.getNickToContainer().size());
        HRConfigContainer ch = read.getNickToContainer().get("CH-01");
        assertTrue(ch.isIncluded());
        assertTrue(ch.isIncludeNullFailureModeMc());
        assertFalse(ch.isIncludeNullFailureModeMp());
        // FM1 is looked up with tuple type MCM and FM2 with MCE; both were stored among the MC
        // modes.
        assertFalse(ch.includeFailureMode("FM1", MesTupleType.MCM));
        assertTrue(ch.includeFailureMode("FM2", MesTupleType.MCE));
        assertEquals("Lubricacion", ch.getMpModes().get("FM3").getName());
        assertEquals(0, read.getNickToContainer().get("MO-01").getMcModes().size());
        assertFalse(read.getNickToContainer().get("MO-01").isIncluded());
    }
}
