/*
 * Shows a split panel with an estimator table (name plus an "r2" column) on the left and a
 * record/information header above a tabbed area on the right. updateForm loads the
 * estimator-to-bean map for a subsystem from the context's database, asks it for the best
 * estimation (drawn bold), and keeps the row selection. A mouse click or a released space key then
 * calls updateView, which fills the labels and fires an "UPDATE_VIEW" property change carrying the
 * selected data and subsystem. When the context reports version 1, a popup menu adds the selected
 * fit's Weibull parameters to the comparative view.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.histreliability.uiv2.compare.HRContextCompareException;
import cl.cgs.histreliability.uiv2.compare.HRPanelCompareBean;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class HRPanelFitterViewTbf extends JPanel {

    private Window window;
    private HRContext context;
    /**
     * Estimator keys in table row order. The same array backs the table model, so a model row
     * index maps directly to an entry here.
     */
    private HREstimatorKey[] values;
    private HRPanelFitterDistributionTableModel tableModelDistName;
    /**
     * Null until updateForm receives a subsystem. While it is null, updateView and the comparative
     * action do nothing.
     */
    private Subsystem selectedSubsystem = null;
    /**
     * Bean that the database picked as the best estimation on the last updateForm with a
     * subsystem; its row is drawn bold. It keeps its previous value when updateForm receives null.
     */
    private HRDataBean best = null;

    /**
     * Creates new form HRPanelFitterViewTbf
     */
    public HRPanelFitterViewTbf(Window window, HRContext context, HREstimatorKey[] values) {
        this.window = window;
        this.context = context;
        this.values = values;

        // Order matters: the generated components must exist before the labels are localized and
        // before initValues swaps in the real table model.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelRecordKey.setText(Keys.get("Registro"));
        labelInfoKey.setText(Keys.get("Informacion"));
    }

    private void initValues() {
        labelRecordValue.setText("");
        labelInfoValue.setText("");

        // Replaces the four-column placeholder model from initComponents. The renderer is
        // registered for Object.class, which the model reports for every column, so it draws all
        // cells.
        tableModelDistName = new HRPanelFitterDistributionTableModel("r2", values);
        tableDistName.setModel(tableModelDistName);
        tableDistName.setDefaultRenderer(Object.class, new TableCellRenderer(tableDistName));
        tableDistName.getColumnModel().getColumn(0).setPreferredWidth(250);

        // Clicking a row, or releasing space while the table has focus, refreshes the right-hand
        // labels for whichever row is selected after the event.
        tableDistName.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                HRPanelFitterViewTbf.this.updateView(HRPanelFitterViewTbf.this.getSelectedEstimator());
            }
        });

        tableDistName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                int code = e.getKeyCode();
                if (code == KeyEvent.VK_SPACE) {
                    HRPanelFitterViewTbf.this.updateView(HRPanelFitterViewTbf.this.getSelectedEstimator());
                }
            }
        });

        // The comparative-view popup is only installed when the context version is 1.
        if (context.getVersion() == 1) {
            JPopupMenu popup = new JPopupMenu();
            popup.add(new SendToComparativeViewAction());
            getTableDistName().setComponentPopupMenu(popup);
        }
    }

    public JTabbedPane getTabbed() {
        return tabbed;
    }

    public void updateForm(Subsystem ss) {
        this.selectedSubsystem = ss;
        labelInfoValue.setText("");
        // With no subsystem, the model gets a fresh empty map, so every row shows -1 in the second
        // column and the record label asks for a selection.
        if (selectedSubsystem == null) {
            labelRecordValue.setText(Keys.get2("Seleccione un subsistema"));
            labelInfoValue.setText("");
            tableModelDistName.setMap(new HashMap<HREstimatorKey, HRDataBean>());
            tableModelDistName.fireTableDataChanged();
            return;
        }

        HRContextDb db = context.getDb();
        Map<HREstimatorKey, HRDataBean> mapEstimatorToBean = db.loadEstimationMap(selectedSubsystem, values);
        best = db.getBestEstimation(mapEstimatorToBean, values);

        // The view selection is saved first because a full table data change clears JTable's
        // selection. The row count is fixed by values, so restoring the same index stays in range.
        int vrow = tableDistName.getSelectedRow();

        tableModelDistName.setMap(mapEstimatorToBean);
        tableModelDistName.fireTableDataChanged();

        if (vrow != -1) {
            tableDistName.setRowSelectionInterval(vrow, vrow);
        }
        // With nothing selected, updateView returns early, so the record label keeps its previous
        // text while the info label was already cleared above.
        HREstimatorKey estimator = getSelectedEstimator();
        updateView(estimator);
    }

    public HREstimatorKey getSelectedEstimator() {
        HREstimatorKey estimator = null;
        int selectedRow = tableDistName.getSelectedRow();
        if (selectedRow != -1) {
            // The view row is converted to a model row before indexing values.
            int mrow = tableDistName.convertRowIndexToModel(selectedRow);
            estimator = values[mrow];
        }

        return estimator;
    }

    public void updateView(HREstimatorKey estimator) {
        // Returns without touching the labels when no subsystem is loaded, nothing is selected, or
        // the current map has no bean for the estimator.
        if (selectedSubsystem == null) {
            return;
        }

        if (estimator == null) {
            return;
        }
        Map<HREstimatorKey, HRDataBean> map = tableModelDistName.getMap();
        HRDataBean bean = map.get(estimator);
        if (bean == null) {
            return;
        }
        Boolean contains = bean.isContains();
        // A null containment flag counts as not found.
        String record = (contains != null && contains) ? Keys.get2("Encontrado") : Keys.get2("No encontrado");
        labelRecordValue.setText(record);
        HRSubsystemDataInterface data = bean.getData();
        labelInfoValue.setText((data != null) ? data.getMessage() : "");

        // With a null old value the event is never suppressed as unchanged. Listeners receive the
        // array {data, subsystem}, where data may be null.
        firePropertyChange("UPDATE_VIEW", null, new Object[]{data, selectedSubsystem});
    }

    /**
     * Draws every cell of the estimator table: the best estimation's row in bold, Double values
     * with two decimals right-aligned, and everything else left-aligned.
     */
    private class TableCellRenderer extends DefaultTableCellRenderer {

        private Font font, fontBold;

        private TableCellRenderer(JTable table) {
            this.font = table.getFont();
            this.fontBold = table.getFont().deriveFont(Font.BOLD);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // The best row is matched by reference identity between the best bean's estimator key
            // and the key for this row.
            HREstimatorKey estimator = values[row];
            if ((best != null) && (best.getEstimatorKey() == estimator)) {
                label.setFont(fontBold);
            } else {
                label.setFont(font);
            }

            // Alignment is reset on each call because one renderer component is reused for all
            // cells. The Integer -1 for missing data is not a Double, so it stays unformatted and
            // left-aligned.
            label.setHorizontalAlignment(SwingConstants.LEFT);
            if (value instanceof Double) {
                label.setText(RmesNumberFormat.format(2, ((Double) value).doubleValue()));
                label.setHorizontalAlignment(SwingConstants.RIGHT);
            }

            return label;
        }
    }

    public HRPanelFitterDistributionTableModel getTableModelDistName() {
        return tableModelDistName;
    }

    public JTable getTableDistName() {
        return tableDistName;
    }

    /**
     * Popup action that sends the selected estimator's fit to the comparative view as a bean of
     * subsystem name, interval text and the Weibull parameters the context derives from the fitted
     * distribution.
     */
    private class SendToComparativeViewAction extends AbstractAction {

        public SendToComparativeViewAction() {
            putValue(NAME, "Agregar a Vista Comparativa");
        }

        public void actionPerformed(ActionEvent e) {
            int vrow = HRPanelFitterViewTbf.this.getTableDistName().getSelectedRow();
            if (vrow == -1) {
                return;
            }
            int mrow = HRPanelFitterViewTbf.this.getTableDistName().convertRowIndexToModel(vrow);

            HRDataBean dataBean = HRPanelFitterViewTbf.this.getTableModelDistName().getDataBean(mrow);
            // Does nothing when no row is selected, the row has no bean or data, or no subsystem
            // is loaded.
            if (dataBean == null || dataBean.getData() == null) {
                return;
            }

            if (selectedSubsystem == null) {
                return;
            }

            IContinuousDistribution dist = dataBean.getData().getDistribution();
            String ssName = selectedSubsystem.getName();
            String ssIntv = context.getIntervalDoneAsString();
            double[] params = context.getWeibullParameters(dist);
            HRPanelCompareBean bean = new HRPanelCompareBean(ssName, ssIntv, params);

            // If adding throws HRContextCompareException, the reliability update is not fired and
            // the message is shown as a warning.
            try {
                context.getContextCompare().addReliabilityBean(bean);
                context.getContextCompare().fireUpdateReliability();
            } catch (HRContextCompareException ex) {
                Utilities.showWarn(null, ex.getMessage());
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new JSplitPane();
        panelLeft = new JPanel();
        scrollTable = new JScrollPane();
        tableDistName = new JTable();
        panelRight = new JPanel();
        panelInfo = new JPanel();
        jPanel1 = new JPanel();
        labelRecordKey = new JLabel();
        jLabel2 = new JLabel();
        labelRecordValue = new JLabel();
        jPanel2 = new JPanel();
        labelInfoKey = new JLabel();
        jLabel3 = new JLabel();
        labelInfoValue = new JLabel();
        tabbed = new JTabbedPane();

        setLayout(new BorderLayout());

        // The left pane, which holds the table, starts 200 pixels wide.
        split.setDividerLocation(200);

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));

        // Placeholder model; initValues replaces it with the distribution table model.
        tableDistName.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollTable.setViewportView(tableDistName);

        panelLeft.add(scrollTable);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BorderLayout());

        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.PAGE_AXIS));

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelRecordKey.setText("<Registro>");
        jPanel1.add(labelRecordKey);

        jLabel2.setText(":");
        jPanel1.add(jLabel2);

        labelRecordValue.setText("<record>");
        jPanel1.add(labelRecordValue);

        panelInfo.add(jPanel1);

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelInfoKey.setText("<Informacion>");
        jPanel2.add(labelInfoKey);

        jLabel3.setText(":");
        jPanel2.add(jLabel3);

        labelInfoValue.setText("<info>");
        labelInfoValue.setMinimumSize(new Dimension(10, 15));
        jPanel2.add(labelInfoValue);

        panelInfo.add(jPanel2);

        panelRight.add(panelInfo, BorderLayout.NORTH);
        // The tabbed pane fills the rest of the right side and is reached by callers through
        // getTabbed.
        panelRight.add(tabbed, BorderLayout.CENTER);

        split.setRightComponent(panelRight);

        add(split, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel labelInfoKey;
    private JLabel labelInfoValue;
    private JLabel labelRecordKey;
    private JLabel labelRecordValue;
    private JPanel panelInfo;
    private JPanel panelLeft;
    private JPanel panelRight;
    private JScrollPane scrollTable;
    private JSplitPane split;
    private JTabbedPane tabbed;
    private JTable tableDistName;
    // End of variables declaration//GEN-END:variables
}
