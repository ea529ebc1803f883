package cl.cgs.rmes.utilities.date;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between intervals and the named periods of the historic calendars.
 */
public class CgsUtilHistoricPeriods {

    /**
     * One period per interval, in the same order, named as the interval or, when it has no name,
     * by its dates.
     */
    public static List<HistoricPeriodData> createPeriods(List<IInterval> intervals) {
        List<HistoricPeriodData> periods = new ArrayList<>();
        if (intervals == null) {
            return periods;
        }
        for (IInterval intv : intervals) {
            String name = intv.getName() != null && !intv.getName().isEmpty() ? intv.getName() : intv.toString();
            periods.add(new HistoricPeriodData(intv.getFromAsDate(), intv.getToAsDate(), name));
        }
        return periods;
    }
}
