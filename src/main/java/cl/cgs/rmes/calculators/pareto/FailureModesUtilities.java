/*
 * Removes, in place, every pareto entry whose code equals either the no-data id or the
 * invalid-data id; one overload works on a list and the other on the list held by chart data.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.utilities.chart.ui.failuremode.FailureModeChartData;

import java.util.Iterator;
import java.util.List;

public class FailureModesUtilities {

    public static final String noDataId = "-1";
    public static final String invalidDataId = "-2";

    public static void removeInvalidFMData(FailureModeChartData chartData) {
        List<FmParetoData> data = chartData.getList();
        removeInvalidFMData(data);
    }

    /**
     * Removal goes through the iterator, so the list can change during the loop without a
     * ConcurrentModificationException; the list must support remove.
     */
    public static void removeInvalidFMData(List<FmParetoData> data) {
        Iterator<FmParetoData> iterator = data.iterator();
        FmParetoData fmParetoData;
        while (iterator.hasNext()) {
            fmParetoData = iterator.next();
            final String fmId = fmParetoData.getCode();
            if (fmId.compareTo(FailureModesUtilities.noDataId) == 0 || fmId.compareTo(FailureModesUtilities.invalidDataId) == 0) {
                iterator.remove();
            }
        }
    }
}
