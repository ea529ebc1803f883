/*
 * Shows, for one KPI over one time interval, a Pareto chart of the cost of each subsystem in a
 * list, split into a paged chart tab and a data tab. A caller sets the KPI, interval and nodes,
 * then calls updateForm. updateForm builds one Pareto entry per subsystem from the costs context,
 * sorts the entries by total cost, highest first, and stores each entry's cumulative share of the
 * overall cost. updatePage then fills the stacked-bar and cumulative-line datasets for the page
 * chosen in the spinner. The sorted paretos list is the shared state read by the chart, the three
 * table models and the report export, and clicking a bar opens a drill-down dialog for that
 * subsystem.
 */
package cl.cgs.rmes.calculators.histcosts.plot.pareto;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsData;
import cl.cgs.rmes.calculators.histcosts.CostsKpi;
import cl.cgs.rmes.calculators.histcosts.CostsUtils;
import cl.cgs.rmes.calculators.histcosts.plot.CostsPlotInterface;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableSubsystem;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Panel base que muestra un plot de Pareto para el costo de subsistemas para un KPI especifico.
 */
public class CostsParetoSubsystemPanel extends javax.swing.JPanel implements CostsPlotInterface{

    /**
     * JFreeChart label pattern in which {2} is the item value, so bar and line labels show only
     * the number, formatted by the DecimalFormat given with it.
     */
    private static final String DLFS = "{2}";
    /**
     * Contexto de generación de reportes de costos.
     */
    private final CostsContext context;
    /**
     * Gráfico del Pareto.
     */
    private JFreeChart chart;
    /**
     * Panel para el control de usuario del gráfico del Pareto.
     */
    private ChartPanel chartPanel;
    /**
     * Dataset 0 holds the stacked bars: one row (series) per failure-type code and one column per
     * subsystem, keyed by ComparableSubsystem.
     */
    private DefaultCategoryDataset datasetBars;
    /**
     * Dataset 1 holds a single series, the cumulative share of total cost. Its columns use the
     * same ComparableSubsystem keys, so each point sits over its bar.
     */
    private DefaultCategoryDataset datasetLines;
    /**
     * Left axis for the bars. It is kept as a field so updateForm can relabel it with the KPI
     * name.
     */
    private NumberAxis rangeAxisBars;
    /**
     * Subtitle showing the current interval. It is kept so the next updateForm can remove it
     * before adding a new one.
     */
    private TextTitle intervalTitle;
    /**
     * Kpi para el gráfico del pareto de impacto de subsistemas.
     */
    private CostsKpi kpi;
    /**
     * Intervalo de tiempo para el gráfico del pareto de impacto de subsistemas.
     */
    private IInterval interval;
    /**
     * Lista de subsistemas para los cuales se calculará el impacto en costos.
     */
    private List<Subsystem> nodes;
    /**
     * Elements per page, computed in updateForm from the node count. updatePage uses it to slice
     * paretos; while it is 0, a page covers no items.
     */
    private int ebp = 0;
    /**
     * Entries sorted by descending total cost. This list is rebuilt by createParetos and read by
     * every table model, so row indexes in those models match list positions.
     */
    private java.util.List<Pareto> paretos;
    /**
     * Kept as a field so updatePage can fire a structure change after paretos is rebuilt.
     */
    private TableModelGlobal tableModelGlobal;

    /**
     * Constructor de la clase.
     *
     * @param context Contexto de ciclo de cálculo
     */
    public CostsParetoSubsystemPanel(CostsContext context) {
        // Stored before initValues runs, because the popup actions and the table models read
        // context.
        this.context = context;

        // Must run first: the i18n titles and initValues both use the components created here.
        initComponents();
        initi18NResources();
        initValues();
    }

    private void initi18NResources() {
        this.tabbed.setTitleAt(0, Keys.get("Grafico"));
        this.tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    private void initValues() {
        datasetBars = new DefaultCategoryDataset();
        datasetLines = new DefaultCategoryDataset();

        CategoryAxis domainAxis = new CategoryAxis("");
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        rangeAxisBars = new NumberAxis();
        NumberAxis rangeAxisLines = new NumberAxis("%");
        // Right axis for the cumulative line. Values are fractions, so 0.8 is shown as 80.00%.
        rangeAxisLines.setNumberFormatOverride(new DecimalFormat("0.00%"));

        StackedBarRenderer rendererBars = new StackedBarRenderer();
        rendererBars.setShadowVisible(false);
        rendererBars.setAutoPopulateSeriesShape(false);
        rendererBars.setBarPainter(new StandardBarPainter());
        // Caps each bar at 15% of the category axis width, so a page with few subsystems does not
        // draw very wide bars.
        rendererBars.setMaximumBarWidth(0.15);
        // Only series 0 gets value labels, so only the first stacked segment of each bar is
        // labelled.
        rendererBars.setSeriesItemLabelsVisible(0, true);
        rendererBars.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(DLFS, new DecimalFormat("#0.00")));

        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer(true, true);
        rendererLines.setSeriesPaint(0, Color.BLACK);
        rendererLines.setSeriesFillPaint(0, Color.WHITE);
        rendererLines.setSeriesItemLabelsVisible(0, true);
        rendererLines.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(DLFS, new DecimalFormat("0.00%")));

        CategoryPlot plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, rangeAxisBars);
        plot.setRangeAxis(1, rangeAxisLines);
        plot.setDataset(0, datasetBars);
        plot.setDataset(1, datasetLines);
        plot.setRenderer(0, rendererBars);
        plot.setRenderer(1, rendererLines);
        // Bars are plotted against the cost axis and the line against the percentage axis. Without
        // this mapping both datasets would share axis 0.
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        // FORWARD draws dataset 0 before dataset 1, so the cumulative line is painted over the
        // bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);
        chartPanel = new ChartPanel(chart);
        chartPanel.setBackground(Color.WHITE);
        // Above 1920x1080 the ChartPanel scales a drawing made at this size instead of laying out
        // the chart again at the larger size.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);

        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(context.getParent(), chart));
        popupMenu.add(new RmesChartPanelAxisDialogAction(context.getParent(), chart));
        popupMenu.add(new RmesChartPanelOptionsDialogAction(context.getParent(), chart) {
            {
                // Instance initializer of the anonymous subclass, run right after the action's
                // constructor.
                setUpdateLineNumbersValidation(true);
            }
        });

        // Added without a constraint, which BorderLayout treats as CENTER, so the chart takes the
        // center slot of the chart tab.
        tabPlot.add(chartPanel);

        chartPanel.addChartMouseListener(new ChartMouseListener() {
            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                // Only clicks on a bar or line item trigger drill-down. Clicks on axes, titles or
                // empty plot area are ignored.
                if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {

                    CategoryItemEntity cEntitiy = (CategoryItemEntity) cme.getEntity();


                    /**
                     * Columna es el subsistema cliqueado.
                     */
                    ComparableSubsystem key = (ComparableSubsystem) cEntitiy.getColumnKey();
                    // The cast holds because both datasets use ComparableSubsystem as their column
                    // key.
                    Subsystem ss = key.getSubsystem();
                    java.awt.Window window = UtilitiesGUI.findWindow(CostsParetoSubsystemPanel.this);
                    // An equipment opens the failure-mode Pareto for itself. Any other subsystem
                    // opens a new subsystem Pareto over its children, with the same KPI and
                    // interval.
                    if (ss.isEquipment()){
                        CostsParetoModeDialog mdialog = new CostsParetoModeDialog(window, context, kpi, interval, ss);
                        mdialog.showMe();
                    }else{
                        CostsParetoSubsystemDialog pdialog = new CostsParetoSubsystemDialog(window, context, kpi, interval, ss.getChilds());
                        pdialog.showMe();
                    }
                }
            }

            @Override
            public void chartMouseMoved(ChartMouseEvent cme) {
                if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
                    // A hand cursor marks items that can be clicked for drill-down.
                    CostsParetoSubsystemPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    CostsParetoSubsystemPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        // Empty 0..0 range until updateForm knows how many pages there are.
        spinnerPage.setModel(new SpinnerNumberModel(0, 0, 0, 0));
        labelPages.setText("0");
        spinnerPage.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // Each page change rebuilds the chart datasets for the chosen page.
                updatePage();
            }
        });

        TableModelTypes tableModelTypes = new TableModelTypes();
        tableTypes.setModel(tableModelTypes);
        // The table model also serves as the cell renderer for every column type.
        tableTypes.setDefaultRenderer(Object.class, tableModelTypes);
        TableUtilities.configure(tableTypes, new int[]{60, 90, 90});

        tableModelGlobal = new TableModelGlobal();
        tableGlobal.setModel(tableModelGlobal);
        tableGlobal.setDefaultRenderer(Object.class, tableModelGlobal);
        TableUtilities.configure(tableGlobal, new int[]{200, 120, 120});
        tableGlobal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // getSelectedRow returns -1 when nothing is selected, and the row >= 0 check below
                // skips that case.
                int row = tableGlobal.convertRowIndexToModel(tableGlobal.getSelectedRow());
                if (paretos != null && row >= 0) {
                    Pareto pareto = paretos.get(row);
                    tableModelTypes.setPareto(pareto);
                    // Refreshes the per-type table so it shows the cost breakdown of the selected
                    // subsystem.
                    tableTypes.updateUI();
                }
            }
        });
    }

    @Override
    public JTable getTable() {
        //Se crea una tabla que contenga todos los datos procesados
        JTable rt = new JTable();
        // The column set is fixed here from the current KPI and operative failure types, so each
        // call gives a table matching the state at that moment.
        TableModelFull tmf = new TableModelFull();
        
        rt.setModel(tmf);
        return rt;
    }

    public void setKpi(CostsKpi kpi) {
        this.kpi = kpi;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    public void setNodes(List<Subsystem> nodes) {
        this.nodes = nodes;
    }

    /**
     * Only the chart data is cleared. paretos and the tables keep their last contents.
     */
    public void clear() {
        datasetBars.clear();
        datasetLines.clear();
    }

    @Override
    public JFreeChart getChart() {
        return this.chart;
    }
    /**
     * Rebuilds everything from kpi, interval and nodes. If any of them is missing, the chart is
     * only cleared and the method returns.
     */
    public void updateForm() {
        clear();

        if (kpi == null) {
            return;
        }
        if (interval == null) {
            return;
        }
        if (nodes == null || nodes.isEmpty()) {
            return;
        }

        chart.setTitle(Keys.get2("Pareto de Subsistemas") + " - " + kpi.getFullName());
        // The previous interval subtitle is replaced, so only the current interval is shown.
        if (intervalTitle != null) {
            chart.removeSubtitle(intervalTitle);
        }
        intervalTitle = new TextTitle(IntervalUtilities.toString(interval));
        chart.addSubtitle(intervalTitle);
        rangeAxisBars.setLabel(kpi.getFullName());

        // Must run before paging, because updatePage reads paretos and each entry's cumulative
        // share.
        createParetos();

        int n = nodes.size();
        ebp = CostsUtils.calculateElementsByPages(n);
        // For example, with 25 nodes and 10 per page, this is expected to give 3 pages, although
        // the exact rule is in CostsUtils.
        int pages = CostsUtils.calculateTotalPages(n, ebp);

        labelPages.setText(Integer.toString(pages));

        // With zero pages the spinner keeps its previous model and the chart stays empty after
        // clear.
        if (pages > 0) {
            spinnerPage.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            // Called directly after the spinner model is replaced, so the first page is drawn.
            updatePage();
        }
    }

    /**
     * Costs come from the costs data for each node over the current interval, filtered by the
     * context's failure-count options. A node's total is the sum of its per-type costs.
     */
    private void createParetos() {
        paretos = new ArrayList<Pareto>();

        double costSum = 0.0d;
        for (Subsystem node : nodes) {
            CostsData data = context.getCalculateContext().getCostsData(node, interval);

            FCOptions opts = context.getOptions().getFcOptions();

            Map<String, Double> typeToCost = data.getTypeToCost(kpi, opts);

            double totalCost = 0.0d;
            Set<Map.Entry<String, Double>> entrySet = typeToCost.entrySet();
            for (Map.Entry<String, Double> e : entrySet) {
                totalCost += e.getValue().doubleValue();
            }

            paretos.add(new Pareto(node, totalCost, typeToCost));

            costSum += totalCost;
        }

        // Pareto.compareTo orders entries by descending total, so the most costly subsystem comes
        // first.
        Collections.sort(paretos);

        // Running share over the sorted list. For example, totals 50, 30 and 20 give costSum 100
        // and cumulative shares 0.5, 0.8 and 1.0, the last always being the whole.
        double partialCostSum = 0.0d;
        for (Pareto pareto : paretos) {
            partialCostSum += pareto.getTotalCost();
            pareto.setPerAcum(partialCostSum / costSum);
        }
    }

    /**
     * Shows the slice of paretos for the spinner's page, then refreshes the data tab, which always
     * lists every entry and not just the page.
     */
    private void updatePage() {
        datasetBars.clear();
        datasetLines.clear();

        if (kpi == null) {
            return;
        }
        if (interval == null) {
            return;
        }
        if (nodes == null || nodes.isEmpty()) {
            return;
        }

        int page = ((Integer) spinnerPage.getValue()).intValue();
        // Pages are 1-based. With ebp 10, page 2 covers indexes 10 to 19, and the loop also stops
        // at the list's end on the last page.
        int from = (page - 1) * ebp;
        int to = (page) * ebp;

        FailureType[] fts = FailureType.values();
        for (int i = from; i < to && i < paretos.size(); i++) {
            Pareto pareto = paretos.get(i);

            Subsystem node = pareto.getNode();

            Map<String, Double> typeToCost = pareto.getTypeToCost();
            // "MC" is added first so its series becomes row 0 of the dataset. That makes it the
            // bottom segment of each stack and the only one with value labels.
            if (typeToCost.containsKey("MC")) {
                double costByType = typeToCost.get("MC").doubleValue();
                datasetBars.addValue(costByType, new RmesTupleTypeDecoratorPlotPoint("MC"), new ComparableSubsystem(node));
            }

            // The other non-MC failure types follow in enum order, each added only if the
            // subsystem has a cost for that type.
            for (FailureType ft : fts) {
                if (!ft.isMc()) {
                    String type = ft.name();
                    if (typeToCost.containsKey(type)) {
                        double costByType = typeToCost.get(type).doubleValue();
                        datasetBars.addValue(costByType, new RmesTupleTypeDecoratorPlotPoint(type), new ComparableSubsystem(node));
                    }
                }
            }

            // One point per subsystem, holding the cumulative share computed in createParetos.
            datasetLines.addValue(pareto.getPerAcum(), Keys.get("Impacto_Acumulado") + " [%]", new ComparableSubsystem(node));

        }

        // paretos may have been replaced, so the table rebuilds its columns. Column widths are
        // reapplied afterwards because a structure change resets them.
        tableModelGlobal.fireTableStructureChanged();
        TableUtilities.configure(tableGlobal, new int[]{200, 120});
        if (paretos.size() > 0) {
            // Selecting the top row fires the selection listener, which loads that subsystem's
            // per-type breakdown.
            tableGlobal.setRowSelectionInterval(0, 0);
        }

        tableTypes.updateUI();
    }

    /**
     * Exports two things: an image of the chart at the current panel size, and the global table
     * with names as text and costs as numbers with two decimals.
     */
    public void fillReport(ExportableReport report) {

        Dimension size = chartPanel.getSize();
        if (size == null) {
            size = new Dimension(600, 400);
        }
        // TYPE_INT_BGR has no alpha channel, so the chart background is rendered opaque.
        BufferedImage biChart = chart.createBufferedImage(size.width, size.height, BufferedImage.TYPE_INT_BGR, null);
        report.addExportableObject(ExportableImageCreator.create(biChart));

        final StringCellManager strManager = new StringCellManager();
        final DoubleCellManager dblManager = new DoubleCellManager(2, false);
        ITableLayer layer = new ITableLayer() {
            @Override
            public ICellManager getHeaderManagerAt(int columnIndex) {
                return strManager;
            }

            @Override
            public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
                if (columnIndex == 0) {
                    return strManager;
                }
                return dblManager;
            }
        };
        ExportableTable tableChart = ExportableTableCreator.create("", tableModelGlobal, layer);

        report.addExportableObject(tableChart);
    }

    /**
     * One subsystem's costs for the current KPI and interval. perAcum is filled only after the
     * list is sorted.
     */
    private class Pareto
            implements Comparable<Pareto> {

        private final Subsystem node;
        private final double totalCost;
        private final Map<String, Double> typeToCost;
        private double perAcum;

        private Pareto(Subsystem node, double totalCost, Map<String, Double> typeToCost) {
            this.node = node;
            this.totalCost = totalCost;
            this.typeToCost = typeToCost;
        }

        public Subsystem getNode() {
            return node;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public Map<String, Double> getTypeToCost() {
            return typeToCost;
        }

        public double getPerAcum() {
            return perAcum;
        }

        public void setPerAcum(double perAcum) {
            this.perAcum = perAcum;
        }

        @Override
        public int compareTo(Pareto o) {
            // Negating the comparison reverses the natural order, so Collections.sort puts larger
            // totals first. Entries with equal totals compare as equal.
            return -Double.compare(totalCost, o.getTotalCost());
        }
    }

    /**
     * Export table with one column per cost type. The first two columns are the subsystem and its
     * total, then "MC", then each operative failure type whose name does not contain "MC".
     */
    private class TableModelFull extends MinimalTableModel {

        private String[] columnNames;
        private String[] typeKeys;

        public TableModelFull() {
            FailureType[] fts = FailureType.values();

            //Se inicializa la lista a utilizar como nombre de columnas
            List<String> names = new ArrayList<>();
            List<String> keys = new ArrayList<>();

            names.add(Keys.getTypeCode("MC"));
            keys.add("MC");
            //Se agregan todos los tipos de falla operativos
            for (int i = 0; i < fts.length; i++) {
                if (!fts[i].name().contains("MC") && context.getOptions()
                        .getFcOptions().getOperativeTypes().contains(fts[i].name())) {
                    names.add(Keys.getTypeCode(fts[i].name()));
                    keys.add(fts[i].name());
                }
            }
            // typeKeys[i] is the type behind column i + 2, and getValueAt relies on this
            // alignment.
            typeKeys = keys.toArray(new String[0]);

            //se inicializa el array de nombre de columnas
            columnNames = new String[names.size() + 2];
            columnNames[0] = Keys.get("Subsistema");
            // Falls back to a generic cost header when no KPI is set yet.
            columnNames[1] = kpi != null ? kpi.getFullName() : Keys.get("Costo");

            //se guardan todos los nombres de las columnas para el JTable
            for (int i = 2; i < names.size() + 2; i++) {
                columnNames[i] = names.get(i - 2);
            }
        }

        @Override
        public String[] getColumnNames() {
            return columnNames;
        }

        @Override
        public int getRowCount() {
            return (paretos != null) ? paretos.size() : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Pareto pareto = paretos.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return pareto.getNode().getName();

                case 1:
                    //Columna que contiene el costo total del subsistema
                    return RmesNumberFormat.format(2, pareto.getTotalCost());

                default:
                    String colName = typeKeys[columnIndex - 2];
                    // Looks up the cost by the type name behind the column header. A type missing
                    // for a subsystem is shown as an empty cell.
                    Double value = paretos.get(rowIndex).getTypeToCost().get(colName);
                    return (value != null) ? RmesNumberFormat.format(2, value) : "";
            }
        }
    }

    /**
     * Two-column table of every subsystem and its total cost, in Pareto order. It is also the
     * table exported by fillReport.
     */
    private class TableModelGlobal
            extends MinimalTableModel {

        @Override
        public String[] getColumnNames() {
            // Column names come from the getColumnName and getColumnCount overrides below instead.
            return null;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return Keys.get("Subsistema");

                case 1:
                    return (kpi != null) ? kpi.getFullName() : Keys.get("Costo");

                default:
                    throw new RuntimeException("columna no soportada: " + column);
            }
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public int getRowCount() {
            return (paretos != null) ? paretos.size() : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Pareto pareto = paretos.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return pareto.getNode().getName();

                case 1:
                    // Returned as a raw double so the exporter's numeric cell manager can format
                    // it.
                    return pareto.getTotalCost();

                default:
                    throw new RuntimeException("columna no soportada: " + columnIndex);
            }
        }
    }

    /**
     * One row of the per-type table: a failure-type code and its cost for the selected subsystem.
     */
    private class RowBeanType {

        private final String type;
        private final double cost;

        public RowBeanType(String type, double cost) {
            this.type = type;
            this.cost = cost;
        }

        public String getType() {
            return type;
        }

        public double getCost() {
            return cost;
        }
    }

    private class TableModelTypes
            extends MinimalTableModel {

        private String[] colTypesNames = new String[]{Keys.get("Tipo"), Keys.get("Costo")};
        private List<RowBeanType> beans = new ArrayList<>();

        /**
         * Replaces all rows with the given entry's breakdown: "MC" first if present, then each
         * failure type present in the map, in enum order.
         */
        private void setPareto(Pareto pareto) {
            beans = new ArrayList<RowBeanType>();

            FailureType[] fts = FailureType.values();

            Map<String, Double> typeToCost = pareto.getTypeToCost();

            if (typeToCost.containsKey("MC")) {
                double cost = typeToCost.get("MC").doubleValue();
                beans.add(new RowBeanType("MC", cost));
            }

            for (FailureType ft : fts) {
                if (typeToCost.containsKey(ft.name())) {
                    double cost = typeToCost.get(ft.name()).doubleValue();
                    beans.add(new RowBeanType(ft.name(), cost));
                }
            }
        }

        @Override
        public String[] getColumnNames() {
            return colTypesNames;
        }

        @Override
        public int getRowCount() {
            // Zero rows until a global-table row is first selected.
            return beans.size();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            RowBeanType bean = beans.get(rowIndex);

            switch (columnIndex) {
                case 0:
                    return bean.getType();

                case 1:
                    return bean.getCost();

                default:
                    throw new RuntimeException("columna no soportada: " + columnIndex);
            }
        }
    }

    /**
     * Vista del plot.
     * <p>
     * Contiene las pestañas Gráfico y Datos.
     * </p>
     * <p>
     * Gráfico contiene el gráfico eventual de los costos.
     * </p>
     * <p>
     * Datos contiene dos tablas que indican el costo total para el conjunto de
     * nodos y el costo por tipo de evento para el nodo seleccionado en el
     * primer tablero.
     * </p>
     */
    private void initComponents() {

        // Placeholder titles, texts and table models set below are replaced later by
        // initi18NResources and initValues.
        tabbed = new JTabbedPane();
        tabPlot = new JPanel();
        panelOptions = new JPanel();
        spinnerPage = new JSpinner();
        jLabel1 = new JLabel();
        labelPages = new JLabel();
        panelPlot = new JPanel();
        tabData = new JPanel();
        split = new JSplitPane();
        splitDataGlobal = new JPanel();
        scroll = new JScrollPane();
        tableGlobal = new JTable();
        splitDataTypes = new JPanel();
        scrollTypes = new JScrollPane();
        tableTypes = new JTable();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbed.setTabPlacement(JTabbedPane.BOTTOM);

        tabPlot.setLayout(new BorderLayout());

        panelOptions.add(spinnerPage);

        jLabel1.setText("/");

        panelOptions.add(jLabel1);

        labelPages.setText("<n>");

        panelOptions.add(labelPages);

        tabPlot.add(panelOptions, BorderLayout.NORTH);
        // panelPlot fills the center only until initValues adds the chart panel to the same CENTER
        // slot.
        tabPlot.add(panelPlot, BorderLayout.CENTER);

        tabbed.addTab("<Grafico>", tabPlot);

        tabData.setLayout(new BoxLayout(tabData, BoxLayout.LINE_AXIS));

        // Gives the global table 400 pixels on the left; the per-type table takes the rest.
        split.setDividerLocation(400);
        split.setDividerSize(5);

        splitDataGlobal.setLayout(new BoxLayout(splitDataGlobal, BoxLayout.LINE_AXIS));

        tableGlobal.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scroll.setViewportView(tableGlobal);

        splitDataGlobal.add(scroll);

        split.setLeftComponent(splitDataGlobal);

        splitDataTypes.setLayout(new BoxLayout(splitDataTypes, BoxLayout.LINE_AXIS));

        tableTypes.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollTypes.setViewportView(tableTypes);

        splitDataTypes.add(scrollTypes);

        split.setRightComponent(splitDataTypes);

        tabData.add(split);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed);
    }
    private JLabel jLabel1;
    private JLabel labelPages;
    private JPanel panelOptions;
    private JPanel panelPlot;
    private JScrollPane scroll;
    private JScrollPane scrollTypes;
    /**
     * Page selector. Its range is replaced in updateForm once the number of pages is known.
     */
    private JSpinner spinnerPage;
    private JSplitPane split;
    private JPanel splitDataGlobal;
    private JPanel splitDataTypes;
    private JPanel tabData;
    private JPanel tabPlot;
    private JTabbedPane tabbed;
    /**
     * Left table of the data tab. Selecting a row here drives the contents of tableTypes.
     */
    private JTable tableGlobal;
    private JTable tableTypes;

}
