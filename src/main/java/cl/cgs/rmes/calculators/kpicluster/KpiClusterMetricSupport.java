/*
 * Fills a metric support from a flat array of stored KPI values rather than from raw events.
 * setValues writes calendar time and per-failure-type times and counts into the inherited
 * accumulator. calculate then runs the parent's computation on those values, so setValues must
 * come first.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.DefaultMetricSupport;

public class KpiClusterMetricSupport extends DefaultMetricSupport {
    
    private KpiClusterContext context;
    
    public KpiClusterMetricSupport(KpiClusterContext context) {
        super(context.getConfiguration().getConfigurationMetric());
        this.context = context;
    }
    
    public void setValues(double[] values) {
        KpiClusterKpis kck = context.getKpis();
        // Positions come from the context's KpiClusterKpis, so the array must follow that layout
        // or the wrong value is read.
        double tc = values[kck.getCalendarTimeIndex()];
        macroEventAccumulator.addCalendarTime(tc);
        FailureType[] failures = FailureType.values();
        for (int i=0; i<failures.length; i++) {
            FailureType ft = failures[i];
            macroEventAccumulator.setEqTime(ft, values[kck.getFtTimeIndex(ft)]);
            // Counts are stored as doubles and cast to int, which truncates, for example 4.7
            // becomes 4.
            macroEventAccumulator.setMacroEventCount(ft, (int)values[kck.getFtCountIndex(ft)]);
        }
        // The Mc time and count are kept apart from the per-type entries and are written once,
        // after the loop.
        macroEventAccumulator.setEqTimeMc(values[kck.getFtTimeMcIndex()]);
        macroEventAccumulator.setMacroEventCountMc((int)values[kck.getFtCountMcIndex()]);
    }

    @Override
    public void calculate() {
        super.calculate();
    }
    
}
