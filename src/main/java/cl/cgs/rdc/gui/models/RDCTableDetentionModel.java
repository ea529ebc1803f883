/*
 * Holds the detention rows of the RDC detail behind a Swing table. A builder fills the model
 * through addRow, and the table reads each cell through getValueAt, which draws on the Row's
 * tuple, failure mode, editable fields and SAP transporter. Edits reach the model only through
 * setValueAt. setValueAt writes them back into the Row and fires a cell update. When a row has no
 * SAP transporter, its notice, symptom and cause cells read as empty strings.
 */
package cl.cgs.rdc.gui.models;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTuple;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Detentions of the RDC detail, one row per stop: start, end, duration in hours, failure mode,
 * the work order and action plan the user may edit (columns 4 and 5), and the SAP notice found
 * for the stop (columns 6 to 8, empty without a SAP connection).
 */
public class RDCTableDetentionModel extends AbstractTableModel {

    /**
     * Column indices used by the switches in getColumnClass, isCellEditable and getValueAt;
     * columnNames must list its headers in this same order.
     */
    public static final int COL_FROM = 0;
    public static final int COL_TO = 1;
    public static final int COL_DURATION = 2;
    public static final int COL_FAILURE_MODE = 3;
    public static final int COL_OT = 4;
    public static final int COL_PLAN = 5;
    public static final int COL_NOTICE = 6;
    public static final int COL_SYMPTOM = 7;
    public static final int COL_CAUSE = 8;

    /**
     * Headers indexed by the COL_ constants; getColumnCount is this array's length, so a new
     * column needs a header here and a case in getValueAt.
     */
    private final String[] columnNames = new String[]{
        Keys.Inicio, Keys.Fin, Keys.Duracion + " [h]", Keys.Modo_de_Falla, Keys.OT,
        Keys.get("Plan_de_Accion"), Keys.Aviso, Keys.get("Texto_Sintoma"), Keys.get("Texto_Causa")};

    /**
     * Rows in the order addRow received them; a row index passed by the table is a position in
     * this list.
     */
    private final List<Row> rows = new ArrayList<Row>();

    /**
     * One detention; ot and plan start from the tuple's order (or the SAP order) and an empty
     * plan, and change when the user edits them.
     */
    public static class Row {

        private final Tuple tuple;
        private final String nick;
        private final String failureMode;
        private final RmesUtilSapTuple sap;
        /**
         * Not final because setValueAt replaces it when the user edits the work order cell.
         */
        private String ot;
        private String plan = "";

        public Row(Tuple tuple, String nick, String failureMode, RmesUtilSapTuple sap) {
            this.tuple = tuple;
            this.nick = nick;
            this.failureMode = failureMode;
            this.sap = sap;
            // A tuple without a work order keeps Tuple.DEFAULT_MODE ("-1") as its order.
            String order = tuple.getOrder();
            // Only a blank or default order falls back to SAP: an order of "  " trims to empty and
            // takes sap.getOrden(), or null when there is no SAP notice.
            if (order == null || order.trim().isEmpty() || Tuple.DEFAULT_MODE.equals(order)) {
                order = sap != null ? sap.getOrden() : null;
            }
            // A null order becomes "", so the work order cell always holds a String.
            this.ot = order != null ? order : "";
        }

        public Tuple getTuple() {
            return tuple;
        }

        public String getNick() {
            return nick;
        }
    }

    public void addRow(Row row) {
        rows.add(row);
    }

    public Row getRow(int index) {
        return rows.get(index);
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Date and Double classes let a JTable pick date and number renderers and sort these
        // columns by value rather than as text.
        switch (column) {
            case COL_FROM:
            case COL_TO:
                return Date.class;
            case COL_DURATION:
                return Double.class;
            default:
                return String.class;
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only the work order and action plan cells accept edits; setValueAt ignores every other
        // column.
        return column == COL_OT || column == COL_PLAN;
    }

    @Override
    public Object getValueAt(int rowIndex, int column) {
        Row row = rows.get(rowIndex);
        switch (column) {
            case COL_FROM:
                return row.tuple.getFromAsDate();
            case COL_TO:
                return row.tuple.getToAsDate();
            case COL_DURATION:
                return row.tuple.getDurInHours();
            case COL_FAILURE_MODE:
                return row.failureMode;
            case COL_OT:
                return row.ot;
            case COL_PLAN:
                return row.plan;
            case COL_NOTICE:
                // Without a SAP transporter the three notice columns return "" instead of null.
                return row.sap != null ? row.sap.getNumeroAviso() : "";
            case COL_SYMPTOM:
                return row.sap != null ? row.sap.getTextoSintoma() : "";
            case COL_CAUSE:
                return row.sap != null ? row.sap.getTextoCausa() : "";
            default:
                return "";
        }
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int column) {
        Row row = rows.get(rowIndex);
        // A null edit is stored as ""; any other value is stored through its toString.
        String text = value != null ? value.toString() : "";
        if (column == COL_OT) {
            row.ot = text;
        } else if (column == COL_PLAN) {
            row.plan = text;
        } else {
            // Returns before firing, so writes to read-only columns raise no update event.
            return;
        }
        // Tells listeners such as the JTable to repaint just the edited cell.
        fireTableCellUpdated(rowIndex, column);
    }
}
