/*
 * Builds a category chart of availability for one subsystem, with one bar per interval and an
 * optional goal line drawn over the bars. The constructor does all the work through initChart, and
 * getChart only returns the finished chart. The intervals from the context become the category
 * keys. The indicators the context holds for the subsystem supply the bar values and goal values,
 * looked up by the same position. The isResume flag picks which goal array is drawn and whether
 * the subsystem name is the title or a subtitle.
 */
package cl.cgs.rpc.ui.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rpc.ui.RpcContext;
import cl.cgs.rpc.ui.model.RpcIndicators;

import java.awt.BasicStroke;
import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.TextAnchor;

public class RpcAvailChart {

	private static final PluginLogger log = PluginServices.getLogger(RpcAvailChart.class);

	private JFreeChart chart;

	private CategoryPlot plot;
	private final RpcContext context;
	/**
	 * One category key per interval, in interval order, so position i here matches position i in
	 * the indicator arrays.
	 */
	private List<RmesXPoint> points;

	private List<IInterval> intvArray;

	/**
	 * The bars live in dataset 0 and the goal line in dataset 1, each paired with the renderer at
	 * the same index.
	 */
	private DefaultCategoryDataset datasetAvail, datasetGoal;

	private Subsystem ss;

	/**
	 * When true, goals come from getAvailGoals, the title is a fixed key and the subsystem name
	 * becomes a subtitle; when false, goals come from getSsGoals and the subsystem name is the
	 * title.
	 */
	private boolean isResume;

	public RpcAvailChart(RpcContext context, Subsystem ss, boolean isResume) {
		super();
		this.context = context;
		this.isResume = isResume;
		this.ss = ss;
		initChart();
	}

	private void initChart() {

		plot = new CategoryPlot();

		points = new ArrayList<RmesXPoint>();
		intvArray = context.getIntervals();
		for (int i = 0; i < intvArray.size(); i++) {
			// The label is the part of the interval name before the first '-'; a name without '-'
			// is used whole.
			String strDate[] = intvArray.get(i).getName().split("-");
			RmesXPoint point = new RmesXPoint(i, strDate[0]);
			points.add(point);
		}

		CategoryAxis domainAxis = UtilitiesChart.createDomainAxisCategory("");
		UtilitiesChart.spinDomainAxisLabels(domainAxis, 70d);

		NumberAxis rangeAxis = UtilitiesChart.createNumberAxis("", true, 0);

		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(rangeAxis);

		datasetAvail = new DefaultCategoryDataset();
		plot.setDataset(0, datasetAvail);
		datasetGoal = new DefaultCategoryDataset();
		plot.setDataset(1, datasetGoal);

		double min = 1f;
		double max = 0d;

		RpcIndicators indicators = context.getIndicators().get(ss);

		for (int i = 0; i < points.size(); i++) {
			// With no indicators for this subsystem both datasets stay empty and only the axes are
			// drawn. Otherwise availData must hold at least one entry per interval, or the array
			// index throws.
			if (indicators != null) {
				double value = indicators.getAvailData()[i];
				double goal = 1f;
				// The row key is the localized title and the column key is the point itself, which
				// the dataset needs as a Comparable.
				datasetAvail.addValue(value, TitleGetter.getTitle("A"), (Comparable) points.get(i));

				// in resumen mode, gets the availgoal
				if (isResume && indicators.getAvailGoals() != null) {
					// If the array chosen by the mode is null, no goal series is added and only
					// the bars show.
					goal = indicators.getAvailGoals()[i];
					datasetGoal.addValue(goal, Keys.Metas, (Comparable) points.get(i));
				}
				// in subsystem mode, it get the goal for the ss
				else if (!isResume && indicators.getSsGoals() != null) {
					goal = indicators.getSsGoals()[i];
					datasetGoal.addValue(goal, Keys.Metas, (Comparable) points.get(i));
				}
			}
		}

		// The range is fixed at 0 to 1.10 whatever the data, which leaves room above a bar of 1
		// for its rotated label; anything above 1.10 is cut off.
		rangeAxis.setLowerBound(0d);
		rangeAxis.setUpperBound(1.10d);

		// bars renderer
		BarRenderer renderAvail = new BarRenderer();
		DecimalFormat perdf = RmesNumberFormat.getPercentualDecimalFormat(2);

		// The "{2}" pattern prints only the item value, formatted as a percentage with two
		// decimals.
		StandardCategoryItemLabelGenerator std = new StandardCategoryItemLabelGenerator("{2}", perdf, perdf);

		renderAvail.setBaseItemLabelGenerator(std);

		// Each label sits just above the top of its bar and is turned by minus a quarter turn, so
		// it reads upward along the bar.
		ItemLabelPosition ilp = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.CENTER_LEFT, TextAnchor.CENTER_LEFT, -Math.PI / 2);

		renderAvail.setBasePositiveItemLabelPosition(ilp);
		renderAvail.setSeriesItemLabelsVisible(0, true);

		// bar width and appearance
		renderAvail.setMaximumBarWidth(.15d);

		renderAvail.setShadowVisible(false);
		renderAvail.setAutoPopulateSeriesShape(false);
		renderAvail.setBarPainter(new StandardBarPainter());
		renderAvail.setSeriesPaint(0, MesColorFactory.getMesColor(0));
		renderAvail.setBaseItemLabelsVisible(Boolean.TRUE);
		plot.setRenderer(0, renderAvail);

		// rendering goals
		LineAndShapeRenderer renderGoals = new LineAndShapeRenderer(true, false);
		UtilitiesChart.setRendererLineSettingsDefault(datasetAvail, renderGoals);
		renderGoals.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));

		// The goal line colour depends on the active flavor from MainConfig.
		renderGoals.setSeriesPaint(0, MainConfig.getInstance().getActualFlavor().isColoso() ? MesColorFactory.getBlueColor() : MesColorFactory.getMesColor(1));
		renderGoals.setSeriesStroke(0, new BasicStroke(3.0f));

		plot.setRenderer(1, renderGoals);
		// FORWARD draws dataset 0 first and dataset 1 after it, so the goal line is painted over
		// the bars.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

		chart = new JFreeChart(plot);
		chart.setTitle(isResume ? Keys.get("Tendencia_Disponibilidad") : ss.getName());
		// The legend is hidden, so bars and line are told apart only by colour.
		chart.getLegend().setVisible(false);
		if (isResume) {
			chart.addSubtitle(new TextTitle(ss.getName()));
		}
		chart.setBackgroundPaint(Color.white);
	}

	/**
	 * Returns the same chart instance on every call. To reflect new data, build a new
	 * RpcAvailChart.
	 */
	public JFreeChart getChart() {
		return chart;
	}

}
