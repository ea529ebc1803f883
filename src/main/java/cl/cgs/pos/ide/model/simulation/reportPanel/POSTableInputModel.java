/*
 * Read-only two-column model of five fixed rows, each pairing a label with a fact about the
 * simulation. The values come from IPOSSimulationReportData plus the indicator title passed in.
 * Both arrays are filled once in the constructor and matched by index: row i shows names[i] and
 * values[i].
 */
package cl.cgs.pos.ide.model.simulation.reportPanel;

import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

/**
 * Input facts of a simulation report, one per row: the indicator shown, the node simulated,
 * iterations, years and simulation time.
 */
@SuppressWarnings("serial")
public class POSTableInputModel extends AbstractTableModel {

    private final String[] names;
    private final String[] values;

    public POSTableInputModel(IPOSSimulationReportData reportData, String title) {
        names = new String[] {
            Utilities.getString("Indicador"),
            Utilities.getString("Nodo"),
            Utilities.getString("Iteraciones"),
            Utilities.getString("Anos"),
            Utilities.getString("Tiempo_de_Simulacion")
        };
        // The values are captured at construction, so later changes to the report data are not
        // shown.
        values = new String[] {
            title,
            reportData.getSelectedNodeName(),
            reportData.getIterations(),
            reportData.getYears(),
            reportData.getPrintableSimulationTime()
        };
    }

    @Override
    public int getRowCount() {
        // Always five rows, one per entry of names.
        return names.length;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? Utilities.getString("Parametro") : Utilities.getString("Valor");
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        String value = columnIndex == 0 ? names[rowIndex] : values[rowIndex];
        // A null value, such as a node name never set, is shown as an empty cell instead of the
        // text null.
        return value == null ? "" : value;
    }
}
