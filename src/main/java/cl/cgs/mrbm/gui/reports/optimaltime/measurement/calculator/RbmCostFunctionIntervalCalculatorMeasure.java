/*
 * Builds an interval that ends at dateEnd and starts at the date metricType.getEndDate returns for
 * dateEnd with periods negated; the abstract measure calls it with DAY and 1 as its fallback.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;

import java.util.Date;

public class RbmCostFunctionIntervalCalculatorMeasure {

    public static IInterval calculateInterval(Date dateEnd, HistoricMetricType metricType, int periods ) {
        Date dateInit = metricType.getEndDate(dateEnd, periods * -1);

        return new Interval(dateInit, dateEnd);
    }
}
