/*
 * Checks that TimeSeriesChartDataMtbfMttrNoMes builds a bar dataset with one row per selected
 * subsystem and keeps each subsystem's MTBF value per period. The test fills a
 * PluginCalculatorPeriodData for E1 and E2 over two named intervals and maps both indicators to
 * the same selection. It then wraps everything in DefaultTimeSeriesChartData and reads dataset 0
 * of the chart's category plot.
 */
package cl.cgs.confiabilidadcomparativa.ui.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.calculators.confiabiolidadcomparativa.ConfiabilidadComparativaIndicators;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.chart.timeseries.DefaultTimeSeriesChartData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.Test;

/**
 * MTBF/MTTR chart of the comparative reliability over two 24 h periods, with E1 and E2 selected
 * for both indicators: E1 has MTBF 10 and 11 h, E2 20 and 21 h; MTTR is a tenth of that.
 */
class TimeSeriesChartDataMtbfMttrNoMesTest {

    private static final int H = 3600;

    @Test
    void everySelectedSubsystemKeepsItsValues() {
        ConfiabilidadComparativaIndicators indicators = ConfiabilidadComparativaIndicators.getInstance();
        PluginIndicator mtbf = indicators.getPluginIndicator(ConfiabilidadComparativaIndicators.MTBF_INDEX);
        PluginIndicator mttr = indicators.getPluginIndicator(ConfiabilidadComparativaIndicators.MTTR_INDEX);
        // Two back-to-back periods of 24 units of H each; their names P1 and P2 label the periods.
        IInterval[] intervals = {IntervalFactory.create(0, 24 * H), IntervalFactory.create(24 * H, 48 * H)};
        intervals[0].setName("P1");
        intervals[1].setName("P2");
        PluginCalculatorPeriodData data = new PluginCalculatorPeriodData(indicators.getOrderIndicatorsArray(), intervals);
        Subsystem e1 = new Equipment("E1", "E1");
        Subsystem e2 = new Equipment("E2", "E2");
        List<Subsystem> selected = Arrays.asList(e1, e2);
        for (int s = 0; s < selected.size(); s++) {
            for (int j = 0; j < intervals.length; j++) {
                // s picks the subsystem and j the period, so the dataset row follows s and the
                // column follows j.
                double value = 10.0 * (s + 1) + j;
                data.put(selected.get(s), ConfiabilidadComparativaIndicators.MTBF_INDEX, j, value);
                data.put(selected.get(s), ConfiabilidadComparativaIndicators.MTTR_INDEX, j, value / 10.0);
            }
        }
        Map<PluginIndicator, List<Subsystem>> piToSubsystems = new HashMap<>();
        piToSubsystems.put(mtbf, selected);
        piToSubsystems.put(mttr, selected);

        // Dataset 0 is read, and the expected values are the MTBF ones rather than the tenths
        // stored for MTTR.
        CategoryDataset bars = new TimeSeriesChartDataMtbfMttrNoMes(
                new DefaultTimeSeriesChartData(indicators, piToSubsystems, data, null, null, ""), data, "Mes")
                .getChart().getCategoryPlot().getDataset(0);

        // Two rows, one per selected subsystem, even though each subsystem is mapped under both
        // indicators.
        assertEquals(2, bars.getRowCount());
        assertEquals(10.0, bars.getValue(0, 0).doubleValue(), 1e-9);
        // Row 1, column 1 is E2 in P2: 10 × 2 + 1 = 21.
        assertEquals(21.0, bars.getValue(1, 1).doubleValue(), 1e-9);
    }
}
