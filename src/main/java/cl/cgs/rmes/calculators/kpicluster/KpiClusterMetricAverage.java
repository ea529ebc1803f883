package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

import java.util.List;

/**
 * Esta métrica obtiene reporte utilizando el promedio de indicadores, en vez de
 * calcular los inidcadores sobre el total de los tiempos. En este caso, se
 * esperaría por ejemplo que si se toma el resultado sobre un mes y sobre un
 * trimestre con todos los meses del trimestre iguales, los members obtendrían
 * los mismos valores.
 */
public class KpiClusterMetricAverage extends KpiClusterMetric {

    private KpiClusterContext context;
    private double[] average;

    public KpiClusterMetricAverage(KpiClusterContext context) {
        this.context = context;

    }

    @Override
    public void calculate(List<KpiClusterUnitNode> unitNodeList, int intvIndex) {

        // With an empty list, unitCount is 0 and each average becomes 0/0, which is NaN.
        int unitCount = unitNodeList.size();

        //La idea es tener sólo un acceso iterando por todos y luego iterar (pocos) por los KPIs
        List<IIndicator> kpis = context.getKpis().getAllKpis();
        int n = kpis.size();
        // The array is sized to every KPI and indexed by the same absolute indices as
        // KpiClusterKpis, so the getters below can read it directly.
        average = new double[n];

        //Acumular
        for (int ssIndex = 0; ssIndex < unitCount; ssIndex++) {
            KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
            KpiClusterNodeData data = unitNode.getData();
            for (int kpiIndex = 0; kpiIndex < n; kpiIndex++) {
                // This is a plain sum over units. For example, availabilities of 0.8 and 0.6 give
                // 1.4 here and 0.7 after the division below.
                average[kpiIndex] += data.getValue(kpiIndex, intvIndex);
            }
        }
        //Promediar
        for (int kpiIndex = 0; kpiIndex < n; kpiIndex++) {
            // Ratios are averaged per unit rather than recomputed from summed times, so equal
            // months give the same value over a quarter.
            average[kpiIndex] = average[kpiIndex] / unitCount;
        }

        //Crear los KPIs "promediados"
        KpiClusterMetricSupport ms = new KpiClusterMetricSupport(context);
        ms.setValues(average);
        ms.calculate();
        // The same support object serves as both the normal and the operative support.
        setMetricSupport(ms);
        setMetricSupportOperative(ms);

    }

    @Override
    public double getAvailability() {
        int index = context.getKpis().getAvailIndex();
        // Getters read average, which is null until calculate has run, so calling them earlier
        // throws NullPointerException.
        return average[index];
    }

    @Override
    public double getUsage() {
        int index = context.getKpis().getUsageIndex();
        return average[index];
    }

    @Override
    public double getEffectiveUsage() {
        int index = context.getKpis().getEffUsageIndex();
        return average[index];
    }

    @Override
    public double getCoeficienteDeMarcha(){
        int index = context.getKpis().getCoeficienteDeMarchaIndex();
        return average[index];
    }    
    @Override
    public double getMtt(MeanTimesCategory category) {
        int index = context.getKpis().getCategoryMttIndex(category);
        return average[index];
    }

    @Override
    public double getMtb(MeanTimesCategory category) {
        int index = context.getKpis().getCategoryMtbIndex(category);
        return average[index];
    }

    @Override
    public double getTime(MeanTimesCategory category) {
        int index = context.getKpis().getCategoryTimeIndex(category);
        return average[index];
    }

    @Override
    public double getCount(MeanTimesCategory category) {
        int index = context.getKpis().getCategoryCountIndex(category);
        return average[index];
    }

    @Override
    public double getMcCount() {
        int index = context.getKpis().getFtCountMcIndex();
        return average[index];
    }

    @Override
    public double getMcTime() {
        int index = context.getKpis().getFtTimeMcIndex();
        return average[index];
    }

    @Override
    public double getCount(FailureType ft) {
        int index = context.getKpis().getFtCountIndex(ft);
        return average[index];
    }

    @Override
    public double getTime(FailureType ft) {
        int index = context.getKpis().getFtTimeIndex(ft);
        return average[index];
    }

    @Override
    public FailureEventRanged getRange(FailureType ft) {
        // Ranges cannot be averaged and are not available from this metric.
        return null;
    }
}
