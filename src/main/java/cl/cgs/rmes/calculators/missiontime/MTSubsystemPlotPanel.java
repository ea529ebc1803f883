/*
 * Draws the row's reliability curve as one sampled line series, with vertical markers at the RT
 * and NDT operating hours taken from the row's MTParameters. A caller sets the row and then calls
 * updateForm, which rebuilds the series and markers from scratch. Changing the row or its options
 * shows nothing until updateForm runs again. plotTo sets the end of the x range, and the y range
 * is fixed.
 */
package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

/**
 * Grafico de la confiabilidad R(t) del subsistema en horas de operacion desde la puesta en servicio,
 * con marcas en el tiempo actual (RT) y en la proxima detencion (NDT). How far the curve goes
 * follows the row's chart options.
 */
public class MTSubsystemPlotPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    /**
     * The curve is sampled at POINTS + 1 evenly spaced hours, from 0 up to and including the plot
     * end.
     */
    private static final int POINTS = 200;

    private final XYSeriesCollection dataset = new XYSeriesCollection();
    private final JFreeChart chart;
    private MTRow row;

    public MTSubsystemPlotPanel() {
        super(new BorderLayout());
        chart = ChartFactory.createXYLineChart("", Keys.get("Horas"), Keys.get("Confiabilidad"), dataset,
                PlotOrientation.VERTICAL, false, true, false);
        chart.getXYPlot().setBackgroundPaint(Color.WHITE);
        // Fixed instead of auto-ranged, so the axis stays 0 to 1.05 whatever the curve, with
        // headroom above reliability 1.
        chart.getXYPlot().getRangeAxis().setRange(0, 1.05);
        add(new ChartPanel(chart), BorderLayout.CENTER);
    }

    public void setRow(MTRow row) {
        this.row = row;
    }

    public JFreeChart getChart() {
        return chart;
    }

    /** Redraws the curve of the current row; without a row or a result the chart is emptied. */
    public void updateForm() {
        // Old series and markers are cleared before the early return, so a row without a result
        // leaves an empty chart rather than the previous curve.
        dataset.removeAllSeries();
        XYPlot plot = chart.getXYPlot();
        plot.clearDomainMarkers();
        MTOutput output = row != null ? row.getOutput() : null;
        if (output == null || output.getDistribution() == null) {
            chart.setTitle("");
            return;
        }
        MTChartOptions options = row.getChartOptions();
        String title = options != null && options.isLongNameSelected()
                ? row.getSubsystem().getName() : row.getSubsystem().getNickname();
        chart.setTitle(title);

        ARmesDistribution dist = output.getDistribution();
        MTParameters parameters = output.getParameters();
        double rt = parameters.getHorometer(MTTimeType.RT);
        double ndt = parameters.getHorometer(MTTimeType.NDT);
        double tmax = plotTo(options, output, ndt);

        XYSeries series = new XYSeries(Keys.get("Confiabilidad"));
        for (int i = 0; i <= POINTS; i++) {
            // With tmax 1000 h each step is 5 h, and i = 200 lands exactly on 1000.
            double t = tmax * i / POINTS;
            series.add(t, dist.getReliability(t));
        }
        dataset.addSeries(series);

        plot.addDomainMarker(marker(rt, "RT", Color.BLUE));
        plot.addDomainMarker(marker(ndt, "NDT", Color.RED));
    }

    /**
     * plot_to_ndt gives the NDT hours. Any other non-null key except plot_to_tmax, with a value
     * set, gives that value. Otherwise, including a missing value, the end is the larger of the
     * distribution's upper time and NDT. For example, a custom key with value 500 gives 500 h, and
     * with value null it falls through to the default. Every branch returns at least 1 h.
     */
    private static double plotTo(MTChartOptions options, MTOutput output, double ndt) {
        String key = options != null ? options.getPlotToKey() : null;
        if ("plot_to_ndt".equals(key)) {
            return Math.max(ndt, 1);
        }
        if (key != null && !"plot_to_tmax".equals(key) && options.getPlotToValue() != null) {
            return Math.max(options.getPlotToValue(), 1);
        }
        // Including ndt keeps the NDT marker inside the plotted range even when the reliability
        // drops below 0.1% earlier.
        return Math.max(Math.max(output.getDistributionUpperTime(), ndt), 1);
    }

    private static ValueMarker marker(double value, String label, Color color) {
        ValueMarker marker = new ValueMarker(value);
        marker.setPaint(color);
        marker.setStroke(new BasicStroke(1.5f));
        marker.setLabel(label);
        marker.setLabelAnchor(RectangleAnchor.TOP_RIGHT);
        marker.setLabelTextAnchor(TextAnchor.TOP_LEFT);
        return marker;
    }
}
