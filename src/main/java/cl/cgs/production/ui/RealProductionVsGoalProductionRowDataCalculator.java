/*
 * Fills a RealProductionVsGoalProductionModel with per-period meta and real production, and their
 * accumulated totals, taken from ProductionMetric over the calendar periods. Unlike the
 * production-row calculator, it keeps no record of periods without data and returns nothing to the
 * caller.
 */
package cl.cgs.production.ui;

import cl.cgs.production.model.ProductionMetric;
import cl.cgs.production.ui.model.RealProductionVsGoalProductionModel;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Llena la tabla de produccion real contra meta: en cada periodo del calendario los promedios
 * diarios y en la columna acumulada las sumas de todos los periodos (el cumplimiento lo deriva el
 * modelo). Un calendario mal configurado deja la tabla vacia.
 */
public final class RealProductionVsGoalProductionRowDataCalculator {

	private static final PluginLogger logger = PluginServices
			.getLogger(RealProductionVsGoalProductionRowDataCalculator.class);
	/**
	 * Created lazily by getInstance and shared by every caller; it holds no state between calls.
	 */
	private static RealProductionVsGoalProductionRowDataCalculator instance;

	private RealProductionVsGoalProductionRowDataCalculator() {
	}

	public static RealProductionVsGoalProductionRowDataCalculator getInstance() {
		if (instance == null) {
			instance = new RealProductionVsGoalProductionRowDataCalculator();
		}
		return instance;
	}

	public void calculate(HistoricCalendarPanel calendarPanel, RealProductionVsGoalProductionModel model,
			Map<Date, Double> realProduction, Map<Date, Double> metaProduction) {
		// A CalendarException is logged and swallowed, so callers get no signal; periods set
		// before the failure keep their values and the accumulated values are not set.
		try {
			List<HistoricPeriodData> periods = calendarPanel.createPeriodsDataList();
			List<IInterval> intervals = new ArrayList<>();
			// Period i is written to model column i, so the model needs room for every calendar
			// period.
			for (int i = 0; i < periods.size(); i++) {
				IInterval interval = periods.get(i).getInterval();
				intervals.add(interval);
				ProductionMetric metric = new ProductionMetric(realProduction, metaProduction);
				metric.calculate(interval);
				model.setValues(i, metric.getMetaProductionValue(), metric.getRealProductionValue());
			}
			// A fresh metric computes the totals from the whole interval list, not by adding up
			// the values stored per period.
			ProductionMetric total = new ProductionMetric(realProduction, metaProduction);
			double meta = total.calculateAccumulatedMetaProducionByIntervalList(intervals);
			double real = total.calculateAccumulatedRealProductionByIntervalList(intervals);
			model.setAccumulatedValues(meta, real);
		} catch (CalendarException ex) {
			logger.error("Fecha mal seteada", ex);
		}
	}
}
