/*
 * Builds a twelve-month chart that compares approved, real, forecast and previous ("Anterior")
 * values for one subsystem, read from a budget list table panel. The constructor fixes the order
 * of work: setIntervals builds twelve monthly intervals from BudgetDataController.budgetStart,
 * createXPointsNoIndex turns them into category points, and createDatasets reads each month's root
 * cell against those points. Each kind of value gets its own dataset and renderer, and all four
 * are plotted on one percentual axis. Real and forecast are drawn as bars, while approved and
 * previous are drawn as thick lines.
 */
package cl.cgs.opm.budget.ide.chart.compare;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.listtable.plan.cell.BudgetCellValue;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.PeriodPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CompareBudgetChart extends MesCategoryChart {

	/**
	 * Source of the per-month cells, read only once, during construction.
	 */
	private final BudgetListTablePanel model;
	private MesCategoryDataset budgetDataset = new MesCategoryDataset(Utilities.getString("Aprobado"));
	private MesCategoryDataset realDataset = new MesCategoryDataset(Utilities.getString("Real"));
	private MesCategoryDataset forecastDataset = new MesCategoryDataset(Utilities.getString("Forecast"));
	private MesCategoryDataset anteriorDataset = new MesCategoryDataset(Utilities.getString("Anterior"));
	/**
	 * Twelve category points, one per interval in intvList, shared by all four series.
	 */
	private final List<PeriodPoint> xpointList;
	private ArrayList<IInterval> intvList;
	private Color GREEN = new Color(0, 153, 0);
	private Color RED = new Color(153, 0, 0);
	private Color BLUE = new Color(0, 0, 153);
	private Color YELLOW = new Color(153, 153,0);

	public CompareBudgetChart(BudgetListTablePanel model, String title, Subsystem ss) {
		super();
		this.setDomainTitle(Utilities.getString("Periodos"));
		this.setTitle(Utilities.getString("Aprobado/Real/Forecast"));
		MesNumberAxis percentualAxisY = MesAxisFactory.createPorcentualAxis();
		// Only the Keys.Detenciones title gets no "[%]" suffix, so any other title X becomes
		// "X[%]".
		String unit = title.equals(Keys.Detenciones) ? "" : "[%]";
		String axisTitle = title + unit;
		this.addRangeAxis(percentualAxisY, axisTitle);
		this.model = model;
		// This must run before createXPointsNoIndex, which reads intvList, and that must run
		// before createDatasets, which reads xpointList; otherwise a NullPointerException is
		// thrown.
		this.setIntervals();
		xpointList = createXPointsNoIndex();
		createDatasets(ss);
		MesCategoryRendererI realRenderer = MesCategoryRendererFactory.createBarRenderer();
		MesCategoryRendererI forecastRenderer = MesCategoryRendererFactory.createBarRenderer();
		MesCategoryRendererI budgetRenderer = MesCategoryRendererFactory.createDefaultLineAndShapeRenderer(this.RED);
		// A width of 5 makes series 0, the only series in this dataset, a thick line.
		budgetRenderer.getRenderer().setSeriesStroke(0, new BasicStroke(5));
		MesCategoryRendererI anteriorRenderer = MesCategoryRendererFactory.createDefaultLineAndShapeRenderer(BLUE);
		anteriorRenderer.getRenderer().setSeriesStroke(0, new BasicStroke(5));
        this.addDataset(percentualAxisY, this.anteriorDataset, anteriorRenderer);
		this.addDataset(percentualAxisY, this.budgetDataset, budgetRenderer);
		this.addDataset(percentualAxisY, this.realDataset, realRenderer);
		this.addDataset(percentualAxisY, this.forecastDataset, forecastRenderer);
	}

	private void createDatasets(Subsystem ss) {
		MesCategorySeries real = new MesCategorySeries(Keys.get("Real") + ": " + ss.getName());
		real.setColor(this.GREEN);
		MesCategorySeries budget = new MesCategorySeries(Keys.get("Aprobado") + ": " + ss.getName());
		budget.setColor(this.RED);
		MesCategorySeries forecast = new MesCategorySeries(Keys.get("Forecast") + ": " + ss.getName());
		forecast.setColor(this.BLUE);
		MesCategorySeries anterior = new MesCategorySeries(Keys.get("Anterior") + ": " + ss.getName());
		anterior.setColor(this.YELLOW);
		// Assumes exactly twelve points and that getMonthRoot returns a BudgetCellValue for months
		// 0 to 11; any other type throws ClassCastException at the cast.
		for (int i = 0; i < 12; i++) {
			Comparable xPoint = xpointList.get(i);
			BudgetCellValue cell = (BudgetCellValue) model.getMonthRoot(i);
			// Stored values are divided by 100, so a cell holding 85 is plotted as 0.85.
			budget.add(xPoint, cell.getAprobado() / 100.0);
			real.add(xPoint, cell.getReal() / 100.0);
			forecast.add(xPoint, cell.getForecast() / 100.0);
			anterior.add(xPoint, cell.getAnterior() / 100.0);
		}
		this.budgetDataset.addSeries(budget);
		this.realDataset.addSeries(real);
		this.forecastDataset.addSeries(forecast);
		this.anteriorDataset.addSeries(anterior);
	}

	private List<PeriodPoint> createXPointsNoIndex() {
		List<PeriodPoint> xpoints = new ArrayList<>();
		for (int j = 0; j < intvList.size(); j++) {
			String pName = IntervalUtilities.toString(intvList.get(j));
			// Positions are 1-based, so the first interval becomes index 1.
			xpoints.add(new PeriodPoint(pName, j + 1));
		}
		return xpoints;
	}

	private void setIntervals() {

		Calendar ini = new GregorianCalendar();
		ini.setTime(BudgetDataController.budgetStart);
		intvList = new ArrayList<>();
		// The calendar advances cumulatively, so each interval's end is the next interval's start;
		// a January 1 start gives Jan 1 to Feb 1 through Dec 1 to Jan 1. A start on the 31st is
		// clamped to the shorter month and stays there, for example Jan 31, Feb 28, Mar 28 in a
		// non-leap year.
		for (int i = 0; i < 12; i++) {
			Date from = ini.getTime();
			ini.add(Calendar.MONTH, 1);
			Date to = ini.getTime();
			Interval interval = new Interval(from, to);
			intvList.add(interval);
		}
	}

}
