/*
 * Read-only Swing table model showing a fixed twelve-line cash flow. Column 0 holds the line
 * labels. Each further column holds one year's value, looked up in the supplied map by that same
 * label and formatted with two decimals.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.Map;

import javax.swing.table.DefaultTableModel;

public class CashFlowTableModel extends DefaultTableModel {

    private static PluginLogger logger = PluginServices.getLogger(
            Utilities.class);
    private Map<String, LCCCashFlowRow> mapRows;
    private final int rowsNumber = 12;
    /**
     * The labels double as the keys into mapRows, so a map entry must use exactly these strings to
     * be shown.
     */
    private String[] rows = new String[12];
    private int columnsNumber;

    public CashFlowTableModel(Map<String, LCCCashFlowRow> mapRows,
            int columnsNumber) {
        this.mapRows = mapRows;
        this.columnsNumber = columnsNumber;
        initRowArray();
    }

    private void initRowArray() {
        rows[0] = "Ventas";
        rows[1] = "Costos";
        rows[2] = "EBIT";
        rows[3] = "Inversion total";
        rows[4] = "Capital de trabajo";
        rows[5] = "Depreciacion";
        rows[6] = "Perdida del ejercicio anterior";
        rows[7] = "Utilidad antes de impuesto";
        rows[8] = "Impuesto";
        rows[9] = "Utilidad despues de impuesto";
        rows[10] = "Ajuste por gastos no desembolsables";
        rows[11] = "Flujo neto";
    }

    @Override
    public String getColumnName(int column) {
        if (column == 0) {
            return "";
        }
        // Column 3, for example, is headed by the localized year word followed by " 3"; the column
        // index is used directly as the year number.
        return Utilities.getString("Anho") + " " + column;
    }

    @Override
    public Object getValueAt(int row, int column) {
        try {
            if (column == 0) {
                return rows[row];
            }
            // A label with no map entry yields null here and the next call throws; the catch logs
            // the label and the cell is left empty (null).
            LCCCashFlowRow values = mapRows.get(rows[row]);
            double value = values.getValueAt(column);
            return RmesNumberFormat.format(2, value);
        } catch (Exception ex) {
            logger.debug("Error! - row: " + rows[row]);
        }
        return null;
    }

    @Override
    public int getColumnCount() {
        // The extra column is the label column.
        return columnsNumber + 1;
    }

    @Override
    public int getRowCount() {
        return rowsNumber;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
