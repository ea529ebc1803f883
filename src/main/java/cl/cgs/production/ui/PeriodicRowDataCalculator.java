package cl.cgs.production.ui;

import cl.cgs.production.ui.model.IRowData;
import cl.cgs.production.ui.model.PeriodicRow;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ex.AllMetricCalculateException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;

import java.util.List;
import java.util.Map;

/**
 * Calcula un indicador (disponibilidad, utilizacion...) del subsistema raiz de la cadena en cada
 * periodo del calendario y en todo el intervalo, con los datos ya propagados.
 */
public final class PeriodicRowDataCalculator {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static PeriodicRowDataCalculator instance;

	private PeriodicRowDataCalculator() {
	}

	public static PeriodicRowDataCalculator getInstance() {
		if (instance == null) {
			instance = new PeriodicRowDataCalculator();
		}
		return instance;
	}

	/**
	 * Deja en periodic la fila del indicador por periodo (columna i = periodo i) y en accumulated la
	 * fila con el valor del intervalo completo (columna 0), ambas bajo el subsistema raiz.
	 */
	public void calculate(ISsPropagator propagator, HistoricCalendarPanel calendarPanel, AIndicator indicator,
			Map<Subsystem, IRowData> accumulated, Map<Subsystem, IRowData> periodic, Chain chain)
			throws AllMetricCalculateException, CalendarException {
		Subsystem root = chain.getRootSubsystem();
		List<HistoricPeriodData> periods = calendarPanel.createPeriodsDataList();

		// One column per calendar period. An empty period list gives a row with no columns, and no
		// period is calculated.
		PeriodicRow row = new PeriodicRow(periods.size(), indicator);
		for (int i = 0; i < periods.size(); i++) {
			// A metric is requested for every period and stored in column i, in the order
			// createPeriodsDataList returns the periods.
			ISsMetric metric = MetricFactory.getMetric();
			metric.calculate(propagator, root, periods.get(i).getInterval());
			row.setValueAt(i, metric);
		}
		// Only the root entry is written. Other entries in the maps are left as they were, and an
		// earlier root entry is replaced.
		periodic.put(root, row);

		PeriodicRow total = new PeriodicRow(1, indicator);
		ISsMetric metric = MetricFactory.getMetric();
		// The total is calculated over the calendar's whole simple interval, not summed from the
		// period columns.
		metric.calculate(propagator, root, calendarPanel.getSimpleInterval());
		total.setValueAt(0, metric);
		accumulated.put(root, total);
	}
}
