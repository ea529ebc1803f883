/*
 * Holds the inputs for a subsystem pareto chart and derives from them the dates and subtitle the
 * chart shows. getFrom and getTo read the interval on each call, and getSubtitle joins the
 * formatted interval with the event types.
 */
package cl.cgs.rmes.utilities.chart.ui.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Datos de un grafico de pareto de subsistemas: los subsistemas, su pareto, el periodo y los
 * tipos de evento considerados.
 */
public class UIChartDataParetoChartData {

    private final List<Subsystem> ssList;
    private final Map<Subsystem, ParetoData> ssToPareto;
    private final IInterval interval;
    private final Set<TupleType> types;

    public UIChartDataParetoChartData(List<Subsystem> ssList, Map<Subsystem, ParetoData> ssToPareto,
            IInterval interval, Set<TupleType> types) {
        this.ssList = ssList;
        this.ssToPareto = ssToPareto;
        this.interval = interval;
        this.types = types;
    }

    public List<Subsystem> getSsList() {
        return ssList;
    }

    public Map<Subsystem, ParetoData> getSsToPareto() {
        return ssToPareto;
    }

    public Date getFrom() {
        return interval.getFromAsDate();
    }

    public Date getTo() {
        return interval.getToAsDate();
    }

    /**
     * El periodo y los tipos de evento, por ejemplo "01/01/2020 - 01/02/2020 [MC, MP]".
     */
    public String getSubtitle() {
        // Each type is formatted with TupleTypeUtilities.format in the set's iteration order; a
        // null set is treated like an empty one.
        List<String> codes = new ArrayList<String>();
        if (types != null) {
            for (TupleType type : types) {
                codes.add(TupleTypeUtilities.format(type));
            }
        }
        // List.toString supplies the brackets and comma separators; with no codes the interval
        // text is returned alone, with no trailing space.
        return IntervalUtilities.toString(interval, true) + (codes.isEmpty() ? "" : " " + codes);
    }
}
