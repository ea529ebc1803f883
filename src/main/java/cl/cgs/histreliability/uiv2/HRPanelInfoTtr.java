/*
 * Shows whether a list of TTR records is stored for a given subsystem, with their total count and
 * a one-column table of the values. The constructor builds the labels, table and model once. Every
 * later updateForm call clears the message, the count and the model's list before looking the
 * subsystem up. It then loads the list stored under its nickname and the suffix "ttrs", passes it
 * to the model and fires a full data-changed event so the table reads the rows again.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public class HRPanelInfoTtr extends JPanel {

    private Window window;
    private HRContext context;
    private JLabel labelMessage;
    private JLabel labelCount;
    private TtrTableModel tableModel;

    /**
     * initValues creates the labels and model that updateForm writes to, so updateForm must not
     * run before this constructor finishes.
     */
    public HRPanelInfoTtr(final Window window, final HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }

    private void initValues() {
        final Chain chain = context.getChain();
        final Subsystem root = chain.getRootSubsystem();
        labelMessage = new JLabel("");
        final JPanel panelMessage = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelMessage.add(new JLabel(Keys.get("Registro")));
        panelMessage.add(new JLabel(":"));
        panelMessage.add(labelMessage);
        labelCount = new JLabel("");
        final JPanel panelCount = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // The count row is labelled with the plain total text, with no type code, because TTR
        // records are not split by type here.
        panelCount.add(new JLabel(Keys.get("Total")));
        panelCount.add(new JLabel(":"));
        panelCount.add(labelCount);
        // Table
        final JPanel panelTable = new JPanel(new BorderLayout());
        tableModel = new TtrTableModel();
        final JTable table = new JTable();
        table.setModel(tableModel);
        // Only a Double renderer is registered because the single column reports Double from
        // getColumnClass.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(),
            SwingConstants.RIGHT));
        // A single width because the model has exactly one column.
        TableUtilities.widths(table,
            new int[] {200});
        panelTable.add(new JScrollPane(table));
        Box box = Box.createVerticalBox();
        box.add(panelMessage);
        box.add(panelCount);
        box.add(panelTable);
        this.add(box);
    }

    public void updateForm(Subsystem ss) {
        // Clearing first means a null subsystem, or a nickname with nothing stored, shows "not
        // found", a blank count and an empty table.
        labelMessage.setText(Keys.get2("No encontrado"));
        labelCount.setText("");
        tableModel.setList(null);
        if (ss == null) {
            tableModel.fireTableDataChanged();
            return;
        }
        final HRContextDb db = context.getDb();
        String nick = ss.getNickname();
        String suffix = "ttrs";
        // Lookup key is the subsystem nickname plus "ttrs"; the load below uses the same key.
        if (db.containsSuffix(nick, suffix, 0)) {
            labelMessage.setText(Keys.get2("Encontrado"));
            // Unchecked cast: only the List type is checked here, and a wrong element type shows
            // up when a row is read as TtrData.
            List<TtrData> list = (List<TtrData>) db.loadSuffix(nick, suffix, null, 0);
            tableModel.setList(list);
            // The count is simply the list size, so 5 stored records show "5" and a null or empty
            // list shows "0".
            if ((list == null) || (list.isEmpty())) {
                labelCount.setText("0");
            } else {
                labelCount.setText(Integer.toString(list.size()));
            }
        }
        // Fired on every non-null path so the table drops rows left from the previous subsystem.
        tableModel.fireTableDataChanged();
    }

    private class TtrTableModel extends AbstractTableModel {

        private String[] columnNames = new String[] {Keys.get2("Valor TTR")};
        private List<TtrData> list;

        private void setList(List<TtrData> list) {
            this.list = list;
        }

        @Override
        public int getRowCount() {
            return (list != null) ? list.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public Class<?> getColumnClass(final int columnIndex) {
            // Every column is Double because there is only the TTR value column.
            return Double.class;
        }

        @Override
        public String getColumnName(final int column) {
            return columnNames[column];
        }

        @Override
        public Object getValueAt(final int rowIndex, final int columnIndex) {
            // With a single column the column index is not needed; the row index picks the record
            // in list order.
            final TtrData data = list.get(rowIndex);
            return data.getTtr();
        }

    }

    //<editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }    
    //</editor-fold>

}
