/*
 * Draws the mean-time KPIs of one LOS node as a line chart across intervals and mirrors the same
 * values in a table whose first row holds the accumulated value. Callers set the node, accumulated
 * interval and interval list, then call initForm to reset, addLine once per wanted series, and
 * updateForm to refresh the table. Chart and table share intervalList for point and row order, and
 * colNames is kept parallel with the table model's columns, so the name at index i labels column
 * i+1.
 */
package cl.cgs.kpicluster.uicore.auto.single.meanT;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegend;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableInterval;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class KpiClusterReportSingleMeanTimesFleetChartPanel extends JPanel {

    private final Window window;
    private CategoryAxis domainAxis;
    private NumberAxis rangeAxis;
    private DefaultCategoryDataset dataset;
    private LineAndShapeRenderer renderer;
    private CategoryPlot plot;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    private MeanTimesTableModel tableModel;
    /**
     * Set through the setters before initForm; intervalList fixes both the chart categories and
     * the table rows, while accumInterval is only checked for null in the row count.
     */
    private KpiClusterLosNode losNode;
    private IInterval accumInterval;
    private List<IInterval> intervalList;
    private Map<IInterval, ComparableInterval> pointsMap; // Para abstraccion de intervalos en JFreeChart.
    /**
     * Series symbols in the order addLine added them, one per table value column.
     */
    private List<String> colNames = new ArrayList<>();
    private KpiClusterKpis kpis;

    public KpiClusterReportSingleMeanTimesFleetChartPanel(Window window) {
        this.window = window;
        initComponents();
        initValues();
    }

    /**
     * The KPI indexes come from the context's KPI set; without a context, from the shared one.
     */
    public KpiClusterReportSingleMeanTimesFleetChartPanel(Window window, KpiClusterContext context) {
        this(window);
        this.kpis = (context != null) ? context.getKpis() : null;
    }

    private void initValues() {
        domainAxis = new CategoryAxis(Keys.get("Intervalos"));
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        rangeAxis = new NumberAxis(Keys.get("Horas"));
        // The range axis fits the data instead of forcing zero, so mean times of, say, 400 to 450
        // hours are not squeezed against the top of the plot.
        rangeAxis.setAutoRangeIncludesZero(false);
        Font font = domainAxis.getTickLabelFont();
        // Both axes share the domain axis tick font resized to 13 points.
        font = font.deriveFont(13F);
        domainAxis.setTickLabelFont(font);
        rangeAxis.setTickLabelFont(font);
        dataset = new DefaultCategoryDataset();
        renderer = new LineAndShapeRenderer();
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        // Serie, Intervalo, Valor
        String ttNum = String.format("<html><b>%s</b>: {0}<br><b>%s</b>: {1}<br><b>%s</b>: {2}</html>",
                Keys.get("Serie"), Keys.get("Intervalo"), Keys.get("Valor"));
        // Tooltip placeholders {0}, {1} and {2} receive the series key, the category and the
        // value; the value is formatted with #.##, so 12.3456 shows as 12.35.
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator(ttNum, new DecimalFormat("#.##")));
        renderer.setBaseItemLabelsVisible(true);
        // Forzar a que cuando se cree una serie nueva, NO le cambie el shape.
        renderer.setAutoPopulateSeriesShape(false);
        // Construir plot
        plot = new CategoryPlot(dataset, domainAxis, rangeAxis, renderer);
        // Chart
        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);
        // chartPanel 
        chartPanel = new ChartPanel(chart);
        // Above 1920 by 1080 pixels the ChartPanel draws at this size and scales the image rather
        // than laying the chart out again.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        panelPlot.add(chartPanel);
        // Popup
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(window, chart, true, true, true));
        popupPlot.add(new RmesChartPanelAxisDialogAction(window, chart));
        popupPlot.add(new RmesChartPanelLegend(chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(window, chart);
        optAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optAction);
        // TableModel
        tableModel = new MeanTimesTableModel();
        // Replaces the four-column placeholder model from initComponents, so initComponents must
        // run before this method.
        table.setModel(tableModel);
        // getColumnClass reports Double.class for every value column, so all columns except the
        // interval column use this right-aligned renderer.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT));
        // Popup JTable.
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        table.setComponentPopupMenu(popupTable);
    }

    public void setLosNode(KpiClusterLosNode losNode) {
        this.losNode = losNode;
    }

    public void setAccumInterval(IInterval accumInterval) {
        this.accumInterval = accumInterval;
    }

    public void setIntervals(List<IInterval> intervalList) {
        this.intervalList = intervalList;
    }

    public void initForm() {
        // Requires setIntervals beforehand, since a null list fails in the loop below; the table
        // is emptied here without an event, leaving updateForm to notify the JTable.
        dataset.clear();
        // Para evitar que los puntos se distancien si que tienen data.
        pointsMap = new HashMap<>();
        // Each interval gets one ComparableInterval, reused by every series in addLine so all
        // series share the same chart categories.
        for (IInterval intv : intervalList) {
            pointsMap.put(intv, new ComparableInterval(intv));
        }
        colNames.clear();
        tableModel.clear();
    }

    public void addLine(boolean include, MeanTimesCategory category, boolean mtb) {
        // Nothing is added when include is false, leaving chart and table unchanged.
        if (include) {
            String symbol = mtb ? category.getMtbSymbol() : category.getMttSymbol();
            colNames.add(symbol);
            // The mtb flag picks between the category's two mean-time indicators, and the same
            // choice picks the symbol used as series key and column name.
            IIndicator kpi = (kpis != null ? kpis : KpiClusterKpis.getInstance()).getMeanTime(category, mtb);
            double[] values = new double[intervalList.size()];
            for (int i = 0; i < intervalList.size(); i++) {
                IInterval intv = intervalList.get(i);
                // Index i is the interval's position in intervalList, so values[i] lines up with
                // table row i+1.
                double value = losNode.getData().getValue(kpi, i);
                // The category key comes from pointsMap, filled by initForm from the same list;
                // repeating a symbol replaces that series' chart values while still adding a
                // second table column.
                dataset.addValue(value, symbol, pointsMap.get(intv));
                values[i] = value;
            }
            // Column
            TableColumn col = new TableColumn();
            col.setSymbol(symbol);
            // Index -1 fetches the accumulated value, shown in row 0 of the table.
            col.setAccumValue(losNode.getData().getValue(kpi, -1));
            col.setValues(values);
            tableModel.addColumn(col);
        }
    }

    public void updateForm() {
        // A structure change makes the JTable rebuild its columns from colNames, which also
        // discards earlier widths, so the widths are applied afterwards.
        tableModel.fireTableStructureChanged();
        TableUtilities.widths(table, new int[]{200, 100});
    }

    public DefaultCategoryDataset getDataset() {
        return dataset;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Reads values from cols and headers from colNames; with three intervals and two series the
     * table has 4 rows (accumulated plus one per interval) and 3 columns.
     */
    private class MeanTimesTableModel extends AbstractTableModel {

        private List<TableColumn> cols = new ArrayList<>();
         
        public void clear() {
            cols.clear();
        }

        private void addColumn(TableColumn col) {
            cols.add(col);
        }
        
        @Override
        public int getRowCount() {
            // Zero rows until both setAccumInterval and setIntervals have received non-null
            // values.
            return accumInterval == null || intervalList == null ? 0 : 1 + intervalList.size();
        }

        @Override
        public int getColumnCount() {
            return colNames != null ? colNames.size() + 1 : 0;
        }

        @Override
        public String getColumnName(int col) {
            if (col == 0) return Keys.Intervalo;
            return colNames.get(col - 1);
        }

        @Override
        public Class<?> getColumnClass(int col) {
            if (col == 0) return String.class;
            return Double.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Example: rowIndex 2, columnIndex 1 returns cols.get(0).getValues()[1], the first
            // series at the second interval.
            if (columnIndex == 0) {
                switch (rowIndex) {
                    case 0: return Keys.Acumulado;
                    default: return intervalList.get(rowIndex - 1).getName();
                }
            } else {
                TableColumn col = cols.get(columnIndex - 1);
                switch (rowIndex) {
                    case 0: return col.getAccumValue();
                    default: return col.getValues()[rowIndex - 1];
                }
            }
        }
        
    }
    
    /**
     * Holds one series: its symbol, the accumulated value and the per-interval values in
     * intervalList order.
     */
    private class TableColumn {
        private String symbol;
        private double accumValue;
        private double values[];

        private void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getSymbol() {
            return symbol;
        }

        private void setAccumValue(double accumValue) {
            this.accumValue = accumValue;
        }

        public void setValues(double[] values) {
            this.values = values;
        }

        public double getAccumValue() {
            return accumValue;
        }

        public double[] getValues() {
            return values;
        }
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private JPanel panelPlot;
    private JPanel panelTable;
    private JScrollPane scroll;
    private JTable table;

    private void initComponents() {
        panelPlot = new JPanel();
        panelTable = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();

        setLayout(new BorderLayout());

        panelPlot.setLayout(new BoxLayout(panelPlot, BoxLayout.LINE_AXIS));
        add(panelPlot, BorderLayout.CENTER);

        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));

        scroll.setPreferredSize(new Dimension(375, 100));

        // Placeholder model, replaced in initValues by MeanTimesTableModel.
        table.setModel(new DefaultTableModel(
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

        panelTable.add(scroll);

        add(panelTable, BorderLayout.SOUTH);
    }// </editor-fold>                        
}
