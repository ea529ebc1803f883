package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Datos del Pareto de detenciones: para cada subsistema de la cadena, las horas equivalentes y la
 * cantidad de eventos de cada tipo de falla elegido en el intervalo. El propagador ya debe haber
 * propagado la cadena.
 */
public final class ParetoDetentionCalculator {

    private ParetoDetentionCalculator() {
    }

    public static Map<Subsystem, ParetoData> calculate(final ISsPropagator propagator, Chain chain,
            final IInterval interval, final Set<FailureType> fts) throws VisitException {
        // One entry per visited subsystem; a node visited twice keeps only its last ParetoData.
        final Map<Subsystem, ParetoData> ssToPareto = new HashMap<Subsystem, ParetoData>();
        // The same metric object serves every node, so its times and counts are read right after
        // calculate for that node and before the next visit.
        final IMetric metric = MetricFactory.getMetric();
        // Pre-order walk over the root and all its descendants; a VisitException stops the walk
        // and no map is returned.
        chain.getRootSubsystem().preOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {

            @Override
            public void visit(Subsystem node) throws VisitException {
                metric.calculate(propagator, node, interval);
                ParetoData data = new ParetoData(node);
                double[] hours = data.getArray(ParetoType.HOURS);
                double[] counts = data.getArray(ParetoType.COUNT);
                // Los tipos no elegidos quedan en 0.
                for (ParetoFailureType pft : ParetoFailureType.values()) {
                    if (fts.contains(pft.getFailureType())) {
                        hours[pft.ordinal()] = metric.getTime(pft.getFailureType());
                        counts[pft.ordinal()] = metric.getCount(pft.getFailureType());
                    }
                }
                // Types not chosen add 0, so the totals cover only the failure types in fts.
                data.updateTotals();
                ssToPareto.put(node, data);
            }
        });
        return ssToPareto;
    }
}
