/*
 * Builds a plant of E1, stockpile S1 and E2, and gives S1 a capacity and four fill points. It
 * lists the stockpiles in StockPileTableModel and charts the selected ones over a time window with
 * StockPileTimeSeriesChartData. The test then reads the first chart's dataset. Each plotted Y
 * value is the fill divided by capacity, and unchecking the only row disables the model.
 */
package cl.cgs.stockpile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.opm.budget.ide.chart.stockpile.dialog.StockPileTimeSeriesChartData;
import cl.cgs.opm.budget.table.stockpile.StockPileTableModel;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginsProperties;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.List;

import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.Test;

/**
 * Stockpile (mes.stockpile): plant E1, S1, E2 with S1 of capacity 200 t filled 40, 100, 150 and
 * 180 t at hours 0, 10, 20 and 30. Charted from hour 5 to 25 (as the panel's Graficar does for the
 * checked stockpiles) the fill is 0.5 at hour 10 and 0.75 at hour 20.
 */
class StockpileReportTest {

    /**
     * Seconds per hour; point times are t0 plus whole hours in seconds.
     */
    private static final int H = 3600;

    @Test
    void fillAsFractionOfCapacity() throws Exception {
        PluginCentral.init(new PluginsProperties("target/plugins", false));
        assertEquals("StockpilePlugin", PluginCentral.getInstance().getPlugin("mes.stockpile").getInstance()
                .getClass().getSimpleName());

        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        StockpileMachine s1 = new StockpileMachine("S1", "S1");
        s1.setQMax(200);
        plant.addSubsystem(new Equipment("E1", "E1"));
        plant.addSubsystem(s1);
        plant.addSubsystem(new Equipment("E2", "E2"));
        // A fixed instant is used as t0, so the expected chart positions do not depend on the
        // current time.
        int t0 = RmesDateManager.toDateInt(new java.util.Date(1_600_000_000_000L));
        // added out of order: the chart sorts them by date
        s1.addPoint(new StockpilePoint(t0 + 20 * H, 150));
        s1.addPoint(new StockpilePoint(t0, 40));
        s1.addPoint(new StockpilePoint(t0 + 30 * H, 180));
        s1.addPoint(new StockpilePoint(t0 + 10 * H, 100));

        StockPileTableModel model = new StockPileTableModel(plant);
        // S1 is the only stockpile machine among the three subsystems, hence one row.
        assertEquals(1, model.getRowCount());
        // S1 starts checked, since unchecking it later is what disables the model.
        List<StockpileMachine> selected = model.getSelected();
        StockPileTimeSeriesChartData data = new StockPileTimeSeriesChartData(plant, null, selected,
                RmesDateManager.toDate(t0 + 5 * H), RmesDateManager.toDate(t0 + 25 * H));

        XYDataset ds = ((XYPlot) data.getMesChartAt(0).getPlot()).getDataset(0);
        assertEquals(1, ds.getSeriesCount());
        // The 5-25 h window keeps only the points at hours 10 and 20; those at 0 and 30 fall
        // outside it.
        assertEquals(2, ds.getItemCount(0));
        // At hour 10 the fill is 100 of 200 t, giving 0.5; at hour 20 it is 150 of 200 t, giving
        // 0.75.
        assertEquals(0.5, ds.getYValue(0, 0), 1e-9);
        assertEquals(0.75, ds.getYValue(0, 1), 1e-9);
        // X values are the points' dates in epoch milliseconds.
        assertEquals(RmesDateManager.toDate(t0 + 10 * H).getTime(), ds.getXValue(0, 0), 1e-3);

        // unchecking S1 leaves nothing to chart
        model.setValueAt(Boolean.FALSE, 0, StockPileTableModel.VALUE_INDEX);
        assertEquals(false, model.isEnabled());
    }
}
