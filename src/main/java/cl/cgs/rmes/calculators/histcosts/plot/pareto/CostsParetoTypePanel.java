/*
 * Builds a Pareto chart and table that rank cost types by their share of a kpi's cost, summed over
 * a list of subsystems for one interval. The setters only store kpi, interval and nodes, so
 * updateForm must be called after them. updateForm clears the old results, sets the titles and
 * calls createParetos, which fills the shared paretos list sorted by cost with a running
 * cumulative share. It then sizes the page spinner, and updatePage draws the spinner's page into
 * the bar and line datasets. The table model reads every entry of paretos, and fillReport exports
 * the chart as drawn plus that full table.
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
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Panel with two tabs: a paged Pareto chart, and a table of every type with its cost.
 */
public class CostsParetoTypePanel extends javax.swing.JPanel implements CostsPlotInterface{

    /**
     * Supplies the parent window for the chart dialogs, the per-node cost data and the options
     * used to split cost by type.
     */
    private final CostsContext context;
    
    private JFreeChart chart;
    private ChartPanel chartPanel;
    /**
     * Bar dataset drawn on range axis 0 in kpi units.
     */
    private DefaultCategoryDataset datasetBars;
    /**
     * Line dataset drawn on range axis 1 as a cumulative fraction between 0 and 1, shown as a
     * percentage.
     */
    private DefaultCategoryDataset datasetLines;
    private NumberAxis rangeAxisBars;
    private TextTitle intervalTitle;
    
    /**
     * Reads the paretos field directly, so it shows whatever the last updateForm produced.
     */
    private TableModel tableModel;
    
    private CostsKpi kpi;
    private IInterval interval;
    private List<Subsystem> nodes;
    /**
     * Zero until updateForm computes it; while zero, updatePage gets from = to = 0 and draws
     * nothing.
     */
    private int elementsPerPage = 0;
    
    /**
     * Null after clearing or when inputs are missing; otherwise sorted by descending cost, each
     * entry holding its cumulative share.
     */
    private List<Pareto> paretos;
    
    /**
     * Creates new form CostsParetoTypePanel
     */
    public CostsParetoTypePanel(CostsContext context) {
        this.context = context;
        // initComponents must run first, because initValues and initi18NResources use the spinner,
        // table, tabs and labels it creates.
        initComponents();
        initi18NResources();
        initValues();
    }

    private void initi18NResources() {
        // Tab indexes 0 and 1 follow the addTab order in initComponents.
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    private void initValues() {
        datasetBars = new DefaultCategoryDataset();
        datasetLines = new DefaultCategoryDataset();
        
        CategoryAxis domainAxis = new CategoryAxis("");
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        
        rangeAxisBars = new NumberAxis();
        NumberAxis rangeAxisLines = new NumberAxis("%");
        // The percent pattern multiplies the fraction by 100, so 0.4567 is shown as "45.67%".
        rangeAxisLines.setNumberFormatOverride(new DecimalFormat("0.##%"));
        
        StackedBarRenderer rendererBars = new StackedBarRenderer();
        rendererBars.setShadowVisible(false);
        rendererBars.setAutoPopulateSeriesShape(false);
        rendererBars.setBarPainter(new StandardBarPainter());
        // updatePage adds a single series to each dataset, so labelling series 0 covers all bars.
        rendererBars.setSeriesItemLabelsVisible(0, true);
        rendererBars.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator());
        
        LineAndShapeRenderer rendererLines = new LineAndShapeRenderer(true, true);
        rendererLines.setSeriesPaint(0, Color.BLACK);
        rendererLines.setSeriesFillPaint(0, Color.WHITE);
        rendererLines.setSeriesItemLabelsVisible(0, true);
        // In this label pattern {2} is the item value, formatted with the percent format below.
        String labelFormat = "{2}";
        rendererLines.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(labelFormat, new DecimalFormat("0.##%")));
        
        CategoryPlot plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);
        
        plot.setRangeAxis(0, rangeAxisBars);
        plot.setRangeAxis(1, rangeAxisLines);
        
        plot.setDataset(0, datasetBars);
        plot.setDataset(1, datasetLines);
        
        plot.setRenderer(0, rendererBars);
        plot.setRenderer(1, rendererLines);
        
        /* Map the data to the appropriate axes */
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        // FORWARD draws dataset 0 first, so the cumulative line is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        
        chart = new JFreeChart(plot);
        chartPanel = new ChartPanel(chart);
        // Above these sizes the chart is drawn at the maximum and scaled to fit the panel.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        
        // The extra dialog actions are appended below JFreeChart's own popup entries, after a
        // separator.
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(context.getParent(), chart));
        popupMenu.add(new RmesChartPanelAxisDialogAction(context.getParent(), chart));
        popupMenu.add(new RmesChartPanelOptionsDialogAction(context.getParent(), chart));
        
        // tabPlot uses BorderLayout, so adding with no constraint places the chart in the center
        // region that panelPlot was given.
        tabPlot.add(chartPanel);
        
        tabPlot.add(chartPanel);
        
        // Placeholder range 0..0 until updateForm knows how many pages exist.
        spinnerPage.setModel(new SpinnerNumberModel(0, 0, 0, 0) );
        labelPages.setText("0");
        // Each page change redraws the chart for the newly selected page.
        spinnerPage.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                updatePage();
            }
        });
        
        tableModel = new TableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(Object.class, tableModel);
        
        TableUtilities.configure(table, new int[]{80, 200});
        
    }

    @Override
    public JTable getTable(){
        return table;
    }
    
    /**
     * Only stored; nothing is redrawn until updateForm is called.
     */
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
     * Empties only the chart datasets; paretos and the table are left as they are.
     */
    public void clear() {
        datasetBars.clear();
        datasetLines.clear();
    }

    public void updateForm() {
        // Both datasets and the table rows are emptied first, so a missing kpi, interval or node
        // list leaves an empty chart and table rather than stale results.
        clear();
        // With paretos null, getRowCount returns 0, so the fired change shows an empty table.
        paretos = null;
        tableModel.fireTableDataChanged();
        if (kpi == null) { return; }
        if (interval == null) { return; }
        if (nodes == null || nodes.isEmpty()) { return; }
        
        chart.setTitle(Keys.get2("Pareto de Tipos de Detencion") + " - " + kpi.getFullName());
        // The previous interval subtitle is replaced, so only the current interval is shown.
        if (intervalTitle != null) {
            chart.removeSubtitle(intervalTitle);
        }
        intervalTitle = new TextTitle(IntervalUtilities.toString(interval));
        chart.addSubtitle(intervalTitle);
        rangeAxisBars.setLabel(kpi.getFullName());

        createParetos();
        
        int n = paretos.size();
        // Page size and page count come from CostsUtils, based only on the number of types.
        elementsPerPage = CostsUtils.calculateElementsByPages(n);
        int pages = CostsUtils.calculateTotalPages(n, elementsPerPage);

        labelPages.setText(Integer.toString(pages));
        // With no types the spinner keeps its previous model, but the datasets were already
        // cleared above.
        if (pages > 0) {
            // The spinner is 1-based and starts on the first page, which is then drawn.
            spinnerPage.setModel(new SpinnerNumberModel(1, 1, pages, 1));
            updatePage();
        }
        
    }

    /**
     * Splits each node's kpi cost across types in proportion to that node's per-type values and
     * sums the shares per type over all nodes. Example: node cost 100 with type values A=3 and B=1
     * gives timeSum 4, so A gets 75 and B 25.
     */
    private void createParetos() {
        
        Map<String, Double> typeToCost = new HashMap<>();
        
        for (Subsystem node : nodes) {
            CostsData data = context.getCalculateContext().getCostsData(node, interval);
            double nodeCost = data.getValue(kpi);
            
            // The values are used only as relative weights, so their unit does not change the
            // split.
            Map<String, Double> typeToHours = data.getTypeToCost(kpi, context.getOptions().getFcOptions());
            double timeSum = 0.;
            Set<Entry<String, Double>> entrySet = typeToHours.entrySet();
            for (Entry<String, Double> e : entrySet) {
                timeSum += e.getValue();
            }
            entrySet = typeToHours.entrySet();
            for (Entry<String, Double> e : entrySet) {
                String type = e.getKey();
                double time = e.getValue();
                
                // When a node's weights sum to zero, each type gets 0 from that node, avoiding a
                // division by zero, and that node's cost is left out.
                double fmCost = (timeSum > 0.) ? (time / timeSum * nodeCost) : 0.;
                
                Double totalFmCost = typeToCost.get(type);
                // A type's first occurrence starts from 0, so types seen on any node are kept.
                totalFmCost = (totalFmCost == null) ? 0. : totalFmCost;
                typeToCost.put(type, totalFmCost + fmCost);
            }
        }
        
        double costSum = 0.;
        
        paretos = new ArrayList<>();
        
        Set<Entry<String, Double>> entrySet = typeToCost.entrySet();
        for (Entry<String, Double> e : entrySet) {
            paretos.add(new Pareto(e.getKey(), e.getValue()));
            costSum += e.getValue();
        }
        
        // Sorting must come before the cumulative pass, because the running share depends on this
        // descending order.
        Collections.sort(paretos);
        
        double partialCostSum = 0;
        
        // Example: sorted costs 75, 20 and 5 give costSum 100 and shares 0.75, 0.95 and 1.0. If
        // costSum is 0, each share is 0/0, which is NaN.
        for (Pareto pareto : paretos) {
            partialCostSum += pareto.getTotalCost();
            pareto.setPerAcum(partialCostSum / costSum);
        }
        
    }

    private void updatePage() {
        datasetBars.clear();
        datasetLines.clear();
        if (kpi == null) { return; }
        if (interval == null) { return; }
        if (nodes == null || nodes.isEmpty()) { return; }
        
        // Pages are 1-based; with 10 per page, page 2 covers indexes 10 to 19.
        int page = (int) spinnerPage.getValue();
        int from = (page - 1) * elementsPerPage;
        int to = (page) * elementsPerPage;
        
        // The size bound lets the last page hold fewer entries than elementsPerPage.
        for (int i = from; i < to && i < paretos.size(); i++) {
            Pareto pareto = paretos.get(i);
            String type = pareto.getType();
            
            // Bar and point for a type share the same category, so the line point sits above its
            // bar.
            datasetBars.addValue(pareto.getTotalCost(), Keys.get("Costo_del_tipo_de_falla"), new RmesTupleTypeDecoratorPlotPoint(type));
            datasetLines.addValue(pareto.getPerAcum(), Keys.get("Impacto_Acumulado") + " [%]", new RmesTupleTypeDecoratorPlotPoint(type));
        }
        
        // The table lists all types, not just the current page; the structure change also
        // refreshes the header, which shows the current kpi name.
        tableModel.fireTableStructureChanged();
        TableUtilities.configure(table, new int[]{80, 200});
        
    }

    /**
     * Exports the chart as currently drawn, so only the selected page, followed by the full table.
     */
    public void fillReport(ExportableReport report) {
        //Crear imágen del grafico
        Dimension size = chartPanel.getSize();
        // The size is the panel's current on-screen size. An unrealised panel reports zero width
        // and height rather than null, and then 600 x 400 is used.
        if (size == null || size.width <= 0 || size.height <= 0) { size = new Dimension(600, 400); }
        // TYPE_INT_BGR has no alpha channel, so the image is opaque.
        BufferedImage biChart = chart.createBufferedImage(size.width, size.height, BufferedImage.TYPE_INT_BGR, null);
        report.addExportableObject(ExportableImageCreator.create(biChart));
        
        //LAYER
        //----------------------------------------------------------------------
        StringCellManager strManager = new StringCellManager();
        DoubleCellManager dblManager = new DoubleCellManager(2, false);
        // Headers and the type column are formatted as strings, and the cost column with the
        // double formatter.
        ITableLayer layer = new ITableLayer() {
            @Override
            public ICellManager getHeaderManagerAt(int columnIndex) {
                return strManager;
            }
            @Override
            public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
                if (columnIndex == 0) { return strManager; }
                return dblManager;
            }
        };
        
        //TABLA
        //----------------------------------------------------------------------
        ExportableTable tableChart = ExportableTableCreator.create("",tableModel, layer);
        report.addExportableObject(tableChart);
        
    }

    @Override
    public JFreeChart getChart(){
        return chart;
    }
    
    //--------------------------------------------------------------------------
    // Pareto
    //--------------------------------------------------------------------------
    private class Pareto implements Comparable<Pareto>{

        private final String type;
        private final double totalCost;
        /**
         * Cumulative fraction of total cost up to and including this entry; set by createParetos
         * after sorting.
         */
        private double perAcum;

        private Pareto(String type, double totalCost) {
            this.type = type;
            this.totalCost = totalCost;
        }

        public String getType() {
            return type;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public double getPerAcum() {
            return perAcum;
        }

        private void setPerAcum(double perAcum) {
            this.perAcum = perAcum;
        }
        
        @Override
        public int compareTo(Pareto o) {
            // Negating the comparison sorts highest cost first; equal costs compare as equal.
            return -Double.compare(totalCost, o.getTotalCost());
        }
        
        
        
    }
    //--------------------------------------------------------------------------
    // TableModel
    //--------------------------------------------------------------------------
    private class TableModel extends MinimalTableModel {

        @Override
        public String[] getColumnNames() {
            return null;
        }

        @Override
        @SuppressWarnings("fallthrough")
        public String getColumnName(int column) {
            switch (column) {
                case 0: return Keys.get("Tipo");
                // The header follows the current kpi, falling back to a generic label when none is
                // set.
                case 1: return (kpi != null) ? kpi.getFullName() : Keys.get("Costo");
            }
            // Only columns 0 and 1 exist; any other index throws.
            throw new RuntimeException("columna no soportada: " + column);
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public int getRowCount() {
            // Zero rows while paretos is null, for example during updateForm before createParetos
            // runs.
            return (paretos != null) ? paretos.size() : 0;
        }

        @Override
        @SuppressWarnings("fallthrough")
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Row order is the sorted order of paretos, so row 0 is the highest cost.
            Pareto pareto = paretos.get(rowIndex);
            switch (columnIndex) {
                case 0: return pareto.getType();
                // Returned boxed as a Double, matching the double formatter that fillReport
                // assigns to column 1.
                case 1: return pareto.getTotalCost();
            }
            throw new RuntimeException("columna no soportada: " + columnIndex);
        }
    }
    // generated code
    // -------------------------------------------------------------------------

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabbed = new javax.swing.JTabbedPane();
        tabPlot = new javax.swing.JPanel();
        panelOptions = new javax.swing.JPanel();
        spinnerPage = new javax.swing.JSpinner();
        jLabel1 = new javax.swing.JLabel();
        labelPages = new javax.swing.JLabel();
        panelPlot = new javax.swing.JPanel();
        tabData = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // Tabs are placed at the bottom of the panel.
        tabbed.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        tabPlot.setLayout(new java.awt.BorderLayout());

        // The spinner, the "/" label and labelPages read as "page / total pages".
        panelOptions.add(spinnerPage);

        jLabel1.setText("/");
        panelOptions.add(jLabel1);

        // Placeholder text; initValues sets it to "0" and updateForm to the page count.
        labelPages.setText("<n>");
        panelOptions.add(labelPages);

        // The page selector sits above the chart area.
        tabPlot.add(panelOptions, java.awt.BorderLayout.NORTH);
        tabPlot.add(panelPlot, java.awt.BorderLayout.CENTER);

        // Placeholder title, replaced by initi18NResources.
        tabbed.addTab("<Grafico>", tabPlot);

        tabData.setLayout(new javax.swing.BoxLayout(tabData, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model, replaced by TableModel in initValues.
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

        tabData.add(scroll);

        // Placeholder title, replaced by initi18NResources.
        tabbed.addTab("<Datos>", tabData);

        add(tabbed);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel labelPages;
    private javax.swing.JPanel panelOptions;
    private javax.swing.JPanel panelPlot;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JSpinner spinnerPage;
    private javax.swing.JPanel tabData;
    private javax.swing.JPanel tabPlot;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
