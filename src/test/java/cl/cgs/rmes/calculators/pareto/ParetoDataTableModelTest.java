/*
 * Checks that a pareto table model, viewed through a JTable with a row sorter, refreshes the view
 * when its data list is replaced. Two rows, E1 and E2, are shown first; after setData with E1
 * alone, the table must show one row whose first column is "E1".
 */
package cl.cgs.rmes.calculators.pareto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A sorted table showing two subsystems, E1 and E2, then given a list with E1 alone.
 */
class ParetoDataTableModelTest {

    @BeforeAll
    static void configuration() {
        Configuration.setInstance(new Configuration());
    }

    @Test
    void setDataRefreshesTheTable() {
        List<ParetoChartData> two = new ArrayList<ParetoChartData>(Arrays.asList(
                new ParetoChartData(new Equipment("E1", "E1")), new ParetoChartData(new Equipment("E2", "E2"))));
        ParetoDataTableModel model = new ParetoDataTableModel(two, new HashMap<ParetoFailureType, Boolean>());
        JTable table = new JTable(model);
        // With a sorter, the table's row count comes from the sorter. It only changes if setData
        // fires a table-model event that the sorter hears.
        table.setAutoCreateRowSorter(true);
        assertEquals(2, table.getRowCount());

        // A new list holding only the first element is passed, so the model cannot see the change
        // through the list it already holds.
        model.setData(new ArrayList<ParetoChartData>(two.subList(0, 1)));
        assertEquals(1, table.getRowCount());
        assertEquals("E1", table.getValueAt(0, 0));
    }
}
