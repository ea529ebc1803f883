/*
 * Draws one stacked bar per node with JFreeChart, MC as the lower segment and MP above it. Callers
 * hand in the nodes and their computed values with setData and then call updateChart, which
 * rebuilds the one dataset in place, so the same chart object always shows current data and can be
 * rendered for export.
 */
package cl.cgs.kpicluster.uicore.report.mix;

import cl.cgs.kpicluster.util.KpiClusterDefaultPoint;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Color;
import java.awt.Window;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Grafico de barras apiladas MC / MP por cluster.
 */
public class KpiClusterLosMixSubChartPanel extends JPanel {

    /**
     * Owner window for the dialogs added to the chart's popup menu.
     */
    private final Window window;
    private final int type;
    private final String title;

    private DefaultCategoryDataset dataset;
    private CategoryPlot plot;
    private JFreeChart chart;
    private ChartPanel chartPanel;

    private List<KpiClusterLosNode> losNodes;
    private Map<KpiClusterLosNode,double[]> losToValues;

    /**
     * Constructor
     */
    public KpiClusterLosMixSubChartPanel(Window window, int type, String title) {
        this.window = window;
        this.type = type;
        this.title = title;
        initComponents();
        initValues();
    }

    /**
     * Inicia valores
     */
    private void initValues() {
        dataset = new DefaultCategoryDataset();

        CategoryAxis domainAxis = new CategoryAxis("");
        // 25 grados
        double radians = 0.4363323129985824;
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(radians));
        // The range axis carries the title passed in, so the hours and count charts label their
        // scale differently.
        NumberAxis rangeAxis = new NumberAxis(title);

        // Stacking makes each bar's height the sum of MC and MP, which equals the table's total
        // column; item labels print each segment's value and tooltips show it on hover.
        StackedBarRenderer renderer = new StackedBarRenderer();
        renderer.setBarPainter(new StandardBarPainter());
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator());
        renderer.setBaseItemLabelsVisible(true);
        // Caps each bar at 20 percent of the available width so a few nodes do not give very wide
        // bars.
        renderer.setMaximumBarWidth(0.20d);
        renderer.setShadowVisible(false);

        plot = new CategoryPlot(dataset, domainAxis, rangeAxis, renderer);
        chart = new JFreeChart(plot);

        chart.setBackgroundPaint(Color.white);
        chartPanel = new ChartPanel(chart);
        // ChartPanel scales its drawing once the panel exceeds the maximum draw size; raising it
        // to 1920 by 1080 keeps large windows drawn at full resolution instead of stretched.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        add(chartPanel);

        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        popupMenu.add(new JSeparator());
        // After a separator, entries open series, axis and option dialogs on this chart.
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart, true, true, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(window, chart);
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * @param losNodes nodos a graficar
     * @param losToValues valores calculados por nodo
     */
    public void setData(List<KpiClusterLosNode> losNodes, Map<KpiClusterLosNode,double[]> losToValues) {
        // Stores references only; nothing is redrawn until updateChart is called.
        this.losNodes = losNodes;
        this.losToValues = losToValues;
    }

    public void updateChart() {
        // Clearing first means a null list or map leaves an empty chart rather than the previous
        // bars.
        dataset.clear();

        if ((losNodes == null) || (losToValues == null)) {
            return;
        }

        int i = 0;
        for (KpiClusterLosNode losNode : losNodes) {
            double[] values = losToValues.get(losNode);
            // Each category carries the node's position along with its name. Every node needs an
            // entry in the map, which KpiClusterLosMixCalculator.calculate builds for each node.
            KpiClusterDefaultPoint point = new KpiClusterDefaultPoint(i, losNode.getName());
            // values[1] is MC and values[2] is MP; for example MC 3.5 and MP 1.5 give a bar 5.0
            // high whose lower segment is 3.5.
            dataset.addValue(values[1], new RmesTupleTypeDecoratorPlotPoint("MC"), point);
            dataset.addValue(values[2], new RmesTupleTypeDecoratorPlotPoint("MP"), point);
            i++;
        }
    }

    public JFreeChart getChart() {
        return chart;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }// </editor-fold>//GEN-END:initComponents
}
