/*
 * Shows a line-and-marker chart, with no legend, of points added one at a time. startValues
 * empties the series and resets the tracked bounds, so it belongs before each new run. updatePlot
 * then adds one point and recomputes both axis ranges from the running minimum and maximum,
 * padding each side by five percent of the spread.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.utilities.POSKey;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class POSSensitizePreviewPanel extends JPanel
{
    private XYSeries serie;
    private NumberAxis domainAxis;
    private NumberAxis rangeAxis;
    
    /**
     * Running bounds over every point added since the last startValues, used only to size the
     * axes.
     */
    private double minX = Double.MAX_VALUE;
    private double maxX = Double.MIN_VALUE;
    private double minY = Double.MAX_VALUE;
    private double maxY = Double.MIN_VALUE;
    
    public POSSensitizePreviewPanel() {
        initComponents();
        initValues();
    }
    
    private void initValues() {
        // Both axes are kept as fields, so setting their ranges in updatePlot rescales the
        // displayed chart directly.
        serie = new XYSeries(POSKey.Disponibilidad);
        XYSeriesCollection collection = new XYSeriesCollection(serie);
        domainAxis = new NumberAxis(POSKey.Valor + " (" + POSKey.Mediana + ")");
        rangeAxis = new NumberAxis(POSKey.Disponibilidad);
        
        XYItemRenderer renderer = new XYLineAndShapeRenderer(true, true);
        XYPlot plot = new XYPlot(collection, domainAxis, rangeAxis, renderer);
        JFreeChart chart = new JFreeChart(plot);
        chart.removeLegend();
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(400, 300));
        
        add(chartPanel);
    }
    
    public void startValues() {
        serie.clear();
    	minX = Double.MAX_VALUE;
        maxX = Double.MIN_VALUE;
        minY = Double.MAX_VALUE;
        maxY = Double.MIN_VALUE;
    }

    public void updatePlot(double lastX, double lastY) {
        serie.add(lastX, lastY);
        
        minX = Math.min(minX, lastX);
        maxX = Math.max(maxX, lastX);
        // Example: x values 2 and 4 give a border of 0.1 and a range of 1.9 to 4.1. A single x of
        // 10 has zero spread, so the border becomes 0.5 and the range 9.5 to 10.5.
        double border = (maxX - minX) * 0.05;
        border = (border == 0) ?
                    (minX == 0) ? 0.05 // special case for all 0 values
                                : minX * 0.05 // case for all the values being the same
                               : border;
        domainAxis.setRange(minX - border, maxX + border);

        // The vertical axis follows the same padding rule, applied to the y values.
        minY = Math.min(minY, lastY);
        maxY = Math.max(maxY, lastY);
        border = (maxY - minY) * 0.05;
        border = (border == 0) ?
                    (minY == 0) ? 0.05 // special case for all 0 values
                                : minY * 0.05 // case for all the values being the same
                               : border;
        rangeAxis.setRange(minY - border, maxY + border);
}
    
    public void setComponentsEnabled(boolean status) {
        
    }
    
    private void initComponents() {
        setLayout(new BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
    }
}
