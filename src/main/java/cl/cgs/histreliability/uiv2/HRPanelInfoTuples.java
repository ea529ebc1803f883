/*
 * Shows the stored stop tuples of a subsystem, kept under its nickname and the suffix "hrtuples".
 * It displays how many are MC, MP and type 'X' (labelled DDL), and a five-column table of start,
 * end, type, duration and gap since the previous tuple. Each updateForm call clears every label
 * and the model's list, reloads, counts and fires a full data-changed event. Unlike the count-only
 * panels, the list reaches the model only when it has at least one tuple. The model formats every
 * cell as text when it is read.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.calculators.reliability.HRTuple;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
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
import javax.swing.table.AbstractTableModel;

public class HRPanelInfoTuples extends JPanel {

    private Window window;
    private HRContext context;
    private JLabel labelMessage;
    private JLabel labelMcCount;
    private JLabel labelMpCount;
    private JLabel labelDdlCount;
    private DetentionTableModel tableModel;

    /**
     * updateForm uses the labels and model built by initValues, so it is only usable once
     * construction completes.
     */
    public HRPanelInfoTuples(final Window window, final HRContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initValues();
    }

    private void initValues() {
        final Chain chain = context.getChain();
        final Subsystem root = chain.getRootSubsystem();
        // Message
        labelMessage = new JLabel("");
        final JPanel panelMessage = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelMessage.add(new JLabel(Keys.get("Registro")));
        panelMessage.add(new JLabel(":"));
        panelMessage.add(labelMessage);
        // MC Count
        labelMcCount = new JLabel("");
        final JPanel panelMcCount = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelMcCount.add(new JLabel(Keys.get("Total") + " " + Keys.getTypeCode("MC")));
        panelMcCount.add(new JLabel(":"));
        panelMcCount.add(labelMcCount);
        // MP Count
        labelMpCount = new JLabel("");
        final JPanel panelMpCount = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelMpCount.add(new JLabel(Keys.get("Total") + " " + Keys.getTypeCode("MP")));
        panelMpCount.add(new JLabel(":"));
        panelMpCount.add(labelMpCount);
        // DDL Count
        labelDdlCount = new JLabel("");
        final JPanel panelDdlCount = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panelDdlCount.add(new JLabel(Keys.get("Total") + " " + Keys.getTypeCode("DDL")));
        panelDdlCount.add(new JLabel(":"));
        panelDdlCount.add(labelDdlCount);
        // Detentions
        final JPanel panelDetentions = new JPanel(new BorderLayout());
        tableModel = new DetentionTableModel();
        final JTable table = new JTable();
        table.setModel(tableModel);
        panelDetentions.add(new JScrollPane(table));
        // TableUtilities adds its default table actions to the stops table.
        TableUtilities.setDefaultActions(table);
        Box box = Box.createVerticalBox();
        box.add(panelMessage);
        box.add(panelMcCount);
        box.add(panelMpCount);
        box.add(panelDdlCount);
        box.add(panelDetentions);
        this.add(box);
    }

    public void updateForm(Subsystem ss) {
        // Resetting first means a null subsystem or a missing record leaves "not found", blank
        // totals and no rows.
        labelMessage.setText(Keys.get2("No encontrado"));
        labelMcCount.setText("");
        labelMpCount.setText("");
        labelDdlCount.setText("");
        tableModel.setList(null);
        if (ss == null) {
            tableModel.fireTableDataChanged();
            return;
        }
        final HRContextDb db = context.getDb();
        String nick = ss.getNickname();
        String suffix = "hrtuples";
        if (db.containsSuffix(nick, suffix, 0)) {
            labelMessage.setText(Keys.get2("Encontrado"));
            // Unchecked cast; a list of other elements fails only when an element is read as
            // HRTuple.
            List<HRTuple> list = (List<HRTuple>)db.loadSuffix(nick, suffix, null, 0);
            // For a null or empty list all totals show 0 and the model keeps its null list, so the
            // table has no rows.
            if ((list == null) || (list.isEmpty())) {
                labelMcCount.setText("0");
                labelMpCount.setText("0");
                labelDdlCount.setText("0");
            } else {
                // The three totals need not add up to the list size: the checks are exclusive and
                // in order, so a tuple counts at most once, and one matching none of them counts
                // nowhere.
                int mcCount = 0;
                int mpCount = 0;
                int ddlCount = 0;
                for (HRTuple data : list) {
                    // An MC stop adds to the MC total, an MP stop to MP and type 'X' to DDL.
                    if (data.isMc()) {
                        mcCount++;
                    } else if (data.isMp()) {
                        mpCount++;
                    } else if (data.getType() == 'X') {
                        ddlCount++;
                    }
                }
                labelMcCount.setText(Integer.toString(mcCount));
                labelMpCount.setText(Integer.toString(mpCount));
                labelDdlCount.setText(Integer.toString(ddlCount));
                // The list is handed over only after counting and only in this non-empty branch.
                tableModel.setList(list);
            }
        }
        tableModel.fireTableDataChanged();
    }

    private class DetentionTableModel extends AbstractTableModel {

        /**
         * Five headers that must stay in step with cases 0 to 4 of the switch in getValueAt.
         */
        private String[] columnNames = new String[] {
            Keys.get("Inicio"), Keys.get("Fin"), Keys.get("Tipo"), Keys.get("Duracion") + " [h]",
            "TBX [h]"};
        private List<HRTuple> list;

        private void setList(List<HRTuple> list) {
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
            // Every column reports Object, so JTable uses its default renderer on the preformatted
            // strings.
            return Object.class;
        }

        @Override
        public String getColumnName(final int column) {
            return columnNames[column];
        }

        @Override
        public Object getValueAt(final int rowIndex, final int columnIndex) {
            final HRTuple data = list.get(rowIndex);
            // Start and end are converted with RmesDateManager.toDate and then formatted with the
            // shared DateFormatRmes instance.
            final String strFrom = DateFormatRmes.getInstance().format(RmesDateManager.toDate(data.getFrom()));
            final String strTo = DateFormatRmes.getInstance().format(RmesDateManager.toDate(data.getTo()));
            // Type 'X' shows the detention text; any other tuple shows the type code looked up by
            // its failure type's enum name.
            final String strType = (data.getType() == 'X') ? Keys.get("Detencion") :
                                   Keys.getTypeCode(data.getFailureType().name());
            final String strDur = RmesNumberFormat.format(data.getDurInHours());
            // Time since the end of the previous tuple
            Double tbx = null;
            int prevIndex = rowIndex - 1;
            // The first row has no predecessor, so its TBX cell is empty. Otherwise, if the row
            // above ends at 7200 and this one starts at 10800, the difference 3600 is passed to
            // secsToHours. The gap uses list order, so it is negative when a tuple starts before
            // the previous one ends.
            if (prevIndex >= 0) {
                HRTuple prev = list.get(prevIndex);
                tbx = DurationUtil.secsToHours(data.getFrom() - prev.getTo());
            }
            final String strTbx = (tbx != null) ? RmesNumberFormat.format(tbx.doubleValue()) : "";
            switch (columnIndex) {
                case 0:
                    return strFrom;
                case 1:
                    return strTo;
                case 2:
                    return strType;
                case 3:
                    return strDur;
                case 4:
                    return strTbx;
                default:
                    // getColumnCount returns 5, so JTable never asks for another index; a direct
                    // call with one throws.
                    throw new RuntimeException("Columna no soportada: " + columnIndex);
            }
        }

    }

    //<editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // A horizontal BoxLayout that holds the one vertical box added by initValues.
        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }    
    //</editor-fold>

}
