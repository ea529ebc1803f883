/*
 * Checks that RDCTupleDetTable builds its detention model from one subsystem's stops, an interval
 * cutter and SAP notices. A stop is kept only if it falls in the interval, rows run from the
 * longest stop down, and a notice fills its stop's notice and order cells. A stop with no notice
 * gets empty strings.
 */
package cl.cgs.rdc.gui.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rdc.gui.models.RDCTableDetentionModel;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTuple;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Detention table of the RDC detail: stops of the interval, longest first, with their SAP notice. */
class RDCTupleDetTableTest {

    /**
     * H is milliseconds per hour; every time is an offset from T0.
     */
    private static final long H = 3600_000L;
    private static final long T0 = 1_700_000_000_000L;

    @Test
    void stopsOfTheIntervalLongestFirstWithTheirNotice() {
        // Short stop: 2-3 h after T0. Long stop: 5-8 h. The third runs from -10 h to -6 h.
        final Tuple shortStop = new Tuple(new Date(T0 + 2 * H), H);       // 1 h
        final Tuple longStop = new Tuple(new Date(T0 + 5 * H), 3 * H);    // 3 h
        final Tuple before = new Tuple(new Date(T0 - 10 * H), 4 * H);     // ends before the interval
        final List<Tuple> tuples = Arrays.asList(shortStop, longStop, before);
        // The override feeds the three tuples straight to the table.
        Subsystem eq = new Equipment("Chancador", "CH1") {
            @Override
            public List<Tuple> getTuples() {
                return tuples;
            }
        };
        // One 24 h interval from T0 is the cutter's only period and its full interval.
        final IInterval full = IntervalFactory.create(new Date(T0), new Date(T0 + 24 * H));
        IIntervalCutter cutter = new IIntervalCutter() {
            public List<IInterval> getIntervalList() { return Collections.singletonList(full); }
            public IInterval getFullInterval() { return full; }
            public boolean isPeriodic() { return false; }
            public int getMetricsByPeriod() { return 1; }
        };
        // The notice carries code "CH1" and the long stop's start time; the short stop has no
        // notice.
        RmesUtilSapTuple notice = new RmesUtilSapTuple("CH1", longStop.getFrom(), "10045", "OT-77", "Vibracion", "Rodamiento");

        RDCTupleDetTable table = new RDCTupleDetTable();
        RDCTableDetentionModel model = table.getTableModel(null, Arrays.asList(eq), null, cutter, Arrays.asList(notice));

        // The stop before T0 is left out, and the remaining rows run longest first, which
        // getFromArray follows.
        assertEquals(2, model.getRowCount());
        assertEquals(Arrays.asList(longStop.getFrom(), shortStop.getFrom()), table.getFromArray());
        // 3 * H ms appears as 3.0 hours.
        assertEquals(3.0, (Double) model.getValueAt(0, RDCTableDetentionModel.COL_DURATION), 1e-9);
        assertEquals("10045", model.getValueAt(0, RDCTableDetentionModel.COL_NOTICE));
        assertEquals("OT-77", model.getValueAt(0, RDCTableDetentionModel.COL_OT)); // no order on the tuple
        // The short stop has no notice, so both cells are empty strings.
        assertEquals("", model.getValueAt(1, RDCTableDetentionModel.COL_NOTICE));
        assertEquals("", model.getValueAt(1, RDCTableDetentionModel.COL_OT));
        assertEquals(1.0, (Double) model.getValueAt(1, RDCTableDetentionModel.COL_DURATION), 1e-9);
    }
}
