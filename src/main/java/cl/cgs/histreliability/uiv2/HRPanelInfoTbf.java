/*
 * Shows whether a list of TBF records is stored for a given subsystem and, if so, how many are MC
 * and how many are not, with a two-column table of each value and its type code. The constructor
 * sets the layout and builds the labels, table and model once. Each later call to updateForm
 * clears the labels and the model's list, then reloads from the context database using the
 * subsystem nickname. The shared table model only holds the list; updateForm swaps it and fires a
 * full data-changed event so the JTable reads the rows again.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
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

public class HRPanelInfoTbf extends JPanel {

    private Window window;
    private HRContext context;
    private JLabel labelRecord;
    private JLabel labelMcCount;
    private JLabel labelMpCount;
    private TbfTableModel tableModel;

    /**
     * updateForm dereferences the labels and the model created in initValues, so it may only be
     * called after this constructor returns.
     */
    public HRPanelInfoTbf(final Window window, final HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }

    private void initValues() {
        final Chain chain = context.getChain();
        // Record
        labelRecord = new JLabel("");
        final JPanel panelMessage = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelMessage.add(new JLabel(Keys.get("Registro")));
        panelMessage.add(new JLabel(":"));
        panelMessage.add(labelRecord);
        // TBF MC count
        labelMcCount = new JLabel("");
        final JPanel panelMcCount = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelMcCount.add(new JLabel(Keys.get("Total") + " TBF " + Keys.getTypeCode("MC")));
        panelMcCount.add(new JLabel(":"));
        panelMcCount.add(labelMcCount);
        // TBF MP count
        labelMpCount = new JLabel("");
        final JPanel panelMpCount = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelMpCount.add(new JLabel(Keys.get("Total") + " TBF " + Keys.getTypeCode("MP")));
        panelMpCount.add(new JLabel(":"));
        panelMpCount.add(labelMpCount);
        // Table
        final JPanel panelTable = new JPanel(new BorderLayout());
        tableModel = new TbfTableModel();
        final JTable table = new JTable();
        table.setModel(tableModel);
        // getColumnClass picks the renderer: column 0 reports Double and gets DoubleRmesConverter,
        // column 1 reports String and gets StringConverter, both right-aligned.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.RIGHT));
        // One width per column of TbfTableModel: 200 for the value, 100 for the type code.
        TableUtilities.widths(table,
            new int[] {200, 100});
        panelTable.add(new JScrollPane(table));
        TableUtilities.setDefaultActions(table);
        Box box = Box.createVerticalBox();
        box.add(panelMessage);
        box.add(panelMcCount);
        box.add(panelMpCount);
        box.add(panelTable);
        this.add(box);
    }

    public void updateForm(Subsystem ss) {
        // Resetting first means a null subsystem, or a nickname with no stored record, leaves "not
        // found", blank counts and an empty table instead of the previous subsystem's data.
        labelRecord.setText(Keys.get2("No encontrado"));
        labelMcCount.setText("");
        labelMpCount.setText("");
        tableModel.setList(null);
        if (ss == null) {
            tableModel.fireTableDataChanged();
            return;
        }
        final HRContextDb db = context.getDb();
        String nick = ss.getNickname();
        String suffix = "tbfs";
        // Records are keyed by the subsystem nickname plus the suffix "tbfs"; the same key is used
        // for the load below.
        if (db.containsSuffix(nick, suffix, 0)) {
            labelRecord.setText(Keys.get2("Encontrado"));
            // The cast is unchecked; a loaded object that is a List of another element type only
            // fails later, when an element is read as TbfData.
            List<TbfData> list = (List<TbfData>)db.loadSuffix(nick, suffix, null, 0);
            tableModel.setList(list);
            // A null or empty list shows both counts as 0, and the model reports zero rows for
            // null.
            if ((list == null) || (list.isEmpty())) {
                labelMcCount.setText("0");
                labelMpCount.setText("0");
            } else {
                int mcCount = 0;
                int mpCount = 0;
                // Any record that is not MC counts as MP, so the two totals always add up to the
                // list size; flags MC, MP, MC give "2" and "1".
                for (TbfData data : list) {
                    if (data.isMc()) mcCount++;
                    else mpCount++;
                }
                labelMcCount.setText(Integer.toString(mcCount));
                labelMpCount.setText(Integer.toString(mpCount));
            }
        }
        // Fired on both the found and the not-found path so the table always drops rows from the
        // previous call.
        tableModel.fireTableDataChanged();
    }

    /**
     * Read-only model over the list that updateForm hands it; rows follow the list order.
     */
    private class TbfTableModel extends AbstractTableModel {

        private String[] columnNames = new String[] {Keys.get2("Valor TBF"), Keys.get("Tipo")};
        private List<TbfData> list;

        private void setList(List<TbfData> list) {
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
            return (columnIndex == 0) ? Double.class : String.class;
        }

        @Override
        public String getColumnName(final int column) {
            return columnNames[column];
        }

        @Override
        public Object getValueAt(final int rowIndex, final int columnIndex) {
            // JTable only asks for rows below getRowCount, which is 0 while the list is null, so
            // the list is non-null here.
            final TbfData data = list.get(rowIndex);
            final String strType = data.isMc() ? Keys.getTypeCode("MC") : Keys.getTypeCode("MP");
            // Column 0 gives the raw TBF value for the Double renderer; any other column gives the
            // type code text.
            return (columnIndex == 0) ?
                data.getTbf() :
                strType;
        }

    }

    //<editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // A horizontal BoxLayout holding the single vertical box that initValues adds.
        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }    
    //</editor-fold>

}
