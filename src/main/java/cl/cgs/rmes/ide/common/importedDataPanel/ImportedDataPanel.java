/*
 * Shows a subsystem's imported historic data as a summary line and a sortable table of its
 * detention tuples. The constructor builds the layout and then calls updateChanges, which is also
 * the reload hook of ComunicablePanel. That method fetches the data again, hands the tuple list to
 * the table model and rewrites the summary. When the subsystem has no imported data, the table is
 * empty and the summary says so.
 */
package cl.cgs.rmes.ide.common.importedDataPanel;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Detentions tab of a subsystem: its mean times (from the imported data) and the list of its
 * detentions (start, end, hours, type, impact, cost).
 */
public class ImportedDataPanel extends ComunicablePanel {

    private final Subsystem ss;
    private final JLabel labelSummary = new JLabel();
    private final TuplesTableModel tableModel = new TuplesTableModel();

    public ImportedDataPanel(Window window, Subsystem ss) {
        this.ss = ss;
        setLayout(new BorderLayout());
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        top.add(labelSummary);
        add(top, BorderLayout.NORTH);
        JTable table = new JTable(tableModel);
        table.setAutoCreateRowSorter(true);
        add(new JScrollPane(table), BorderLayout.CENTER);
        // Runs after the table is in place, so the first load fills both the table and the
        // summary.
        updateChanges();
    }

    /**
     * Reloads the summary and the detentions from the subsystem's imported data.
     */
    @Override
    public void updateChanges() {
        IHistoricData hd = ss.getImportedData();
        // A null data object and a null list both become an empty list, so the model never holds
        // null.
        List<Tuple> tuples = hd != null && hd.getTuples() != null ? hd.getTuples() : new ArrayList<Tuple>();
        tableModel.setTuples(tuples);
        // The summary depends only on hd, so a subsystem with data but no tuples still shows MTBF
        // and MTTR, with a count of 0.
        if (hd != null) {
            // the operation time is the equipment's own (the historic data has none above it)
            labelSummary.setText(String.format("%s: %d   MTBF: %s h   MTTR: %s h", Keys.get("Detenciones"), tuples.size(),
                    RmesNumberFormat.format(2, hd.getMtbf()), RmesNumberFormat.format(2, hd.getMttr()))
                    + (ss.isEquipment() ? String.format("   %s: %s h", Keys.get("Tiempo_de_operacion"),
                    RmesNumberFormat.format(2, hd.getOperationTime())) : ""));
        } else {
            labelSummary.setText(Keys.get("Sin_datos"));
        }
        // The summary text changes length, so the layout is redone and the panel repainted.
        revalidate();
        repaint();
    }

    /**
     * Static, so it holds its own reference to the tuple list rather than reading the panel.
     * Unlike the system detention table, it has a cost column.
     */
    private static class TuplesTableModel extends AbstractTableModel {

        private final String[] columns = { Keys.get("Desde"), Keys.get("Hasta"), Keys.get("Duracion") + " [h]", Keys.get("Tipo"),
                Keys.get("Impacto"), Keys.get("Costo") };
        private List<Tuple> tuples = new ArrayList<Tuple>();

        void setTuples(List<Tuple> tuples) {
            // The given list is stored as is, not copied. Firing a data change makes the table and
            // its row sorter rebuild all rows.
            this.tuples = tuples;
            fireTableDataChanged();
        }

        @Override
        public int getRowCount() {
            return tuples.size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            Tuple t = tuples.get(row);
            switch (column) {
                case 0:
                    return DateFormatRmes.getInstance().format(t.getFromAsDate());
                case 1:
                    return DateFormatRmes.getInstance().format(t.getToAsDate());
                case 2:
                    // Seconds to hours: 7200 seconds shows as 2 h.
                    return RmesNumberFormat.format(2, t.getDurInSecs() / 3600d);
                case 3:
                    return t.getTupleType() != null ? t.getTupleType().getName() : "";
                case 4:
                    return RmesNumberFormat.format(2, t.getImpact());
                // Column 5, the last of six, is the cost.
                default:
                    return RmesNumberFormat.format(2, t.getCost());
            }
        }
    }
}
