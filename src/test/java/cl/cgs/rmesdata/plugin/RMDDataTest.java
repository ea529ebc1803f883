/*
 * Round-trips the RMESdata preferences through RMDData.serialize and deserialize into a new
 * RMDData, after changing one value of each stored kind on the default data.
 */
package cl.cgs.rmesdata.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The RMESdata preferences kept on the chain come back as stored: configurations with their
 * subsystems, code mappings and filters, the warehouse choice and the last extraction date.
 */
class RMDDataTest {

	@Test
	void preferencesSurviveSerialization() {
		RMDData data = RMDData.loadDefault();
		RMDPersistent p = data.getData();
		RMDConfiguration plant = p.getConfigurations().get(RMDConfiguration.STOP_CONFIG);
		RMDSubsystem rss = new RMDSubsystem("CH-01");
		// Column 4 holds the code in source 4; column 0 holds the nick.
		rss.getMapCode().setValueAt("TRUCK1", 4);
		plant.getSubsystems().add(rss);
		plant.getFilters().put("IntervalStopGroup", 5.0);
		p.setDbmsWarehouse("WarehouseMySQL");
		p.setToDateSave(new Date(1_600_000_000_000L));
		p.getStopMinFields().set(10, true);

		RMDData back = new RMDData();
		// A new RMDData is filled only from the serialized form, so each assertion checks a value
		// that went through storage.
		back.deserialize(data.serialize());
		RMDPersistent q = back.getData();

		RMDConfiguration plantBack = q.getConfigurations().get(RMDConfiguration.STOP_CONFIG);
		assertEquals(1, plantBack.getSubsystems().size());
		assertEquals("CH-01", plantBack.getSubsystems().get(0).getNickname());
		assertEquals("TRUCK1", plantBack.getSubsystems().get(0).getMapCode().get(4));
		assertEquals(5.0, plantBack.getFilters().get("IntervalStopGroup"));
		// All four configurations of the default data come back, not only the edited one.
		assertEquals(4, q.getConfigurations().size());
		assertEquals("WarehouseMySQL", q.getDbmsWarehouse());
		assertEquals(new Date(1_600_000_000_000L), q.getToDateSave());
		// List equality compares each flag in turn, including index 10 set above.
		assertEquals(p.getStopMinFields(), q.getStopMinFields());
	}
}
