package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.metricRf.AAsarcoMetric;

import java.util.List;

/**
 * Base de las métricas del calculador KpiCluster. Extiende la funcionalidad
 * original de AAsarcoMetric con un cálculo sobre la lista de nodos unidad; los
 * cálculos heredados por propagación no hacen nada.
 */
public abstract class KpiClusterMetric extends AAsarcoMetric {

    /**
     * The list-based calculation is the only real entry point; the propagation overloads below are
     * deliberately empty.
     */
    public abstract void calculate(List<KpiClusterUnitNode> unitNodeList, int intvIndex);

    @Override
    public void calculate(IPropagator propagator, IMesNode node, IInterval interval) {
        //Nothing
    }

    @Override
    public void calculate(PropagationDataInterface pdp, PropagationDataInterface pdo, IInterval interval) {
        //Nothing
    }
    
}
