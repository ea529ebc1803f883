/*
 * Shows the resume section of the multiple KPI report: one table per subsystem-list node, stacked
 * in a scrolling column above an observations text area. The panel subscribes itself to its model
 * through setModel, and updateForm rebuilds every table from the model's output, so setModel must
 * come before any update. Each table has an accumulated row followed by one row per interval, and
 * one column per selected KPI plus the optional MTBF, MTTR, MTBS and MTTS columns. getTable
 * exposes the tables built by the latest updateForm, by position.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.resume;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportMultipleResumePanel extends KpiClusterReportMultipleModulePanelAbstract {

    private final Window window;
    private final KpiClusterContext context;
    private final IIndicator[] kpis;
    private KpiClusterReportMultipleResumeModel model;
    /**
     * Filled by updateForm with one table per node, in the order of the model's node list; it is
     * null until the first update, so getTable fails before then.
     */
    private JTable[] tables;

    public KpiClusterReportMultipleResumePanel(Window window, KpiClusterContext context, IIndicator[] kpis) {
        this.window = window;
        this.context = context;
        this.kpis = kpis;
        // initComponents must run first, because initValues works on panelBottom and textareaObs,
        // which it creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        // Fills the empty titled border that initComponents gave the bottom panel with the
        // observations title.
        Utilities.setTitledBorderText(panelBottom, Keys.Observaciones + " " + Keys.Resumen);
        textareaObs.setLineWrap(true);
        // Installing the LimitedCharacterRow document replaces the text area's default document,
        // so its rules govern all typed or pasted observation text.
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    public void setModel(KpiClusterReportMultipleResumeModel model) {
        this.model = model;
        // updateForm reads this model field, so it fails if it is called before setModel.
        this.model.getNotifier().addListener(this);
    }

    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }

    @Override
    public void updateForm() {
        // All three come from the model's output, so updateForm assumes the model has already
        // produced it.
        List<KpiClusterLosNode> losNodes = model.getOutput().getLosNodes();
        IInterval acumInterval = model.getOutput().getContext().getData().getAcumInterval();
        List<IInterval> intervalList = model.getOutput().getContext().getData().getIntervalList();
        // One column list is built per update and shared by every node's table, so all tables have
        // identical columns.
        List<TableColumn> columns = new ArrayList<TableColumn>();

        for (IIndicator kpi : kpis) {
            // Selected KPIs use the Double02 class, which picks the second renderer set below; the
            // optional time indicators use Double and the first renderer.
            columns.add(new TableColumn(kpi, Double02.class));
        }

        // The four optional columns follow the selected KPIs in this fixed order; for example, two
        // KPIs with MTBF and MTTS on give the columns interval, KPI1, KPI2, MTBF, MTTS.
        if (model.getInput().hasMTBF()) {
            columns.add(new TableColumn(context.getKpis().getMtbf(), Double.class));
        }
        if (model.getInput().hasMTTR()) {
            columns.add(new TableColumn(context.getKpis().getMttr(), Double.class));
        }
        if (model.getInput().hasMTBS()) {
            columns.add(new TableColumn(context.getKpis().getMtbs(), Double.class));
        }
        if (model.getInput().hasMTTS()) {
            columns.add(new TableColumn(context.getKpis().getMtts(), Double.class));
        }

        // Old labels and tables are dropped before rebuilding, so repeated updates do not stack
        // duplicates; the tables array is replaced as well.
        panelCenter.removeAll();
        int n = losNodes.size();
        tables = new JTable[n];

        for (int i = 0; i < n; i++) {
            KpiClusterLosNode losNode = losNodes.get(i);
            tables[i] = new JTable(new ResumeTableModel(losNode, acumInterval, intervalList, columns));
            // Renderers are chosen by column class: every value cell returns a Double, but
            // getColumnClass reports Double02 for KPI columns, so those cells get the
            // DoubleRmesConverter(true) renderer.
            tables[i].setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
            tables[i].setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(true), SwingConstants.RIGHT));
            TableUtilities.setDefaultActions(tables[i]);
            // Column 0 holds the interval names, so it gets the widest preferred width.
            tables[i].getColumnModel().getColumn(0).setPreferredWidth(250);

            JPanel panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
            // The maximum height of 200 keeps BoxLayout from stretching one block to fill spare
            // space, so each node's block keeps the same height while its width may grow.
            panel.setMaximumSize(new Dimension(2000, 200));
            panel.setPreferredSize(new Dimension(200, 200));
            panel.add(new JScrollPane(tables[i]));

            // The label goes above its table, giving each node a heading with its name.
            JLabel labLos = new JLabel(Keys.get("Resumen_Indicadores") + " " + losNode.getName(), JLabel.LEFT);
            panel.setBorder(new EmptyBorder(0, 0, 0, 0));

            panelCenter.add(labLos);
            panelCenter.add(panel);
        }

        panelCenter.updateUI();
    }

    @Override
    public JFreeChart getChart(int index) {
        // This section has no charts, so every index is rejected.
        throw new IllegalArgumentException("Sin chart para index: " + index);
    }

    @Override
    public JTable getTable(int index) {
        // The index follows the node order of the last updateForm; an index outside that range
        // throws ArrayIndexOutOfBoundsException.
        return tables[index];
    }

    /**
     * Read-only table model for one node; it reads values from the node's data on each request
     * rather than holding copies.
     */
    private class ResumeTableModel extends AbstractTableModel {

        private KpiClusterLosNode losNode;
        private IInterval acumInterval;
        private List<IInterval> intervalList;
        private List<TableColumn> columns;

        private ResumeTableModel(KpiClusterLosNode losNode, IInterval acumInterval, List<IInterval> intervalList, List<TableColumn> columns) {
            this.losNode = losNode;
            this.acumInterval = acumInterval;
            this.intervalList = intervalList;
            this.columns = columns;
        }

        @Override
        public int getRowCount() {
            // Row 0 is the accumulated total and each interval adds one row, so 3 intervals give 4
            // rows.
            return 1 + intervalList.size();
        }

        @Override
        public int getColumnCount() {
            // Column 0 is the interval name column, so two KPIs plus MTBF give 4 columns.
            return 1 + columns.size();
        }

        @Override
        public String getColumnName(int col) {
            if (col == 0) {
                return Keys.Intervalo;
            } else {
                return columns.get(col - 1).getColumnName();
            }
        }

        @Override
        public Class<?> getColumnClass(int col) {
            if (col == 0) {
                return String.class;
            } else {
                return columns.get(col - 1).getColumnClass();
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Row 0 reads the accumulated slot ACUM_INTV_INDEX, and any later row r reads interval
            // r - 1; for example, row 2 shows the second interval's name and data index 1.
            if (rowIndex == 0) {
                if (columnIndex == 0) {
                    //acumulado
                    return Keys.Acumulado;
                } else {

                    TableColumn column = columns.get(columnIndex - 1);
                    return column.getColumnValue(losNode, KpiClusterNodeData.ACUM_INTV_INDEX);
                }
            } else {
                //intervalo
                IInterval interval = intervalList.get(rowIndex - 1);
                if (columnIndex == 0) {
                    return interval.getName();
                } else {
                    TableColumn column = columns.get(columnIndex - 1);
                    return column.getColumnValue(losNode, rowIndex - 1);
                }

            }
        }

    }

    /**
     * Pairs one indicator with its header symbol, the cell class used to choose a renderer, and a
     * lookup of that indicator's value in a node's data.
     */
    private class TableColumn {

        private IIndicator kpi;
        private Class colClass;

        private TableColumn(IIndicator kpi, Class colClass) {
            this.kpi = kpi;
            this.colClass = colClass;
        }

        private String getColumnName() {
            return kpi.getSymbol();
        }

        /**
         * Returns a primitive double, which getValueAt boxes to Double whatever colClass says.
         */
        private double getColumnValue(KpiClusterLosNode losNode, int intvIndex) {
            return losNode.getData().getValue(kpi, intvIndex);
        }

        private Class getColumnClass() {
            return colClass;
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scroll = new javax.swing.JScrollPane();
        panelCenter = new javax.swing.JPanel();
        panelBottom = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        textareaObs = new javax.swing.JTextArea();

        // The scrolling node list takes the center of the BorderLayout, and the observation area
        // takes the bottom edge.
        setLayout(new java.awt.BorderLayout());

        // The vertical BoxLayout stacks each label and table block that updateForm adds, in order.
        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.PAGE_AXIS));
        scroll.setViewportView(panelCenter);

        add(scroll, java.awt.BorderLayout.CENTER);

        panelBottom.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        panelBottom.setLayout(new javax.swing.BoxLayout(panelBottom, javax.swing.BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        jScrollPane1.setViewportView(textareaObs);

        panelBottom.add(jScrollPane1);

        add(panelBottom, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel panelBottom;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTextArea textareaObs;
    // End of variables declaration//GEN-END:variables
}
