/*
 * Stacked bar chart of one mix measure, hours or count, with one bar per loss node split into an
 * MC part and an MP part. The owner passes the node list and the value map with setData and then
 * calls updateChart, which rebuilds the dataset. The chart listens to the dataset and redraws when
 * it changes. The chart and its panel are exposed so the report export can render the same chart
 * to an image.
 */
package cl.cgs.kpicluster.uicore.report.mix;

import cl.cgs.kpicluster.util.KpiClusterDefaultPoint;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Color;
import java.awt.Window;
import java.text.DecimalFormat;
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

public class KpiClusterLosMixSubChartPanel extends JPanel {

    private final Window window; // ventana padre.
    private final int type;
    private final String title;
    private DefaultCategoryDataset dataset;
    private CategoryPlot plot;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    private List<KpiClusterLosNode> losNodes;
    /**
     * Values per node as built by the calculator; index 1 is MC and index 2 is MP.
     */
    private Map<KpiClusterLosNode, double[]> losToValues;

    /**
     * Crea el panel del grafico de mix.
     *
     */
    public KpiClusterLosMixSubChartPanel(Window window, int type, String title) {
        this.window = window;
        this.type = type;
        this.title = title;
        initComponents();
        initValues();
    }

    /**
     * Inicializo los componentes.
     */
    private void initValues() {

        dataset = new DefaultCategoryDataset();

        // Empty axis label; the category labels are drawn rotated upward by the angle below.
        CategoryAxis domainAxis = new CategoryAxis("");
        double radians = 0.4363323129985824;
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(radians));

        // The range axis is labelled with the measure title.
        NumberAxis rangeAxis = new NumberAxis(title);
        StackedBarRenderer renderer = new StackedBarRenderer();
        renderer.setBarPainter(new StandardBarPainter());

        DecimalFormat decimalFormat = RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals());
        // Each bar segment shows its own value ("{2}"), using the user's configured number of
        // decimals.
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", decimalFormat));
        renderer.setBaseToolTipGenerator(new StandardCategoryToolTipGenerator());
        renderer.setBaseItemLabelsVisible(true);
        renderer.setMaximumBarWidth(0.2);
        renderer.setShadowVisible(false);


        plot = new CategoryPlot(dataset, domainAxis, rangeAxis, renderer);
        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.white);
        chartPanel = new ChartPanel(chart);
        // Above these sizes the chart panel scales the drawing instead of redrawing at full size.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        add(chartPanel);

        // adiciono menu de series e ejes al grafico (pop up menu).
        JPopupMenu popupMenu = chartPanel.getPopupMenu();
        // A separator, then the series, axis and options dialogs, are appended to the chart
        // panel's own pop-up menu.
        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart, true, true, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(window, chart);
        optAction.setUpdateLineNumbersValidation(true);
        popupMenu.add(optAction);
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    public void setData(List<KpiClusterLosNode> losNodes, Map<KpiClusterLosNode, double[]> losToValues) {
        this.losNodes = losNodes;
        this.losToValues = losToValues;
    }

    /**
     * Actualiza el grafico
     */
    public void updateChart() {

        // limpio el dataset
        dataset.clear();

        // The dataset was cleared first, so when no data has been set the chart is left empty
        // rather than showing old bars.
        if (losNodes == null || losToValues == null) {
            return;
        }

        // The running index goes into each category key together with the node's name, in list
        // order.
        int i = 0;
        for (KpiClusterLosNode losNode : losNodes) {

            double[] values = losToValues.get(losNode);
            KpiClusterDefaultPoint point = new KpiClusterDefaultPoint(i, losNode.getName());
            // The renderer stacks the two series, so each bar's full height is MC plus MP, the
            // same as the table's total column.
            dataset.addValue(values[1], new RmesTupleTypeDecoratorPlotPoint("MC"), point);
            dataset.addValue(values[2], new RmesTupleTypeDecoratorPlotPoint("MP"), point);
            i++;
        }
    }

    public JFreeChart getChart() {
        return chart;
    }

    /**
     * Configura el layout del panel.
     */
    private void initComponents() {

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }
}
