/*
 * Builds the availability view of the single-fleet report from two JFreeChart category charts and
 * a KPI table, all refilled from the model. The constructor creates the Swing containers in
 * initComponents and then the charts, table and tabs in initValues. setModel stores the model and
 * registers the panel with the model's notifier, and it must run before updateForm, which
 * dereferences the model. updateForm reads the output's context and LOS node, rebuilds both
 * datasets and hands the node and its intervals to the table model. The charts and the table are
 * returned by index, and the typed observation through getObservacion.
 */
package cl.cgs.kpicluster.uicore.auto.single.avail;

import cl.cgs.kpicluster.uicore.auto.KpiClusterAutoUtils;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxFinalValue;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableInterval;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.DoublePer02;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Availability view: tab 0 holds the cluster chart of each KPI per interval (with goals when the
 * input asks for them) over its table, tab 1 the bar chart of the lowest accumulated
 * availabilities.
 */
public class KpiClusterReportSingleAvailPanel extends KpiClusterReportSingleModulePanelAbstract {

    /**
     * Parent window of the series, axis and options dialogs that createChartPanel adds to each
     * chart's popup menu.
     */
    private final Window window;
    /**
     * The KPI order sets the order of the fleet series and of the table rows, and kpis[0] names
     * the single series of the lowest-availability chart.
     */
    private final IIndicator[] kpis;
    /**
     * Null until setModel is called.
     */
    private KpiClusterReportSingleAvailModel model;

    /**
     * Rows are one series per KPI plus one goal series per KPI that has goals, and columns are
     * ComparableInterval keys.
     */
    private DefaultCategoryDataset fleetDataset;
    private JFreeChart fleetChart;
    /**
     * One series named after kpis[0], with one column per unit name.
     */
    private DefaultCategoryDataset topnDataset;
    private JFreeChart topnChart;
    private JTable table;
    private FleetTableModel tableModel;

    public KpiClusterReportSingleAvailPanel(Window window, IIndicator[] kpis) {
        this.window = window;
        this.kpis = kpis;
        // initValues adds tabs to tabbed, titles panelSouth and configures textareaObs, and those
        // only exist after initComponents, so the order cannot be swapped.
        initComponents();
        initValues();
    }

    private void initValues() {
        // fleet chart: one line per KPI, values are fractions shown as percentages
        CategoryAxis domainAxis = new CategoryAxis(Keys.get("Intervalos"));
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        NumberAxis rangeAxis = new NumberAxis("%");
        // Values arrive as fractions, and the percent pattern multiplies by 100, so 0.9234 is
        // shown as 92.34%.
        rangeAxis.setNumberFormatOverride(new DecimalFormat("#0.00%"));
        LineAndShapeRenderer lineRenderer = new LineAndShapeRenderer(true, true);
        // In StandardCategoryItemLabelGenerator "{2}" is the item value, so each point is labelled
        // with its own percentage.
        lineRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
        lineRenderer.setBaseItemLabelsVisible(true);
        fleetDataset = new DefaultCategoryDataset();
        fleetChart = new JFreeChart(new CategoryPlot(fleetDataset, domainAxis, rangeAxis, lineRenderer));
        fleetChart.setBackgroundPaint(Color.WHITE);

        // lowest availabilities: one bar per unit
        CategoryAxis unitAxis = new CategoryAxis(Keys.Equipo);
        unitAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        NumberAxis availAxis = new NumberAxis("%");
        availAxis.setNumberFormatOverride(new DecimalFormat("#0.00%"));
        BarRenderer barRenderer = new BarRenderer();
        barRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
        barRenderer.setBaseItemLabelsVisible(true);
        topnDataset = new DefaultCategoryDataset();
        topnChart = new JFreeChart(new CategoryPlot(topnDataset, unitAxis, availAxis, barRenderer));
        // The bar chart has one series, so a legend would add nothing.
        topnChart.removeLegend();
        topnChart.setBackgroundPaint(Color.WHITE);

        tableModel = new FleetTableModel();
        table = new JTable(tableModel);
        // Every column except the first is declared DoublePer02 by FleetTableModel, so this
        // renderer draws all the numeric cells right-aligned.
        table.setDefaultRenderer(DoublePer02.class, new LabelCellRenderer(new DoubleRmesConverter(2, true), SwingConstants.RIGHT));
        TableUtilities.setDefaultActions(table);

        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, createChartPanel(fleetChart), new JScrollPane(table));
        // A resize weight of 0.75 gives the chart three quarters of any extra height and the table
        // the rest.
        split.setResizeWeight(0.75);
        tabbed.addTab(KpiClusterAutoUtils.createAvailPlotTitle(kpis), split);
        tabbed.addTab(Keys.get("Menores_disponibilidades_en_el_periodo"), createChartPanel(topnChart));

        Utilities.setTitledBorderText(panelSouth, Keys.Observaciones + " " + Keys.Disponibilidad);
        textareaObs.setLineWrap(true);
        textareaObs.setDocument(new LimitedCharacterRow(500));
    }

    /**
     * Shared by both charts, so they get the same draw limits and the same extra popup entries.
     * Above 1920x1080 ChartPanel draws at the cap and scales the image instead of redrawing
     * larger.
     */
    private ChartPanel createChartPanel(JFreeChart chart) {
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        JPopupMenu popup = chartPanel.getPopupMenu();
        popup.add(new JSeparator());
        popup.add(new RmesChartPanelSeriesDialogAction(window, chart));
        popup.add(new RmesChartPanelAxisDialogAction(window, chart));
        popup.add(new RmesChartPanelOptionsDialogAction(window, chart));
        return chartPanel;
    }

    public void setModel(KpiClusterReportSingleAvailModel model) {
        this.model = model;
        // Registers this panel as a listener each time it is called.
        this.model.getNotifier().addListener(this);
    }

    @Override
    public void updateForm() {
        KpiClusterContext context = model.getOutput().getContext();
        KpiClusterLosNode losNode = model.getOutput().getLosNode();
        List<IInterval> intervals = context.getData().getIntervalList();

        // Cleared first so that series and intervals of a previous output do not stay in the
        // chart.
        fleetDataset.clear();
        // cis keeps the order of intervals, so index i is at once the column key and the interval
        // index passed to getValue.
        List<ComparableInterval> cis = new ArrayList<ComparableInterval>();
        for (IInterval interval : intervals) {
            cis.add(new ComparableInterval(interval));
        }
        for (IIndicator kpi : kpis) {
            String serie = KpiClusterAutoUtils.getTitle(kpi);
            // Goals are looked up only when the input flags goals for this KPI, and otherwise stay
            // null and no goal series is drawn.
            List<KpiClusterGoalsAuxFinalValue> goals = model.getInput().getGoal(kpi)
                    ? context.getGoalsManager().getGoals(losNode, kpi) : null;
            for (int i = 0; i < cis.size(); i++) {
                fleetDataset.setValue(losNode.getData().getValue(kpi, i), serie, cis.get(i));
                // a goal is drawn only when it belongs to the same interval
                if (goals != null && i < goals.size() && goals.get(i).getInterval().equals(cis.get(i).getInterval())) {
                    fleetDataset.setValue(goals.get(i).getValue(), serie + " (" + Keys.Meta + ")", cis.get(i));
                }
            }
        }
        // The chart title has two lines, the KPI title and then the node name.
        fleetChart.setTitle(KpiClusterAutoUtils.createAvailPlotTitle(kpis) + "\n" + losNode.getName());
        // Passes the same interval list used for the chart columns, so table columns and chart
        // categories line up.
        tableModel.setData(losNode, intervals);

        topnDataset.clear();
        // The bars keep the order of the model's top-n list. Units are keyed by name, so two units
        // with the same name share one bar and the later value replaces the earlier.
        for (Subsystem ss : model.getSsListTopn()) {
            topnDataset.setValue(model.getSsToAvail().get(ss), KpiClusterAutoUtils.getTitle(kpis[0]), ss.getName());
        }
        topnChart.setTitle(Keys.get("Menores_disponibilidades_en_el_periodo") + "\n" + losNode.getName());
    }

    @Override
    public JFreeChart getChart(int index) {
        // Index 0 is the fleet chart and 1 the lowest-availability chart. Any other index throws.
        switch (index) {
            case 0:
                return fleetChart;
            case 1:
                return topnChart;
            default:
                throw new IllegalArgumentException("Sin chart para index: " + index);
        }
    }

    @Override
    public JTable getTable(int index) {
        // The fleet table is the only table, and any index other than 0 throws.
        if (index == 0) {
            return table;
        }
        throw new IllegalArgumentException("Sin tabla para index: " + index);
    }

    @Override
    public String getObservacion() {
        return textareaObs.getText();
    }

    /**
     * One row per KPI: its name, the accumulated value and one column per interval.
     */
    private class FleetTableModel extends AbstractTableModel {

        private KpiClusterLosNode losNode;
        /**
         * Starts empty so that getColumnCount gives 2 before the first setData.
         */
        private List<IInterval> intervals = new ArrayList<IInterval>();

        void setData(KpiClusterLosNode losNode, List<IInterval> intervals) {
            this.losNode = losNode;
            this.intervals = intervals;
            // A structure change is needed because the number and names of the columns follow the
            // interval list.
            fireTableStructureChanged();
        }

        @Override
        public int getRowCount() {
            // Zero rows until setData gives a node, so getValueAt never reads a null node.
            return losNode == null ? 0 : kpis.length;
        }

        @Override
        public int getColumnCount() {
            return 2 + intervals.size();
        }

        @Override
        public String getColumnName(int col) {
            if (col == 0) {
                return Keys.Indicador;
            }
            if (col == 1) {
                return Keys.Acumulado;
            }
            // Columns from 2 on map to interval col - 2, so column 2 is the first interval.
            return intervals.get(col - 2).getName();
        }

        @Override
        public Class<?> getColumnClass(int col) {
            // The DoublePer02 class links every numeric column to the renderer set in initValues.
            return col == 0 ? String.class : DoublePer02.class;
        }

        @Override
        public Object getValueAt(int row, int col) {
            IIndicator kpi = kpis[row];
            if (col == 0) {
                return KpiClusterAutoUtils.getTitle(kpi);
            }
            // Column 1 reads the accumulated slot ACUM_INTV_INDEX, and column 4, for example,
            // reads interval 2.
            int intvIndex = col == 1 ? KpiClusterNodeData.ACUM_INTV_INDEX : col - 2;
            return losNode.getData().getValue(kpi, intvIndex);
        }
    }

    private void initComponents() {
        tabbed = new JTabbedPane();
        panelSouth = new JPanel();
        textareaObs = new JTextArea();

        // removeAll drops any child already on the panel before the layout is set.
        removeAll();
        setLayout(new BorderLayout());
        add(tabbed, BorderLayout.CENTER);

        panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.LINE_AXIS));
        textareaObs.setColumns(20);
        textareaObs.setRows(5);
        panelSouth.add(new JScrollPane(textareaObs));
        add(panelSouth, BorderLayout.SOUTH);
    }

    /**
     * Created in initComponents and used by initValues and getObservacion.
     */
    private JTabbedPane tabbed;
    private JPanel panelSouth;
    private JTextArea textareaObs;
}
