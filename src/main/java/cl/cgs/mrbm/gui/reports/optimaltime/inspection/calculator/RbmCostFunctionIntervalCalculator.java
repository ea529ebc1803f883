/*
 * Builds an interval that ends at dateEnd and spans the given number of metric periods back.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;

import java.util.Date;

public class RbmCostFunctionIntervalCalculator {

    public static IInterval calculateInterval(Date dateEnd, HistoricMetricType metricType, int periods) {

        // The period count is negated so the returned date lies before dateEnd and becomes the
        // start.
        Date dateInit = metricType.getEndDate(dateEnd, (periods * -1));
        return new Interval(dateInit, dateEnd);
    }

}
