package cl.cgs.kpicluster.uicore.auto;

import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;

/**
 * Panel con un grafico de categorias JFreeChart y su menu de opciones.
 * Los graficos, ejes y plot quedan accesibles directamente via getters.
 */
public class KpiClusterCategoryChartPanel extends JPanel{
    // panel y componentes JFreeChart asoc.
    private Window window;
    private CategoryAxis domainAxis;
    private NumberAxis rangeAxis;
    private CategoryPlot plot;
    private JFreeChart chart;
    private ChartPanel chartPanel;

    /**
     * The layout is set before initValues adds the chart panel to this container.
     */
    public KpiClusterCategoryChartPanel(Window window) {
        super();
        this.window = window;
        initComponents();
        initValues();
    }

    private void initValues() {
        domainAxis = new CategoryAxis();
        // Category labels are rotated 45 degrees so long names do not overlap.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);                   
        rangeAxis = new NumberAxis();
        // A single 13pt font, derived from the domain axis default, is shared by both axes.
        Font font = domainAxis.getTickLabelFont();
        font = font.deriveFont(13F);
        domainAxis.setTickLabelFont(font);
        rangeAxis.setTickLabelFont(font);
        plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(rangeAxis);
        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);
        chartPanel = new ChartPanel(chart);
        // valores no mayores a full HD
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        // agrego el panel
        this.add(chartPanel);
        // todas las acciones vinculadas al popup se sustentan en chart, plot, axis
        // creo menu de opciones
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        JSeparator mainSeparator = new JSeparator();
        popupPlot.add(mainSeparator);
        popupPlot.add(new RmesChartPanelSeriesDialogAction(window, chart, true, false,
                true));
        popupPlot.add(new RmesChartPanelAxisDialogAction(window, chart));
        // separador
        popupPlot.add(new JSeparator());
        // opciones generales de grafico
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(
                window, chart);
        optAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optAction);
    }

    /**
     * @return the chart
     */
    public JFreeChart getChart() {
        return chart;
    }

    /**
     * @return the plot
     */
    public CategoryPlot getPlot() {
        return plot;
    }

    /**
     * @return the domainAxis
     */
    public CategoryAxis getDomainAxis() {
        return domainAxis;
    }

    /**
     * @return the rangeAxis
     */
    public NumberAxis getRangeAxis() {
        return rangeAxis;
    }

    /**
     * @return the chartPanel
     */
    public ChartPanel getChartPanel() {
        return chartPanel;
    }




    private void initComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }

}
