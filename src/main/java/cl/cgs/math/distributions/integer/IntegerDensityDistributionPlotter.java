package cl.cgs.math.distributions.integer;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Clase encargada de dibujar la función de densidad f(x)
 * de una distribución de variable aleatoria entera.
 * @see IntegerRelativeDistribution
 */
public class IntegerDensityDistributionPlotter {

	/**
	 * Devuelve un panel dibujando la función de densidad f(x) para
	 * la distribución entregada.
	 * @param dist Objeto que modela la distribuición.
	 * @return Panel de la función de densidad.
	 */
	public static ChartPanel getChartPanel(final IIntegerDistribution dist) {
		// Title is set on the chart again after creation, so the panel always shows the
		// distribution's current name.
		JFreeChart chart = getChart(dist);
		chart.setTitle(dist.getName());
		return new ChartPanel(chart);
	}
	/**
	 * Builds an XY line-and-shape chart with one point per integer from the lower to the upper
	 * bound of the distribution.
	 */
	public static JFreeChart getChart(final IIntegerDistribution dist) {
		XYDataset dataset = getDataset(dist);
		ValueAxis rangeAxis = new NumberAxis("Freq. Rel. f(x)");
		XYItemRenderer renderer = new XYLineAndShapeRenderer(true, true);
		final ValueAxis domainAxis = new NumberAxis("x");
		// One unit of padding on each side keeps the first and last points off the axis edges,
		// e.g. bounds 1..4 give an x range of 0..5.
		final int border = 1;
		final Range range = new Range(
				dist.getLowerBound() - border, dist.getUpperBound() + border);

		XYPlot plot = new XYPlot(dataset, domainAxis, rangeAxis, renderer);

		// Mantiene fijo el rango del eje x ante cualquier cambio del gráfico
		plot.addChangeListener(new PlotChangeListener() {
			@Override
			public void plotChanged(PlotChangeEvent pce) {
				// The equality check stops the listener from setting the range again when it is
				// already correct.
				if (!domainAxis.getRange().equals(range)) {
					domainAxis.setRange(range);
				}
			}
		});
		return new JFreeChart(dist.getName(), plot);
	}
	private static XYSeriesCollection getDataset(final IIntegerDistribution dist) {
		XYSeries series = new XYSeries("f(x)");

		final int min = dist.getLowerBound();
		final int max = dist.getUpperBound();
		double densityAtInt;
		// Both bounds are included, so a distribution whose bounds are equal still plots one
		// point.
		for (int i = min; i <= max; i++) {
			densityAtInt = dist.getDensityAtInt(i);
			series.add(i, densityAtInt);
		}
		return new XYSeriesCollection(series);
	}
}
