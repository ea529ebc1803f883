/*
 * Concatenates the names of two lists of historic periods into one array, main periods first and
 * then sub-periods, so any index below the first list's size names a main period.
 */
package cl.cgs.relpro;

import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;

import java.util.List;

public final class RelProUtilities {

    private RelProUtilities() {
    }

    public static String[] getAllPeriodNames(List<HistoricPeriodData> listData, List<HistoricPeriodData> listSubData) throws CalendarException {
        // forma los nombres de los periodos
        int totalPeriods = listData.size();
        int totalSubPeriods = listSubData.size();
        // Sized to hold both lists; two empty lists give an empty array.
        String[] allPeriodNames = new String[totalPeriods + totalSubPeriods];

        for (int i = 0; i < totalPeriods; i++) {
            allPeriodNames[i] = listData.get(i).getName();
        }
        for (int i = 0; i < totalSubPeriods; i++) {
            allPeriodNames[i + totalPeriods] = listSubData.get(i).getName();
        }
        return allPeriodNames;
    }
}
