/*
 * Loads precomputed KPI values into the macro-event accumulator that this class inherits from
 * MetricSupportImpl, and then relies on the inherited calculation. setValues takes a flat array
 * whose positions come from the KpiClusterKpis singleton. It stores calendar time, then a time and
 * a count for each FailureType, then the MC totals.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportImpl;
import cl.cgs.rmes.properties.Configuration;

public class KpiClusterMetricSupport extends MetricSupportImpl
{

    /**
     * Creates a new instance of KpiClusterMetricSupport.
     */
    public KpiClusterMetricSupport(Configuration conf)
    {
        super(conf);
    }


    /**
     * Sets Tiempo Calendario
     * and Macroevents count and times.
     * @param values Values indexed as defined
     * by KpiClusterKpis.
     */
    public void setValues(double[] values)
    {
        KpiClusterKpis kck = KpiClusterKpis.getInstance();
        // Each read uses an index from KpiClusterKpis, so the array must use that layout and be
        // long enough for every index it returns.
        double tc = values[kck.getCalendarTimeIndex()];
        macroEventAccumulator.addCalendarTime(tc);
        FailureType[] failures = FailureType.values();
        for (int i = 0; i < failures.length; i++) {
            FailureType ft = failures[i];
            macroEventAccumulator.setEqTime(ft, values[kck.getFtTimeIndex(ft)]);
            // Counts arrive as doubles and are truncated by the cast, so 3.9 is stored as 3.
            macroEventAccumulator.setMacroEventCount(ft, (int) values[kck.getFtCountIndex(ft)]);
        }
        // The MC time and count are stored separately from the per-type loop above.
        macroEventAccumulator.setEqTimeMc(values[kck.getFtTimeMcIndex()]);
        macroEventAccumulator.setMacroEventCountMc((int) values[kck.getFtCountMcIndex()]);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public  void calculate()
    {
        // Adds nothing to the inherited calculation.
        super.calculate();
    }
}
