/*
 * Holds the KPI values of one cluster node as a table of KPI by interval, plus a separate column
 * for the accumulated interval, along with the metrics they came from and an optional TBF list.
 * update stores a metric and fills its column by evaluating every KPI of the context in list
 * order. getValue and setValue address cells by KPI position and interval, with ACUM_INTV_INDEX
 * selecting the accumulated column.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.List;

public class KpiClusterNodeData {
    
    /**
     * Sentinel interval index; -1 cannot clash with real intervals, which start at 0.
     */
    public static final int ACUM_INTV_INDEX = -1;

    private final KpiClusterContext context;
    private final double[] acumValues;
    private final double[][] values;
    private List<TbfData> tbfList;
    private IMetric acumMetric;
    private IMetric[] metrics; 
    
    public KpiClusterNodeData(int intvCount, KpiClusterContext context) {
        this.context = context;
        int kpiCount = context.getKpis().getAllKpis().size();
        // Sizes are fixed here. KPI positions follow the getAllKpis order at construction, and
        // interval indices must lie in 0..intvCount-1, or array access throws
        // ArrayIndexOutOfBoundsException.
        this.values = new double[kpiCount][intvCount];
        this.acumValues = new double[kpiCount];
        this.metrics = new IMetric[intvCount];
    }
    
    public void update(IMetric metric, int intvIndex) {
        if (intvIndex==ACUM_INTV_INDEX) {
            acumMetric = metric;
        }
        else {
            metrics[intvIndex] = metric;
        }
        List<IIndicator> indicators = context.getKpis().getAllKpis();
        for (int kpiIndex=0; kpiIndex<indicators.size(); kpiIndex++) {
            IIndicator kpi = indicators.get(kpiIndex);
            // Example: with three KPIs and intvIndex 2, the loop writes values[0][2], values[1][2]
            // and values[2][2]; with -1 it writes acumValues[0] to acumValues[2].
            double kpiValue = kpi.getValue(metric);
            setValue(kpiValue, kpiIndex, intvIndex);
        }
    }

    /**
     * 
     * @param kpiIndex Index of the desired indicator as defined in KpiClusterKpis instance
     * @param intvIndex Index of the reference interval, starting in 0 or ACUM_INTV_INDEX 
     * @return The kpi value corresponding to the selected kpi and interval
     */
    public double getValue(int kpiIndex, int intvIndex) {
        if (intvIndex==ACUM_INTV_INDEX) {
            return acumValues[kpiIndex];
        }
        return values[kpiIndex][intvIndex];
    }
    
    public double getValue(IIndicator kpi, int intvIndex) {
        // Translates the indicator into its position in the context's KPI list before reading the
        // cell.
        int kpiIndex = context.getKpis().getIndex( kpi );
        return getValue(kpiIndex, intvIndex);
    }
    
    public void setValue(double value, int kpiIndex, int intvIndex) {
        if (intvIndex==ACUM_INTV_INDEX) {
            acumValues[kpiIndex] = value;
        }
        else {
            values[kpiIndex][intvIndex] = value;
        }
    }

    public List<TbfData> getTbfList() {
        return tbfList;
    }

    public void setTbfList(List<TbfData> tbfList) {
        this.tbfList = tbfList;
    }

    public IMetric getAcumMetric() {
        return acumMetric;
    }
    
    public IMetric[] getMetrics() {
        return metrics;
    }

}
