package cl.cgs.rmes.calculators.histcosts.views.byintervals;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.common.SubsystemColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Columns of the costs by intervals table: the subsystem, then one column per calculated
 * interval in order, and the full interval last when there is more than one.
 */
public final class CostsReportByIntervalsViewUtils {

    private CostsReportByIntervalsViewUtils() {
    }

    public static List<RmesTableColumn<Subsystem>> createColumns(CostsContext context) {
        List<RmesTableColumn<Subsystem>> columns = new ArrayList<>();
        // The subsystem column always comes first, before any interval column.
        columns.add(new SubsystemColumn());
        List<IInterval> intervals = context.getCalculateContext().getIntervals();
        for (IInterval interval : intervals) {
            columns.add(new CostsColumnInterval(interval, context));
        }
        IInterval full = context.getCalculateContext().getFullInterval();
        // The full interval gets its own column only with two or more intervals and when it is not
        // already one of them; with a single interval it would repeat that column.
        if (intervals.size() > 1 && full != null && !intervals.contains(full)) {
            columns.add(new CostsColumnInterval(full, context));
        }
        return columns;
    }
}
