/*
 * A modal dialog that lists, for every subsystem in the context, one row per time-between-failure
 * estimator key, and lets the user pick one row to compare. The constructor builds the widgets,
 * sets button texts, then loads each subsystem's estimations from the context database into Row
 * objects held by the table model. showMe blocks until okAction accepts a row or the close button
 * disposes the dialog. The caller then reads isOk and getBean, the two pieces of state those
 * handlers write.
 */
package cl.cgs.histreliability.uiv2.compare;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.histreliability.uiv2.HRDataBean;
import cl.cgs.histreliability.uiv2.HREstimatorKey;
import cl.cgs.histreliability.uiv2.HREstimatorKeyTbf;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableRowSorter;

public class HRPanelCompareReliabilitySelectDialog extends javax.swing.JDialog {

    private final java.awt.Window window;
    private final HRContext context;
    /**
     * Holds the rows in model order; okAction maps the selected view index back into this list, so
     * it must be the model set on the table.
     */
    private TableModel tableModel;
    /**
     * Becomes true only in okAction after a row passes validation, and is reset to false by the
     * close button; the window close box leaves it at its last value.
     */
    private boolean ok = false;
    /**
     * Assigned in okAction before the beta check, so after a rejected selection it can reference
     * that rejected row's bean while ok stays false.
     */
    private HRPanelCompareBean bean = null;

    public HRPanelCompareReliabilitySelectDialog(
            Window window,
            HRContext context) {
        // APPLICATION_MODAL makes setVisible(true) in showMe block the caller until dispose is
        // called.
        super(window, Keys.Seleccionar, Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        // initComponents must run first because initI18NResources and initValues dereference the
        // widgets it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.get("Aceptar"));
        buttonClose.setText(Keys.get("Cerrar"));

    }

    private void initValues() {
        // Clears the "<error>" placeholder that initComponents puts in the label.
        this.labelErrorMessage.setText("");
        this.labelErrorMessage.setForeground(Color.RED);
        HRContextDb db = this.context.getDb();
        List<Subsystem> ssList = this.context.getSsList();
        // Every subsystem gets one row per constant here, in both branches below, so 3 subsystems
        // and 4 keys yield 12 rows.
        HREstimatorKeyTbf[] keys = HREstimatorKeyTbf.values();
        String strInterval = "";
        // One interval string is shared by all rows; it stays empty when the database returns no
        // finished interval.
        IInterval intv = db.loadIntervalDone();
        if (intv != null) {
            DateFormatRmes df = DateFormatRmes.getInstance();
            String fromStr = df.format(intv.getFromAsDate());
            String toStr = df.format(intv.getToAsDate());
            strInterval = fromStr + " - " + toStr;
        }

        List<Row> rows = new ArrayList<>();
        for (Subsystem ss : ssList) {
            // Each map value is dereferenced with getData() without a null check, so the map is
            // expected to hold an entry for every key passed in.
            Map<HREstimatorKey, HRDataBean> map = db.loadEstimationMap(ss, keys);
            HRDataBean hrbean;
            // Only the estimator key of the best estimation is used, to flag the matching row
            // below.
            hrbean = this.context.getDb().loadBestEstimation(ss, keys);
            HREstimatorKey bestEstimatorKey = hrbean.getEstimatorKey();
            for (HREstimatorKeyTbf key : keys) {
                hrbean = map.get(key);
                HRSubsystemDataInterface hrbeandata = hrbean.getData();
                // Null data means no estimate exists for this key; the else branch still adds a
                // row, with p-value 0 and not marked best.
                if (hrbeandata != null) {
                    IContinuousDistribution dist = hrbeandata.getDistribution();
                    // These stay 0 when the distribution is neither Weibull type, so such a row
                    // ends up with beta 0 and okAction rejects it.
                    double alpha = 0;
                    double beta = 0;
                    double gamma = 0;

                    if (dist instanceof RmesWeibull) {
                        RmesWeibull w = (RmesWeibull) dist;
                        alpha = w.getAlpha();
                        beta = w.getBeta();
                    } else if (dist instanceof RmesWeibull3P) {
                        RmesWeibull3P w = (RmesWeibull3P) dist;
                        alpha = w.getAlpha();
                        beta = w.getBeta();
                        gamma = w.getGamma();
                    }
                    // This local shadows the dialog's bean field; the field is only set in
                    // okAction.
                    HRPanelCompareBean bean = new HRPanelCompareBean();
                    bean.setSubsystem(ss.getName());
                    bean.setInterval(strInterval);
                    bean.setAlpha(alpha);
                    bean.setBeta(beta);
                    bean.setGamma(gamma);
                    Row row = new Row();
                    row.setBean(bean);
                    row.setEstimator(key);
                    // The value shown in the p-value column is the data's getEstadistico result.
                    row.setPvalue(hrbean.getData().getEstadistico());
                    // Enum constants are singletons, so reference equality is true only for the
                    // constant that was the best estimation's key.
                    row.setBestEstimator(key == bestEstimatorKey);
                    rows.add(row);
                } else {
                    Row row = new Row();
                    // Only subsystem and interval are supplied; the distribution parameters keep
                    // whatever the two-argument constructor leaves.
                    row.setBean(new HRPanelCompareBean(ss.getName(), strInterval));
                    row.setEstimator(key);
                    row.setPvalue(0d);
                    row.setBestEstimator(false);
                    rows.add(row);
                }
            }
        }
        tableModel = new TableModel(rows);
        table.setModel(tableModel);
        // Column 4 is declared Double.class, so this renderer formats every p-value with two
        // decimals and right-aligns it.
        table.setDefaultRenderer(Double.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(
                    JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
                JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                Double dblValue = (Double) value;
                String strValue = dblValue != null ? RmesNumberFormat.format(2, dblValue) : "";
                label.setText(strValue);
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                return label;
            }
        });

        // Replaces JTable's default check-box rendering of the Boolean column 5 with the text
        // Keys.Si or Keys.No.
        table.setDefaultRenderer(Boolean.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(
                    JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
                JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                Boolean boolValue = (Boolean) value;
                String strValue = boolValue != null ? boolValue ? Keys.Si : Keys.No : "";
                label.setText(strValue);
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                return label;
            }
        });

        // Indices follow the colNames order: subsystem, interval, distribution, estimator,
        // p-value, best.
        table.getColumnModel().getColumn(0).setPreferredWidth(100);
        table.getColumnModel().getColumn(1).setPreferredWidth(250);
        table.getColumnModel().getColumn(2).setPreferredWidth(250);
        table.getColumnModel().getColumn(3).setPreferredWidth(100);
        table.getColumnModel().getColumn(4).setPreferredWidth(70);
        table.getColumnModel().getColumn(5).setPreferredWidth(70);


        // The sorter reorders only the view, which is why okAction converts the selected index;
        // the search panel receives the same sorter.
        TableRowSorter sorter = new TableRowSorter(tableModel);
        table.setRowSorter(sorter);
        RmesPanelSearch panelSearch = new RmesPanelSearch(sorter);
        panelSearchArea.add(panelSearch);

        // A left double-click on a row behaves exactly like pressing the OK button.
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    okAction();
                }
            }
        });
    }

    public void updateForm() {
    }

    /**
     * Centered on screen because the location is relative to null; the call returns only after the
     * dialog is disposed.
     */
    public void showMe() {
        this.setSize(900, 400);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public HRPanelCompareBean getBean() {
        return bean;
    }

    /**
     * One table line: the bean carries subsystem, interval and distribution parameters, while
     * estimator, p-value and best flag describe the specific estimate.
     */
    private class Row {

        private HRPanelCompareBean bean;
        private HREstimatorKeyTbf estimator;
        private double pvalue;
        private boolean bestEstimator;

        public Row() {
        }

        public HRPanelCompareBean getBean() {
            return bean;
        }

        public void setBean(HRPanelCompareBean bean) {
            this.bean = bean;
        }

        public HREstimatorKeyTbf getEstimator() {
            return estimator;
        }

        public void setEstimator(HREstimatorKeyTbf estimator) {
            this.estimator = estimator;
        }

        public double getPvalue() {
            return pvalue;
        }

        public void setPvalue(double pvalue) {
            this.pvalue = pvalue;
        }

        public boolean isBestEstimator() {
            return bestEstimator;
        }

        public void setBestEstimator(boolean bestEstimator) {
            this.bestEstimator = bestEstimator;
        }
    }

    /**
     * Read-only six-column model; AbstractTableModel's isCellEditable is not overridden, so no
     * cell can be edited.
     */
    private class TableModel extends AbstractTableModel {

        /**
         * Column headers are fixed literals, unlike the button texts, which go through Keys.
         */
        private String[] colNames = {
            "Subsistema",
            "Intervalo",
            "Distribucion",
            "Estimador",
            "p-value",
            "Mejor Estimacion"
        };

        private List<Row> rows;

        public TableModel(List<Row> rows) {
            this.rows = rows;
        }

        public List<Row> getRows() {
            return rows;
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }

        @Override
        public int getRowCount() {
            return rows.size();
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
        public Class<?> getColumnClass(int column) {
            // These classes choose the Double and Boolean renderers installed in initValues; all
            // other columns use the String renderer.
            switch (column) {
                case 4:
                    return Double.class;
                case 5:
                    return Boolean.class;
                default:
                    return String.class;
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Row row = rows.get(rowIndex);
            HRPanelCompareBean bean = row.getBean();
            switch (columnIndex) {
                case 0:
                    return bean.getSubsystem();
                case 1:
                    return bean.getInterval();
                case 2:
                    return bean.getDistribution();
                case 3:
                    // Shows the enum constant's raw name.
                    return row.getEstimator().name();
                case 4:
                    return row.getPvalue();
                case 5:
                    return row.isBestEstimator();
                default:
                    return "";
            }
        }
    }

    private void okAction() {
        // getSelectedRow returns a view index, or -1 when nothing is selected, in which case the
        // dialog stays open with a message.
        int vrow = table.getSelectedRow();
        if (vrow == -1) {
            this.labelErrorMessage.setText(Keys.Seleccione_al_menos_un_elemento_de_la_tabla);
            return;
        }
        // Needed because sorting or filtering through the search panel makes view and model
        // indices differ.
        int mrow = table.convertRowIndexToModel(vrow);
        Row row = this.tableModel.getRows().get(mrow);
        bean = row.getBean();
        // rows without an estimated Weibull distribution keep beta at 0
        if (bean.getBeta() == 0) {
            this.labelErrorMessage.setText(Keys.get("Elemento_seleccionado_no_valido"));
            return;
        }

        // The only place ok becomes true; dispose then releases the blocked showMe call.
        ok = true;
        dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel4 = new javax.swing.JLabel();
        panelContentArea = new javax.swing.JPanel();
        panelCenter = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelSearchArea = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        labelErrorMessage = new javax.swing.JLabel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        jLabel4.setText("jLabel4");

        // Closing from the title bar disposes the dialog without passing through either button
        // handler.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelContentArea.setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initValues replaces it with the TableModel before the dialog is
        // shown.
        table.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(table);

        panelCenter.add(scroll, java.awt.BorderLayout.CENTER);

        panelSearchArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelCenter.add(panelSearchArea, java.awt.BorderLayout.SOUTH);

        panelContentArea.add(panelCenter, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelContentArea, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        labelErrorMessage.setText("<error>");
        panelButtonsLeft.add(labelErrorMessage);

        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonClose);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog to its content, but showMe later overrides this with a fixed 900 by 400
        // size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        okAction();
    }//GEN-LAST:event_buttonOkActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Explicitly cleared so a cancelled dialog never reports success.
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel labelErrorMessage;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsLeft;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelContentArea;
    private javax.swing.JPanel panelSearchArea;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
