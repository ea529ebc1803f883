package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.util.List;

/**
 * Esta métrica obtiene reporte utilizando la suma de los resultados por
 * separado, con casos en que el tiempo de inactividad puede generar error sobre
 * la comparación entre distintos niveles. Por ejemplo, si se toman las máquinas
 * q aparecen en un mes, y se evalua sobre 3 meses, se considera que estarían
 * "operativas" sólo en el primer mes, por lo que sus tiempos de inactividad no
 * se agregarían en los meses siguientes. Sin embargo, si se considera
 * operativas a todas las máquinas del trimestre (utilizando la nomenclatura
 * fleet) , se considerarían los tiempos de inactividad de aquellas que partieron
 * siendo operativas y dejaron de estarlo hasta el fin del reporte. Si
 * contrariamente se toma el reporte sólo a nivel de trimestre, el sistema se
 * rige por como reciba los tiempos de Inicio de Informe e Inicio/Fin de
 * Inactividad
 */
public class KpiClusterMetricFleet extends KpiClusterMetric {

    private KpiClusterContext context;

    public KpiClusterMetricFleet(KpiClusterContext context) {
        this.context = context;
    }

    @Override
    public void calculate(List<KpiClusterUnitNode> unitNodeList, int intvIndex) {
        int unitCount = unitNodeList.size();

        //La idea es tener sólo un acceso iterando por todos y luego iterar (pocos) por los KPIs
        List<IIndicator> kpis = context.getKpis().getAllKpis();
        int n = kpis.size();

        // Values are summed across units, including ratio KPIs. KpiClusterMetricSupport receives
        // the totals and does its own calculation from them, unlike the averaged metric.
        double[] accumulate = new double[n];
        for (int ssIndex = 0; ssIndex < unitCount; ssIndex++) {
            KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
            KpiClusterNodeData data = unitNode.getData();
            for (int kpiIndex = 0; kpiIndex < n; kpiIndex++) {
                // Every unit is read once, and each of its KPIs is added for the given interval.
                // An empty list leaves every total at 0.
                accumulate[kpiIndex] += data.getValue(kpiIndex, intvIndex);
            }
        }

        //Creat los KPIs utilizando los acumulados
        KpiClusterMetricSupport ms = new KpiClusterMetricSupport(context);
        ms.setValues(accumulate);
        ms.calculate();
        setMetricSupport(ms);
        setMetricSupportOperative(ms);
    }
}
