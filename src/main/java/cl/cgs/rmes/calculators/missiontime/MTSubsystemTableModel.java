package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.table.AbstractTableModel;

/**
 * Parametros del tiempo de mision de un subsistema: una fila por instante (LPUT, RT, NDT) con su
 * fecha, horas de operacion y confiabilidad. Editing one value recomputes the others of the row
 * from the distribution. LPUT only takes a date; its hours and reliability are the reference
 * (0 h, 100%).
 */
public class MTSubsystemTableModel extends AbstractTableModel implements MTSubsystemTableConstants {

    private static final long serialVersionUID = 1L;

    private final String[] colNames = { "", Keys.get("Fecha"), Keys.get("Horometro") + " [h]",
            Keys.get("Confiabilidad") };
    private final String[] rowNames = { Keys.get("Ultima_puesta_en_servicio"), Keys.get("Tiempo_actual"),
            Keys.get("Proxima_detencion") };

    private MTRow row;

    public MTRow getRow() {
        return row;
    }

    public void setRow(MTRow row) {
        this.row = row;
    }

    private MTOutput getOutput() {
        return row != null ? row.getOutput() : null;
    }

    @Override
    public int getRowCount() {
        return MTTimeType.values().length;
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == COL_NAME) {
            return rowNames[rowIndex];
        }
        MTOutput output = getOutput();
        if (output == null) {
            return null;
        }
        // The row index maps to MTTimeType by ordinal.
        MTTimeType type = MTTimeType.values()[rowIndex];
        return output.getParameters().getValue(type, field(columnIndex));
    }

    private static MTFieldType field(int columnIndex) {
        switch (columnIndex) {
            case COL_DATE:
                return MTFieldType.DATE;
            case COL_HOROMETER:
                return MTFieldType.HOROMETER;
            default:
                // Any other column, including 3, is reliability; COL_NAME is handled before this
                // is called.
                return MTFieldType.RELIABILITY;
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == COL_NAME || getOutput() == null || getOutput().getDistribution() == null) {
            return false;
        }
        // LPUT accepts only a date; RT and NDT accept date, hours and reliability.
        return rowIndex != MTTimeType.LPUT.ordinal() || columnIndex == COL_DATE;
    }

    /**
     * A null value (no change or an invalid entry in the editor) is ignored.
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        MTOutput output = getOutput();
        if (value == null || output == null || columnIndex == COL_NAME) {
            return;
        }
        MTTimeType type = MTTimeType.values()[rowIndex];
        MTFieldType field = field(columnIndex);
        output.getParameters().setValue(type, field, value);
        // Stores the edited field first, then update recomputes the other fields from the
        // distribution.
        output.getParameters().update(type, field, output.getDistribution());
        // Every row is refreshed because update can change values outside the edited row. The
        // single-cell event after it is the one the panel uses for the date check.
        fireTableRowsUpdated(0, getRowCount() - 1);
        fireTableCellUpdated(rowIndex, columnIndex);
    }
}
