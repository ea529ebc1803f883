/*
 * Draws the EPM classes as a one-series bar chart of cycle counts, one bar per class, and opens a
 * failure-mode dialog for a clicked bar. The constructor sets the layout and builds the chart with
 * its renderer and popup actions. Callers then pass classes through setClasses and call
 * updateChart to fill the dataset. Clicks and hovering are handled only after
 * setupChartMouseListener is called.
 */
package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.Cursor;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;

public class KpiClusterLosEpmChartPanel extends JPanel {

    private final Window window;

    private DefaultCategoryDataset dataset;
    private CategoryPlot plot;
    private ChartPanel chartPanel;

    private List<KpiClusterLosEpmClass> classes;
    
    public KpiClusterLosEpmChartPanel(
            Window Window
            ) {

        this.window = Window;

        initComponents();

        initValues();
    }

    private void initValues() {

        CategoryAxis domainAxis = new CategoryAxis();

        // Replaces the standard bottom label position so that each category label is centred under
        // its bar.
        CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);

        CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);

        domainAxis.setCategoryLabelPositions(catpos);

        NumberAxis rangeAxis = new NumberAxis(Keys.get("Cantidad_de_ciclos"));

        dataset = new DefaultCategoryDataset();

        // In JFreeChart's label format "{2}" is the item value, printed here as a whole number
        // through "#0".
        String dlfs = "{2}";

        BarRenderer renderer = new BarRenderer();

        renderer.setShadowVisible(false);
        renderer.setAutoPopulateSeriesShape(false);
        renderer.setBarPainter(new StandardBarPainter());
        renderer.setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(dlfs, new DecimalFormat("#0")));

        plot = new CategoryPlot(dataset, domainAxis, rangeAxis, renderer);

        JFreeChart chart = new JFreeChart(plot);
        chart.setBackgroundPaint(java.awt.Color.WHITE);
        // The JFreeChart(plot) constructor creates a legend, so getLegend returns one here to
        // hide.
        chart.getLegend().setVisible(false);

        chartPanel = new ChartPanel(chart);

        // These raise ChartPanel's draw-size limits, so the chart is drawn at up to 1920x1080
        // pixels rather than being scaled up from a smaller buffer.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);

        // Adds the series, axis and options dialogs after a separator in JFreeChart's standard
        // popup menu.
        JPopupMenu popupMenu = chartPanel.getPopupMenu();

        popupMenu.add(new JSeparator());
        popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart, true, false, true));
        popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
        popupMenu.add(new RmesChartPanelOptionsDialogAction(window, chart, true, false, true));

        add(chartPanel);

        setDataset(dataset);
        
    }

    /**
     * Each call adds one more listener, so calling it twice would open two dialogs per click.
     */
    public void setupChartMouseListener() {
        chartPanel.addChartMouseListener(new KpiClusterLosEpmChartPanel.ChartListener());
    }

    public void setClasses(List<KpiClusterLosEpmClass> classes) {
        this.classes = classes;
    }

    /**
     * Each class goes in row "count", with the class object itself as the column key. Its toString
     * name becomes the axis label, and the click handler can cast the key back. Adding the same
     * class objects again replaces their values rather than adding bars.
     */
    public void updateChart() {
        
        if (classes == null) {
            return;
        }
        
        for (KpiClusterLosEpmClass epmClass: classes) {
            dataset.addValue(epmClass.getCount(), "count", epmClass);
        }
        
    }

    private class ChartListener implements ChartMouseListener {

        @Override
        public void chartMouseClicked(ChartMouseEvent cme) {

            ChartEntity entity = cme.getEntity();

            if (entity != null && entity instanceof CategoryItemEntity) {

                CategoryItemEntity cie = (CategoryItemEntity) entity;

                // The column key is the class object that updateChart put into the dataset.
                KpiClusterLosEpmClass epmClass = (KpiClusterLosEpmClass) cie.getColumnKey();
                
                KpiClusterLosEpmFmDialog epmFmDialog = new KpiClusterLosEpmFmDialog(window, epmClass);
                
                epmFmDialog.showMe();
            }
        }

        @Override
        public void chartMouseMoved(ChartMouseEvent cme) {

            ChartEntity entity = cme.getEntity();

            if (entity != null && entity instanceof CategoryItemEntity) {
                KpiClusterLosEpmChartPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            } else {
                KpiClusterLosEpmChartPanel.this.setCursor(Cursor.getDefaultCursor());
            }
        }
    }

    public JFreeChart getChart() {
        return chartPanel.getChart();
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    public DefaultCategoryDataset getDataset() {
        return dataset;
    }

    /**
     * Only the field changes here; the plot keeps the dataset it was given in initValues.
     */
    public void setDataset(DefaultCategoryDataset dataset) {
        this.dataset = dataset;
    }

    private void initComponents() {

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
    }

}
