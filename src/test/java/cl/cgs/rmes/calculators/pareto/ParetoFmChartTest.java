/*
 * Builds hours-type pareto charts of failure modes from a map of modes to hours and checks how
 * many columns end up in the bar and line datasets after updateForm. An empty map must give no
 * columns in either dataset. Two modes with no limit set must give two bar columns.
 */
package cl.cgs.rmes.calculators.pareto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Two failure modes, F1 with 30 h and F2 with 10 h.
 */
class ParetoFmChartTest {

    @BeforeAll
    static void configuration() {
        Configuration.setInstance(new Configuration());
    }

    private static ParetoFmChart chart(Map<FailureModeRf, Double> fmToHours) {
        // Every chart here uses the HOURS pareto type over the given map.
        return new ParetoFmChart(ParetoType.HOURS, new ParetoFmDataRf(fmToHours));
    }

    private static Map<FailureModeRf, Double> twoModes() {
        // A HashMap gives no order, so the tests only check column counts, not which mode comes
        // first.
        Map<FailureModeRf, Double> fmToHours = new HashMap<FailureModeRf, Double>();
        fmToHours.put(new FailureModeRf("Falla 1", "F1"), 30.0);
        fmToHours.put(new FailureModeRf("Falla 2", "F2"), 10.0);
        return fmToHours;
    }

    @Test
    void emptyMapGivesEmptyChart() {
        ParetoFmChart chart = chart(new HashMap<FailureModeRf, Double>());
        // The chart is given -1 as its limit; with an empty map, both datasets must still stay
        // empty.
        chart.setLimitFmCount(-1);
        chart.updateForm();
        assertEquals(0, chart.getDatasetBars().getColumnCount());
        assertEquals(0, chart.getDatasetLine().getColumnCount());
    }

    @Test
    void withoutLimitAllModesArePlotted() {
        ParetoFmChart chart = chart(twoModes());
        // The limit is left at its default, so both F1 (30 h) and F2 (10 h) must appear as bar
        // columns.
        chart.updateForm();
        assertEquals(2, chart.getDatasetBars().getColumnCount());
    }
}
