/*
 * Draws a bar chart of one hours value per unit, with the units as categories in the given list
 * order. setData only stores the units and their values. updateForm clears the dataset and refills
 * it from them, so a caller sets data and then calls updateForm. The chart has a single series
 * named by Keys.get("Horas") and the same popup dialogs and draw limits as the other report
 * charts.
 */
package cl.cgs.kpicluster.uicore.auto.single.meanT;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Grafico de barras de un tiempo medio (horas) de los equipos dados, en el orden de la lista.
 */
public class KpiClusterReportSingleMeanTimesBarChartPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Bound to the chart in the constructor, so clearing and refilling it redraws the chart.
	 */
	private final DefaultCategoryDataset dataset = new DefaultCategoryDataset();
	private final JFreeChart chart;
	private List<Subsystem> ssList = new ArrayList<>();
	private Map<Subsystem, Double> values = new HashMap<>();

	public KpiClusterReportSingleMeanTimesBarChartPanel(Window window) {
		setLayout(new BorderLayout());
		CategoryAxis unitAxis = new CategoryAxis(Keys.Equipo);
		unitAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		NumberAxis hoursAxis = new NumberAxis(Keys.get("Horas"));
		BarRenderer renderer = new BarRenderer();
		// Labels show two decimals, for example 12.3 hours as "12.30".
		renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00")));
		renderer.setBaseItemLabelsVisible(true);
		chart = new JFreeChart(new CategoryPlot(dataset, unitAxis, hoursAxis, renderer));
		// There is only one series, so the legend is removed.
		chart.removeLegend();
		chart.setBackgroundPaint(Color.WHITE);
		ChartPanel chartPanel = new ChartPanel(chart);
		chartPanel.setMaximumDrawWidth(1920);
		chartPanel.setMaximumDrawHeight(1080);
		JPopupMenu popup = chartPanel.getPopupMenu();
		popup.add(new JSeparator());
		popup.add(new RmesChartPanelSeriesDialogAction(window, chart));
		popup.add(new RmesChartPanelAxisDialogAction(window, chart));
		popup.add(new RmesChartPanelOptionsDialogAction(window, chart));
		add(chartPanel, BorderLayout.CENTER);
	}

	/**
	 * Equipos a mostrar (en ese orden) y el valor de cada uno.
	 */
	public void setData(List<Subsystem> ssList, Map<Subsystem, Double> values) {
		// A null list or map is replaced by an empty one, so updateForm never dereferences null
		// and a null list draws an empty chart.
		this.ssList = ssList != null ? ssList : new ArrayList<>();
		this.values = values != null ? values : new HashMap<>();
	}

	public void updateForm() {
		dataset.clear();
		for (Subsystem ss : ssList) {
			// A unit with no value is drawn as a 0.0 bar and not left out. Units with the same
			// name share one category, and the later unit's value wins.
			Double value = values.get(ss);
			dataset.setValue(value != null ? value : 0.0, Keys.get("Horas"), ss.getName());
		}
	}

	public JFreeChart getChart() {
		return chart;
	}
}
