/*
 * Shows a split panel with an estimator table (name plus a "p-value" column) on the left and a
 * record/information header above a tabbed area on the right. updateForm loads the
 * estimator-to-bean map for a subsystem from the context's database, asks it for the best
 * estimation to draw in bold, and restores the row selection after the reload. A mouse click or a
 * released space key calls updateView, which fills the labels and fires an "UPDATE_VIEW" property
 * change with the selected data and subsystem.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class HRPanelFitterViewTtr extends JPanel {

    private Window window;
    private HRContext context;
    /**
     * Estimator keys in row order; the table model uses the same array, so a model row indexes it
     * directly.
     */
    private HREstimatorKey[] values;
    private HRPanelFitterDistributionTableModel tableModelDistName;
    /**
     * Null until updateForm gets a subsystem; updateView does nothing until then.
     */
    private Subsystem selectedSubsystem = null;
    /**
     * Best estimation from the last load with a subsystem; its row is bold, and a null subsystem
     * leaves it unchanged.
     */
    private HRDataBean best = null;

    /**
     * Creates new form HRPanelFitterViewTtr
     */
    public HRPanelFitterViewTtr(Window window, HRContext context, HREstimatorKey[] values) {
        this.window = window;
        this.context = context;
        this.values = values;

        // Components must be built before the labels are localized and the placeholder model is
        // replaced.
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

        // Swaps out the placeholder model; the renderer registered for Object.class covers every
        // column because the model reports Object for all of them.
        tableModelDistName = new HRPanelFitterDistributionTableModel("p-value", values);
        tableDistName.setModel(tableModelDistName);
        tableDistName.setDefaultRenderer(Object.class, new TableCellRenderer(tableDistName));
        tableDistName.getColumnModel().getColumn(0).setPreferredWidth(250);

        // After a click, or a released space key, the labels follow whichever row is then
        // selected.
        tableDistName.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                HRPanelFitterViewTtr.this.updateView(HRPanelFitterViewTtr.this.getSelectedEstimator());
            }
        });

        tableDistName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                int code = e.getKeyCode();
                if (code == KeyEvent.VK_SPACE) {
                    HRPanelFitterViewTtr.this.updateView(HRPanelFitterViewTtr.this.getSelectedEstimator());
                }
            }
        });
    }

    public JTabbedPane getTabbed() {
        return tabbed;
    }

    public void updateForm(Subsystem ss) {
        this.selectedSubsystem = ss;
        labelInfoValue.setText("");
        // An empty map makes every row show -1 in the second column, and the record label prompts
        // for a subsystem.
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

        // Saved before the data change, which clears the table's selection. The row count never
        // changes, so the saved index is still valid afterwards.
        int vrow = tableDistName.getSelectedRow();

        tableModelDistName.setMap(mapEstimatorToBean);
        tableModelDistName.fireTableDataChanged();

        if (vrow != -1) {
            tableDistName.setRowSelectionInterval(vrow, vrow);
        }
        // If no row is selected, updateView leaves the record label as it was.
        HREstimatorKey estimator = getSelectedEstimator();
        updateView(estimator);
    }

    public HREstimatorKey getSelectedEstimator() {
        HREstimatorKey estimator = null;
        int selectedRow = tableDistName.getSelectedRow();
        if (selectedRow != -1) {
            // Converts the view row to a model row before indexing values.
            int mrow = tableDistName.convertRowIndexToModel(selectedRow);
            estimator = values[mrow];
        }

        return estimator;
    }

    public void updateView(HREstimatorKey estimator) {
        // No labels change when there is no subsystem, no selected estimator, or no bean for it in
        // the current map.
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
        // A null containment flag is shown as not found.
        String record = (contains != null && contains) ? Keys.get2("Encontrado") : Keys.get2("No encontrado");
        labelRecordValue.setText(record);
        HRSubsystemDataInterface data = bean.getData();
        labelInfoValue.setText((data != null) ? data.getMessage() : "");

        // The null old value keeps the event from being dropped as unchanged; listeners receive
        // {data, subsystem}, and data may be null.
        firePropertyChange("UPDATE_VIEW", null, new Object[]{data, selectedSubsystem});
    }

    /**
     * Bolds the best estimation's row, shows Double values with two decimals right-aligned, and
     * left-aligns everything else.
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

            HREstimatorKey estimator = values[row];
            // Compares the best bean's estimator key with this row's key by reference.
            if ((best != null) && (best.getEstimatorKey() == estimator)) {
                label.setFont(fontBold);
            } else {
                label.setFont(font);
            }

            // Reset per cell since the renderer component is shared; the Integer -1 placeholder is
            // not a Double, so it stays as is, left-aligned.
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

        // The table pane starts 200 pixels wide.
        split.setDividerLocation(200);

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));

        // Four-column placeholder that initValues replaces.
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
        // The tabbed pane takes the remaining right-hand space and is exposed through getTabbed.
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
