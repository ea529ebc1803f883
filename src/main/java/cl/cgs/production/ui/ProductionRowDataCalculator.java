/*
 * Fills the meta and real production rows of a ProductionTableModel from the calendar's periods,
 * and records which periods the metric reported as lacking data. calculate resets the flags and
 * lists, asks the calendar panel for its periods, builds one ProductionMetric per period and
 * writes its values into period column i. It then computes the accumulated column over the whole
 * interval list with a fresh metric. The flags and lists are read afterwards through the getters,
 * so they describe only the most recent calculate call.
 */
package cl.cgs.production.ui;

import cl.cgs.production.model.ProductionMetric;
import cl.cgs.production.ui.model.ProductionTableModel;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Llena las filas de produccion meta y real de la tabla de produccion: en cada periodo del
 * calendario el promedio diario (ProductionMetric.calculate) y en la columna acumulada la suma de
 * los dias de todos los periodos.
 */
public final class ProductionRowDataCalculator {

	/**
	 * Created lazily by getInstance and shared by every caller, so the flags and lists below are
	 * shared too.
	 */
	private static ProductionRowDataCalculator instance;

	private boolean hasNullPeriods;
	private boolean hasNullPeriodsGoal;
	private final List<IInterval> nullIntervals = new ArrayList<>();
	private final List<IInterval> nullIntervalsGoal = new ArrayList<>();

	private ProductionRowDataCalculator() {
	}

	public static ProductionRowDataCalculator getInstance() {
		if (instance == null) {
			instance = new ProductionRowDataCalculator();
		}
		return instance;
	}

	public void calculate(HistoricCalendarPanel calendarPanel, ProductionTableModel model,
			Map<Date, Double> realProduction, Map<Date, Double> metaProduction) throws CalendarException {
		// Reset before each run; without this, a null period found in an earlier call would still
		// be reported.
		hasNullPeriods = false;
		hasNullPeriodsGoal = false;
		nullIntervals.clear();
		nullIntervalsGoal.clear();
		List<HistoricPeriodData> periods = calendarPanel.createPeriodsDataList();
		List<IInterval> intervals = new ArrayList<>();
		// Period i of the calendar goes to period column i of the model, so the model must have
		// been built with at least periods.size() periods or setProductionValues indexes past its
		// arrays.
		for (int i = 0; i < periods.size(); i++) {
			IInterval interval = periods.get(i).getInterval();
			intervals.add(interval);
			ProductionMetric metric = new ProductionMetric(realProduction, metaProduction);
			metric.calculate(interval);
			model.setProductionValues(i, metric.getMetaProductionValue(), metric.getRealProductionValue());
			if (metric.hasNullPeriods()) {
				hasNullPeriods = true;
				nullIntervals.add(metric.getNullInterval());
			}
			if (metric.hasNullPeriodsGoal()) {
				hasNullPeriodsGoal = true;
				nullIntervalsGoal.add(metric.getNullIntervalGoal());
			}
		}
		// A fresh metric computes the totals from the whole interval list, not from the values
		// already stored per period.
		ProductionMetric total = new ProductionMetric(realProduction, metaProduction);
		double meta = total.calculateAccumulatedMetaProducionByIntervalList(intervals);
		double real = total.calculateAccumulatedRealProductionByIntervalList(intervals);
		model.setAccumulatedProductionValues(meta, real);
	}

	public boolean hasNullPeriods() {
		return hasNullPeriods;
	}

	public boolean hasNullPeriodsGoal() {
		return hasNullPeriodsGoal;
	}

	/**
	 * Returns the instance's own list, which the next calculate clears and refills.
	 */
	public List<IInterval> getNullInterval() {
		return nullIntervals;
	}

	public List<IInterval> getNullIntervalGoal() {
		return nullIntervalsGoal;
	}
}
