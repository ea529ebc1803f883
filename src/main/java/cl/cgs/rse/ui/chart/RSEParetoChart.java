/*
 * Builds a Pareto chart of failure modes: bars of each mode's value on one range axis and a
 * cumulative-percentage line on a second axis, shown in a ChartPanel with extra popup actions. The
 * constructor calls initValues, which creates the axes, renderers, plot and panel around two empty
 * datasets. updateForm then clears and refills both datasets from its local fmToHours map, sorted
 * by value in descending order, and sets the title. The getters expose the datasets and the chart,
 * which share one plot.
 */
package cl.cgs.rse.ui.chart;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableFailureMode;
import cl.cgs.rmes.utilities.style.ColorsUtil;
import cl.cgs.rse.ui.RSEContext;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

public class RSEParetoChart {

	private  RSEContext context;
	/**
	 * Fixed; its name labels the bar axis.
	 */
	private final ParetoType type = ParetoType.COUNT;
	private DefaultCategoryDataset datasetBars;
	private DefaultCategoryDataset datasetLine;
	private CategoryAxis domainAxis;
	private NumberAxis rangeAxisBars, rangeAxisLine;
	private BarRenderer rendererBars;
	private LineAndShapeRenderer rendererLine;
	private CategoryPlot plot;
	private JFreeChart chart;
	private ChartPanel chartPanel;
	/**
	 * Used as the index for both the dataset and the renderer; the mapping below ties bars to
	 * range axis 0 and the line to range axis 1.
	 */
	private static final int BAR = 0;
	private static final int LINES = 1;
	private FmParetoData data;

	public RSEParetoChart(RSEContext context) {
		this.context = context;
		initValues();
	}

	private void initValues() {
		domainAxis = UtilitiesChart.createDomainAxisCategory(Keys.Modos_de_Falla);
		Font font = domainAxis.getTickLabelFont();
		font = font.deriveFont(11f);
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		domainAxis.setTickLabelFont(font);
		UtilitiesChart.spinDomainAxisLabels(domainAxis, 25);
		rangeAxisBars = new NumberAxis(type.getName());
		rangeAxisBars.setTickLabelFont(font);
		rangeAxisLine = new NumberAxis("% "+Keys.Acumulado);
		rangeAxisLine.setTickLabelFont(font);
		rangeAxisLine.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(1));
		datasetBars = new DefaultCategoryDataset();
		datasetLine = new DefaultCategoryDataset();
		String labelFormatDefault = "{2}";
		rendererBars = new BarRenderer();
		rendererBars.setShadowVisible(false);
		// The maximum is a fraction of the available width, so bars stay narrow when there are few
		// categories.
		rendererBars.setMaximumBarWidth(0.1);
		rendererBars.setAutoPopulateSeriesShape(false); // no queremos que nos
														// ponga automaticamente
														// un punto al final de
														// la barra
		rendererBars.setBarPainter(new StandardBarPainter());
		rendererBars.setSeriesPaint(BAR, ColorsUtil.PARETOFMBARYELLOW);
		rendererBars.setSeriesItemLabelsVisible(BAR, true);
		rendererBars.setSeriesItemLabelGenerator(BAR, new StandardCategoryItemLabelGenerator(labelFormatDefault, RmesNumberFormat.getDecimalFormat(1)));
		rendererLine = new LineAndShapeRenderer(true, true);
		rendererLine.setSeriesPaint(0, new Color(190, 80, 79));
		// A 4x4 circle centred on the data point.
		rendererLine.setSeriesShape(0, new Ellipse2D.Double(-2, -2, 4, 4));
		// Line values are fractions from 0 to 1 and are shown as percentages with one decimal.
		rendererLine.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(1)));
		rendererLine.setBaseItemLabelsVisible(true);
		plot = new CategoryPlot();
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(BAR, rangeAxisBars);
		plot.setRangeAxis(LINES, rangeAxisLine);
		plot.setDataset(BAR, datasetBars);
		plot.setDataset(LINES, datasetLine);
		plot.setRenderer(BAR, rendererBars);
		plot.setRenderer(LINES, rendererLine);
		plot.mapDatasetToRangeAxis(BAR, 0);
		plot.mapDatasetToRangeAxis(LINES, 1);
		// FORWARD draws the bars first, so the line is painted over them.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		chart = new JFreeChart(plot);
		chart.setBackgroundPaint(Color.WHITE);
		chart.getLegend().setVisible(false);
		chartPanel = new ChartPanel(chart);
		// Beyond this size the panel scales its drawing instead of rendering at full resolution.
		chartPanel.setMaximumDrawWidth(1920);
		chartPanel.setMaximumDrawHeight(1080);
		JPopupMenu popupPlot = chartPanel.getPopupMenu();
		popupPlot.add(new JSeparator());
		popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart, false, false, true));
		popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
		popupPlot.add(new RmesChartPanelLegendMenu(chart));
		popupPlot.add(new JSeparator());
		RmesChartPanelOptionsDialogAction options = new RmesChartPanelOptionsDialogAction(null, chart);
		options.setUpdateLineNumbersValidation(true);
		popupPlot.add(options);

		// The datasets are still empty here, so the no-data message is set up and is shown until
		// values are added.
		if (datasetBars.getColumnCount() == 0) {
			plot.setNoDataMessage(Keys.get("Sin_Datos_Suficientes"));
			plot.setNoDataMessageFont(new Font("Helvetica", Font.BOLD, 15));
		}
	}

	void updateForm() {
		Map<FailureModeRf, Double> fmToHours = new HashMap<FailureModeRf, Double>();
		getDatasetBars().clear();
		List<FailureModeRf> sortedKeys = new ArrayList<FailureModeRf>(fmToHours.keySet());
		// Negating Double.compare sorts in descending order; for example, values 5, 2 and 8 come
		// out as 8, 5, 2.
		Collections.sort(sortedKeys, new Comparator<FailureModeRf>() {
			@Override
			public int compare(FailureModeRf o1, FailureModeRf o2) {
				return -Double.compare(fmToHours.get(o1), fmToHours.get(o2));
			}
		});

		double total = 0.0f;
		for (FailureModeRf key : sortedKeys) {
			// A missing value counts as zero, both in the bar and in the total.
			double value = fmToHours.get(key) != null ? fmToHours.get(key) : 0.0f;
			// Both loops wrap the keys the same way, so bars and line points share columns.
			ComparableFailureMode fmKey = new ComparableFailureMode(key);
			getDatasetBars().addValue(value, Keys.Modo_de_Falla , fmKey);
			total += value;
		}

		getDatasetLine().clear();

		double perAcum = 0.0f;
		for (FailureModeRf fm : sortedKeys) {
			double value = fmToHours.get(fm) != null ? fmToHours.get(fm) : 0.0f;
			// With values 8, 5 and 2 the total is 15 and the cumulative points are 0.533, 0.867
			// and 1.0, labelled 53.3%, 86.7% and 100.0%; a zero total gives every point 0.
			double per = total > 0 ? (value / total) : 0.0f;
			perAcum += per;
			ComparableFailureMode fmdata = new ComparableFailureMode(fm);
			getDatasetLine().addValue(perAcum, Keys.Acumulado, fmdata);
		}
		getChart().setTitle(Keys.get("Pareto_Modos_de_Falla/Detencion"));
	}

	public CategoryAxis getDomainAxis() {
		return domainAxis;
	}

	public DefaultCategoryDataset getDatasetBars() {
		return datasetBars;
	}

	public DefaultCategoryDataset getDatasetLine() {
		return datasetLine;
	}

	/**
	 * Only stores the data; the datasets change only through updateForm.
	 */
	void setData(FmParetoData fmParetoData) {
		this.data = fmParetoData;
	}
	
	public JFreeChart getChart() {
		return chart;
	}

}
