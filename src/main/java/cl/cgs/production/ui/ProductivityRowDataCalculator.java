/*
 * Computes the productivity row of a ProductivityTableModel whose availability and usage rows must
 * already be filled, since each period reads them back from the model. calculate walks the
 * calendar periods, takes the real production accumulated over each interval and the interval
 * length in hours, and stores productivity for period i. The hours of all periods are summed, so
 * the accumulated column divides the production over all intervals by that total, scaled by the
 * accumulated availability and usage.
 */
package cl.cgs.production.ui;

import cl.cgs.production.model.ProductionMetric;
import cl.cgs.production.ui.model.ProductivityTableModel;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Productividad: produccion real por hora efectiva de operacion, con las filas de disponibilidad
 * y utilizacion ya cargadas en el modelo. Horas efectivas = horas del periodo x disponibilidad x
 * utilizacion; sin horas efectivas la productividad es 0.
 */
public final class ProductivityRowDataCalculator {

	/**
	 * Created lazily by getInstance and shared by every caller; it holds no state between calls.
	 */
	private static ProductivityRowDataCalculator instance;

	private ProductivityRowDataCalculator() {
	}

	public static ProductivityRowDataCalculator getInstance() {
		if (instance == null) {
			instance = new ProductivityRowDataCalculator();
		}
		return instance;
	}

	public void calculate(HistoricCalendarPanel calendarPanel, ProductivityTableModel model,
			Map<Date, Double> realProduction) throws CalendarException {
		List<HistoricPeriodData> periods = calendarPanel.createPeriodsDataList();
		List<IInterval> intervals = new ArrayList<>();
		double totalHours = 0.0;
		for (int i = 0; i < periods.size(); i++) {
			IInterval interval = periods.get(i).getInterval();
			intervals.add(interval);
			// No meta map is passed, so only real production is read here.
			ProductionMetric metric = new ProductionMetric(realProduction, null);
			double production = metric.calculateRealProductionAccum(interval.getFromAsDate(), interval.getToAsDate());
			double hours = hours(interval);
			totalHours += hours;
			model.setProductivityValue(i, productivity(production, hours,
					model.getPeriodValue(ProductivityTableModel.ROW_AVAIL, i),
					model.getPeriodValue(ProductivityTableModel.ROW_USAGE, i)));
		}
		ProductionMetric total = new ProductionMetric(realProduction, null);
		double production = total.calculateAccumulatedRealProductionByIntervalList(intervals);
		model.setAccumulatedProductivityValue(productivity(production, totalHours,
				model.getAccumulatedValue(ProductivityTableModel.ROW_AVAIL),
				model.getAccumulatedValue(ProductivityTableModel.ROW_USAGE)));
	}

	private static double hours(IInterval interval) {
		// Milliseconds between the interval ends divided by 3,600,000; an interval spanning one
		// day gives 86,400,000 / 3,600,000 = 24.0 hours.
		return (interval.getToAsDate().getTime() - interval.getFromAsDate().getTime()) / 3600000.0;
	}

	/**
	 * produccion / (horas x disponibilidad x utilizacion); 0 sin horas efectivas.
	 */
	static double productivity(double production, double hours, Double avail, Double usage) {
		// A missing availability or usage counts as 0, which makes effective hours 0 and the
		// result 0. Example: 600 produced in 24 hours with availability 0.9 and usage 0.5 gives
		// effective 24 x 0.9 x 0.5 = 10.8 and productivity 600 / 10.8 ≈ 55.56.
		double effective = hours * (avail != null ? avail : 0.0) * (usage != null ? usage : 0.0);
		// Negative or NaN effective hours also give 0 rather than a negative or NaN productivity.
		if (effective <= 0 || Double.isNaN(effective)) {
			return 0.0;
		}
		return production / effective;
	}
}
