/*
 * Shows a maintenance mix for one node in two tabs, one by hours and one by count, each with a
 * chart panel above a one-row table, plus an observations text area below. The constructor builds
 * the Swing tree, then initValues adds chart panels, table models, renderers and localized titles.
 * After setModel registers this panel on the model's notifier, updateForm copies the model's node
 * list and per-node arrays into both chart panels and both table models. Index 0 means hours and
 * index 1 means count in the tabs, the chart panels, getChart and getTable.
 */
package cl.cgs.kpicluster.uicore.auto.single.mix;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.report.mix.KpiClusterLosMixSubChartPanel;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

import java.awt.Font;
import java.awt.Window;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;

public class KpiClusterReportSingleMixPanel extends KpiClusterReportSingleModulePanelAbstract {

    /**
     * Owner window handed to both chart panels when initValues creates them.
     */
    private final Window window;

    /**
     * Null until setModel runs; updateForm reads it, so setModel must come first.
     */
    private KpiClusterReportSingleMixModel model;
    //Charts Panels
    private KpiClusterLosMixSubChartPanel mixCharPanelHours;
    private KpiClusterLosMixSubChartPanel mixCharPanelCount;

    //TableModels
    private MixTableModel tableModelHoras;
    /**
     * Both tabs use the inner MixTableModel; they differ only in the header array and in the
     * renderer for Double02 columns.
     */
    private MixTableModel tableModelCantidad;

    /**
     * Seven headers built through Keys at construction time. Positions 0 to 6 must line up with
     * the cases in getColumnClass and getValueAt, because getColumnCount is just this array's
     * length; an extra header would reach the default branch and throw
     * RmesColumnNotSupportedRuntimeException.
     */
    private String[] colNamesHours = {
        Keys.get("Cluster"),
        Keys.get("Disponibilidad"),
        Keys.get("Horas") + " " + Keys.getTypeCode("MC"),
        Keys.get("Horas") + " " + Keys.getTypeCode("MP"),
        Keys.get("Total"),
        "% " + Keys.get("Horas") + " " + Keys.getTypeCode("MC"),
        "% " + Keys.get("Horas") + " " + Keys.getTypeCode("MP")
    };

    /**
     * Same layout as the hours headers, with Cantidad in place of Horas, so one table model class
     * serves both tabs.
     */
    private String[] colNamesCount = {
        Keys.get("Cluster"),
        Keys.get("Disponibilidad"),
        Keys.get("Cantidad") + " " + Keys.getTypeCode("MC"),
        Keys.get("Cantidad") + " " + Keys.getTypeCode("MP"),
        Keys.get("Total"),
        "% " + Keys.get("Cantidad") + " " + Keys.getTypeCode("MC"),
        "% " + Keys.get("Cantidad") + " " + Keys.getTypeCode("MP")
    };

    public KpiClusterReportSingleMixPanel(Window window) {
        this.window = window;
        // initComponents must run first: initValues sets tab titles at indexes 0 and 1 and adds to
        // panels that exist only once the generated code has built them.
        initComponents();
        initValues();
    }

    private void initValues() {
        // Replaces the placeholder tab titles set in initComponents.
        tabbedPane.setTitleAt(0, Keys.Horas);
        tabbedPane.setTitleAt(1, Keys.Cantidad);
        //Horas
        mixCharPanelHours = new KpiClusterLosMixSubChartPanel(window, 0, Keys.Horas);
        // The chart panel fills the tab's center area, above the scroll pane that holds the table.
        panelHorasAreaChart.add(mixCharPanelHours);
        tableModelHoras = new MixTableModel(colNamesHours);
        // Replaces the generated four-column placeholder model with the seven-column one.
        tableHoras.setModel(tableModelHoras);
        // Renderers are chosen by column class. Columns 1, 5 and 6 (DoublePer02) get the converter
        // built with true, and columns 2 to 4 (Double02) get the default converter.
        tableHoras.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(true), 4));
        tableHoras.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(), 4));
        TableUtilities.setDefaultActions(tableHoras);

        //Cantidad
        mixCharPanelCount = new KpiClusterLosMixSubChartPanel(window, 1, Keys.Cantidad);
        panelCantidadAreaChart.add(mixCharPanelCount);
        tableModelCantidad = new MixTableModel(colNamesCount);
        tableCantidad.setModel(tableModelCantidad);


        tableCantidad.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(true), 4));
        // Unlike the hours table, the Double02 columns here use a converter built with 0.
        tableCantidad.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(0), 4));

        Utilities.setTitledBorderText(panelSouth, Keys.Observaciones + " " + Keys.get("Mix_de_Mantencion"));
        textareaObs.setLineWrap(true);
        // Swapping the document means typed text goes through a LimitedCharacterRow built with
        // 500.
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    /**
     * Keeps the model for updateForm and registers this panel on the model's notifier.
     */
    public void setModel(KpiClusterReportSingleMixModel model) {
        this.model = model;
        this.model.getNotifier().addListener(this);
    }

    @Override
    public void updateForm() {
        // The chart titles and both tables use this single node taken from the model output.
        KpiClusterLosNode losNode = model.getOutput().getLosNode();
        //Horas
        mixCharPanelHours.setData(model.getLosNodes(), model.getDataHoras());
        // The newline puts the node name on a second title line.
        mixCharPanelHours.getChart().setTitle(Keys.get("Mix_Mantenimiento_Correctivo_y_Preventivo_por_Horas") + "\n" + losNode.getName());
        // Runs on every update, so the tick fonts are derived again each time, always at 13
        // points.
        setFontSize((CategoryPlot) mixCharPanelHours.getChart().getPlot());
        mixCharPanelHours.updateChart();
        // The node and data must be set before fireTableDataChanged, which makes the JTable read
        // the row count and cells again.
        tableModelHoras.setLosNode(losNode);
        tableModelHoras.setData(model.getDataHoras());
        tableModelHoras.fireTableDataChanged();

        //Cantidad
        mixCharPanelCount.setData(model.getLosNodes(), model.getDataCantidad());
        mixCharPanelCount.getChart().setTitle(Keys.get("Mix_Mantenimiento_Correctivo_y_Preventivo_por_Cantidad") + "\n" + losNode.getName());
        setFontSize((CategoryPlot) mixCharPanelCount.getChart().getPlot());
        mixCharPanelCount.updateChart();
        tableModelCantidad.setLosNode(losNode);
        tableModelCantidad.setData(model.getDataCantidad());
        tableModelCantidad.fireTableDataChanged();
    }

    /**
     * Index 0 returns the hours chart and 1 the count chart; any other index throws
     * IllegalArgumentException.
     */
    @Override
    public JFreeChart getChart(int index) {
        switch (index) {
            case 0:
                return mixCharPanelHours.getChart();
            case 1:
                return mixCharPanelCount.getChart();
            default:
                throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }

    /**
     * Same index rule as getChart, returning the table of that tab.
     */
    @Override
    public JTable getTable(int index) {
        switch (index) {
            case 0:
                return tableHoras;
            case 1:
                return tableCantidad;
            default:
                throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }

    /**
     * One-row table model: the row exists only once setLosNode has a non-null node, and every
     * numeric cell is read from the array the map holds for that node.
     */
    private class MixTableModel extends AbstractTableModel {

        private final String[] colNames;
        private KpiClusterLosNode losNode;
        /**
         * The same map instance the model hands to the chart panel, so chart and table show the
         * same arrays.
         */
        private Map<KpiClusterLosNode, double[]> map;

        public MixTableModel(String[] colNames) {
            this.colNames = colNames;
        }

        private void setLosNode(KpiClusterLosNode losNode) {
            this.losNode = losNode;
        }

        private void setData(Map<KpiClusterLosNode, double[]> map) {
            this.map = map;
        }

        @Override
        public int getRowCount() {
            // rowIndex is never read in getValueAt, so a single row is all this model can show.
            return losNode != null ? 1 : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return colNames[col];
        }

        @Override
        public Class<?> getColumnClass(int col) {
            // Column 0 is text, columns 1, 5 and 6 are DoublePer02, and columns 2 to 4 are
            // Double02. These classes only select the renderers registered in initValues.
            switch (col) {
                case 0:
                    return String.class;
                case 1:
                    return DoublePer02.class;
                case 2:
                    return Double02.class;
                case 3:
                    return Double02.class;
                case 4:
                    return Double02.class;
                case 5:
                    return DoublePer02.class;
                case 6:
                    return DoublePer02.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(col);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Requires the map to hold an entry for the node with at least six elements. Column c
            // from 1 to 6 reads values[c - 1], so column 4, Total, shows values[3].
            double[] values = map.get(losNode);
            switch (columnIndex) {
                case 0:
                    return losNode.getName();
                case 1:
                    return values[0];
                case 2:
                    return values[1];
                case 3:
                    return values[2];
                case 4:
                    return values[3];
                case 5:
                    return values[4];
                case 6:
                    return values[5];
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    /**
     * Derives a 13-point version of the domain axis tick font and applies that same font to both
     * axes. The callers' casts assume each chart's plot is a CategoryPlot; any other plot throws
     * ClassCastException.
     */
    private void setFontSize(CategoryPlot plot) {
        Font font = plot.getDomainAxis().getTickLabelFont();
        font = font.deriveFont(13.0f);
        plot.getDomainAxis().setTickLabelFont(font);
        plot.getRangeAxis().setTickLabelFont(font);
    }

    /**
     * Returns the text typed into the observations area, unchanged.
     */
    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        tabbedPane = new javax.swing.JTabbedPane();
        panelHorasArea = new javax.swing.JPanel();
        panelHorasAreaChart = new javax.swing.JPanel();
        panelHorasAreaTable = new javax.swing.JPanel();
        scrollHoras = new javax.swing.JScrollPane();
        tableHoras = new javax.swing.JTable();
        panelCantidadArea = new javax.swing.JPanel();
        panelCantidadAreaChart = new javax.swing.JPanel();
        panelCantidadAreaTable = new javax.swing.JPanel();
        scrollCantidad = new javax.swing.JScrollPane();
        tableCantidad = new javax.swing.JTable();
        panelSouth = new javax.swing.JPanel();
        scrollObs = new javax.swing.JScrollPane();
        textareaObs = new javax.swing.JTextArea();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        panelHorasArea.setLayout(new java.awt.BorderLayout());

        panelHorasAreaChart.setLayout(new javax.swing.BoxLayout(panelHorasAreaChart, javax.swing.BoxLayout.LINE_AXIS));
        panelHorasArea.add(panelHorasAreaChart, java.awt.BorderLayout.CENTER);

        panelHorasAreaTable.setLayout(new javax.swing.BoxLayout(panelHorasAreaTable, javax.swing.BoxLayout.LINE_AXIS));

        // In the BorderLayout south slot, the preferred height of 60 sets the table strip's height
        // and leaves the rest of the tab to the chart.
        scrollHoras.setPreferredSize(new java.awt.Dimension(453, 60));

        // Placeholder model, replaced in initValues by a MixTableModel.
        tableHoras.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollHoras.setViewportView(tableHoras);

        panelHorasAreaTable.add(scrollHoras);

        panelHorasArea.add(panelHorasAreaTable, java.awt.BorderLayout.SOUTH);

        // Placeholder title; initValues overwrites tab 0 with the localized text.
        tabbedPane.addTab("<Hours>", panelHorasArea);

        panelCantidadArea.setLayout(new java.awt.BorderLayout());

        panelCantidadAreaChart.setLayout(new javax.swing.BoxLayout(panelCantidadAreaChart, javax.swing.BoxLayout.LINE_AXIS));
        panelCantidadArea.add(panelCantidadAreaChart, java.awt.BorderLayout.CENTER);

        panelCantidadAreaTable.setLayout(new javax.swing.BoxLayout(panelCantidadAreaTable, javax.swing.BoxLayout.LINE_AXIS));

        scrollCantidad.setPreferredSize(new java.awt.Dimension(453, 60));

        tableCantidad.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollCantidad.setViewportView(tableCantidad);

        panelCantidadAreaTable.add(scrollCantidad);

        panelCantidadArea.add(panelCantidadAreaTable, java.awt.BorderLayout.SOUTH);

        tabbedPane.addTab("<Count>", panelCantidadArea);

        panelCenter.add(tabbedPane);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        // Placeholder border text; initValues passes panelSouth to Utilities.setTitledBorderText
        // with localized text.
        panelSouth.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Observaciones>"));
        panelSouth.setLayout(new javax.swing.BoxLayout(panelSouth, javax.swing.BoxLayout.LINE_AXIS));

        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        scrollObs.setViewportView(textareaObs);

        panelSouth.add(scrollObs);

        add(panelSouth, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>
    // Variables declaration
    private javax.swing.JPanel panelCantidadArea;
    private javax.swing.JPanel panelCantidadAreaChart;
    private javax.swing.JPanel panelCantidadAreaTable;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelHorasArea;
    private javax.swing.JPanel panelHorasAreaChart;
    private javax.swing.JPanel panelHorasAreaTable;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JScrollPane scrollCantidad;
    private javax.swing.JScrollPane scrollHoras;
    private javax.swing.JScrollPane scrollObs;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JTable tableCantidad;
    private javax.swing.JTable tableHoras;
    private javax.swing.JTextArea textareaObs;
    // End of variables declaration
}
