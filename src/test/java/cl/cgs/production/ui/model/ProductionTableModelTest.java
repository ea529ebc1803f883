/*
 * Checks ProductionTableModel's derived rows and its vertical layout on a two-period fixture built
 * by fill. Difference is real minus meta and fulfilment is real over meta, both per period and
 * accumulated, and editing a real value updates both. The vertical model puts the accumulated row
 * first and the periods after it. A further test checks that a usage cell never set keeps the
 * table's plain colour even when a usage goal is set.
 */
package cl.cgs.production.ui.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cl.cgs.production.ui.TableRendererColor;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Two periods: meta 100 / real 80 and meta 50 / real 60; accumulated meta 150 / real 140;
 * availability 0.9 and 0.7 (accumulated 0.8).
 */
class ProductionTableModelTest {

    /**
     * A default Configuration is installed as the shared instance once, before any model of the
     * class is built.
     */
    @BeforeAll
    static void configuration() {
        Configuration.setInstance(new Configuration());
    }

    /**
     * Fills meta and real for periods 0 and 1, their accumulated values, per-period availability
     * and accumulated availability. Usage is left unset, which the null checks rely on.
     */
    private static ProductionTableModel fill(ProductionTableModel model) {
        model.setProductionValues(0, 100.0, 80.0);
        model.setProductionValues(1, 50.0, 60.0);
        model.setAccumulatedProductionValues(150.0, 140.0);
        model.setAvailData(row(0.9, 0.7));
        model.setAccumulatedAvailValue(row(0.8));
        return model;
    }

    /**
     * Column index maps straight to the array, so row(0.9, 0.7) gives 0.9 for period 0; an index
     * past the array throws ArrayIndexOutOfBoundsException.
     */
    private static IRowData row(final Double... values) {
        return new ARowData() {
            public Object getValueAt(int columnIndex) {
                return values[columnIndex];
            }

            public Class getColumnClassAt(int columnIndex) {
                return Double.class;
            }
        };
    }

    @Test
    void differenceAndFulfilmentByPeriod() {
        ProductionTableModel model = fill(new ProductionTableModel(2, new String[]{"Ene", "Feb"}));
        // Column c is period 0 ("Ene") and c + 1 is period 1 ("Feb"); column 1 holds the
        // accumulated values.
        int c = ProductionTableModel.COLUMN_SHIFT;
        // Period 0: 80 - 100 = -20 and 80 / 100 = 0.8. Period 1: 60 - 50 = 10 and 60 / 50 = 1.2.
        // Accumulated: 140 - 150 = -10.
        assertEquals(-20.0, (Double) model.getValueAt(ProductionTableModel.ROW_DIFFERENCE, c), 1e-9);
        assertEquals(0.8, (Double) model.getValueAt(ProductionTableModel.ROW_PERCENTAGE, c), 1e-9);
        assertEquals(10.0, (Double) model.getValueAt(ProductionTableModel.ROW_DIFFERENCE, c + 1), 1e-9);
        assertEquals(1.2, (Double) model.getValueAt(ProductionTableModel.ROW_PERCENTAGE, c + 1), 1e-9);
        assertEquals(-10.0, (Double) model.getValueAt(ProductionTableModel.ROW_DIFFERENCE, 1), 1e-9);
        assertEquals(0.7, (Double) model.getValueAt(ProductionTableModel.ROW_AVAIL, c + 1), 1e-9);
        assertEquals(0.8, (Double) model.getValueAt(ProductionTableModel.ROW_AVAIL, 1), 1e-9);
        // Editing the real production of a period updates its difference and fulfilment.
        model.setValueAt(100.0, ProductionTableModel.ROW_REAL, c);
        // With real 100 against meta 100, the difference is 0 and the fulfilment 1.0.
        assertEquals(0.0, (Double) model.getValueAt(ProductionTableModel.ROW_DIFFERENCE, c), 1e-9);
        assertEquals(1.0, (Double) model.getValueAt(ProductionTableModel.ROW_PERCENTAGE, c), 1e-9);
        assertEquals(6, model.getRowCount());
    }

    @Test
    void verticalModelShowsPeriodsAsRows() {
        // The true flag picks the vertical layout: row 0 is accumulated and rows 1-2 the periods.
        // Column 0 is the label, 2 real, 4 fulfilment, 5 availability and 6 usage.
        ProductionTableModel model = fill(ProductionModelFactory.getProductionTableModel(2, new String[]{"Ene", "Feb"}, true));
        assertEquals(3, model.getRowCount());              // accumulated + 2 periods
        assertEquals("Feb", model.getValueAt(2, 0));
        assertEquals(140.0, (Double) model.getValueAt(0, 2), 1e-9);
        assertEquals(1.2, (Double) model.getValueAt(2, 4), 1e-9);
        assertEquals(0.8, (Double) model.getValueAt(0, 5), 1e-9);   // accumulated availability
        assertNull(model.getValueAt(0, 6));                // usage was never set
    }

    @Test
    void periodWithoutUsageKeepsItsColourBesideAUsageGoal() {
        ProductionTableModel model = fill(ProductionModelFactory.getProductionTableModel(2, new String[]{"Ene", "Feb"}, true));
        // a usage goal of 0.9 for both periods, while usage was never set
        model.setGoalsUsage(new Goal("Uso") {
            @Override
            public double getGoalValue(IInterval interval) {
                return 0.9;
            }
        });
        // Two consecutive one-hour intervals from the epoch, one per model period.
        final List<IInterval> periods = Arrays.asList(IntervalFactory.create(new Date(0), new Date(3600_000L)),
                IntervalFactory.create(new Date(3600_000L), new Date(7200_000L)));
        model.setGoalsUsageData(new IIntervalCutter() {
            public List<IInterval> getIntervalList() { return periods; }
            public IInterval getFullInterval() { return null; }
            public boolean isPeriodic() { return true; }
            public int getMetricsByPeriod() { return 1; }
        });
        // A JTable is needed both for the renderer call and for the reference colour.
        JTable table = new JTable(model);
        assertNull(model.getValueAt(1, 6));
        // The expected colour is what TableUtilities gives for row 1, column 6 when unselected and
        // unfocused. The renderer must give the same background although the value is null.
        assertEquals(TableUtilities.getColor(table, 1, 6, false, false), new TableRendererColor(model)
                .getTableCellRendererComponent(table, model.getValueAt(1, 6), false, false, 1, 6).getBackground());
    }
}
