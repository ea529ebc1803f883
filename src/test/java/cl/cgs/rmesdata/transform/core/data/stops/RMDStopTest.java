package cl.cgs.rmesdata.transform.core.data.stops;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Status of a stop against the minimum fields (4 complete, 3 complete DNC, 2 missing a configured
 * field, 5 missing an RMES field) and its repository tuple.
 */
class RMDStopTest {

	private static final Date START = new Date(1_600_000_000_000L);

	private static IRMDStop stop(String tipo) {
		// Ends 90 000 ms (1 min 30 s) after START.
		IRMDStop stop = StopModeManager.create(START, new Date(START.getTime() + 90_000L), null, "CH-01");
		if (tipo != null) {
			stop.setTipoDetencion(tipo);
		}
		return stop;
	}

	private static List<Boolean> flags(String... keys) {
		// One flag per real field, all false; each key given marks that field as required.
		List<Boolean> flags = new ArrayList<>(Collections.nCopies(StopModeManager.NUMBER_OF_FIELDS_REAL, false));
		for (String key : keys) {
			flags.set(StopModeManager.getIndexFromKey(key), true);
		}
		return flags;
	}

	@Test
	void statusFollowsMinimumFields() {
		IRMDStop mc = stop(TupleType.MCM.getName());
		// Only Tipo is required, and the stop has it, giving status 4.
		mc.setStatus(flags("Tipo"));
		assertEquals(4, mc.getStatus());

		IRMDStop dnc = stop(TupleType.DNC.getName());
		dnc.setStatus(flags("Tipo"));
		// Same flags, but type DNC gives 3 instead of 4.
		assertEquals(3, dnc.getStatus());

		// the configuration asks for a cause the stop does not have
		mc.setStatus(flags("Tipo", "Causa"));
		assertEquals(2, mc.getStatus());

		// no type: RMES cannot build the tuple
		IRMDStop untyped = stop(null);
		untyped.setStatus(flags());
		// Even with nothing required the status is 5, because the type is needed to build the
		// tuple.
		assertEquals(5, untyped.getStatus());
	}

	@Test
	void tupleTakesDurationFromDates() throws Exception {
		IRMDStop mc = stop(TupleType.MCM.getName());
		assertEquals(90_000L, (long) mc.getDuracionDetencion());
		Tuple tuple = mc.convertToTuple(flags());
		assertEquals(90_000L, tuple.getDuration());
		assertEquals(TupleType.MCM, tuple.getTupleType());
		assertEquals("CH-01", tuple.getNickTuple());
		// 90 s is shown as 00:01:30.
		assertEquals("00:01:30", mc.getDuracionHorometro());
	}

	@Test
	void copiedStopKeepsItsOwnMaintenanceTimes() throws Exception {
		IRMDStop source = stop(TupleType.MCM.getName());
		IRMDStop copy = stop(TupleType.MCM.getName());
		// The copy gets the source's values; what follows shows the maintenance times are not
		// shared between the two stops.
		source.cloneToStop(copy);
		copy.setColumnValueAt("120", 18); // "Tiempo administrativo" of the copy
		// Changing the copy must leave the source at 0.
		assertEquals(0L, (long) source.getTiemposMantenimiento()[0]);
		assertEquals(120L, (long) copy.getTiemposMantenimiento()[0]);
	}
}
