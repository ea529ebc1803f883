package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.metricRf.AAsarcoMetric;

import java.util.List;

/**
 * Subclasses compute only from unit nodes that were already calculated. The two inherited
 * calculate variants do nothing here, so calling them leaves the metric unchanged.
 */
public abstract class KpiClusterMetric extends AAsarcoMetric {

	// Calcula siempre a partir de uno ya calculado
	public abstract void calculate(List<KpiClusterUnitNode> unitNodeList, int intvIndex);
	
	@Override
	public void calculate(IPropagator propagator, IMesNode node, IInterval interval) {
		// No calcular de esta manera
	}
	
	@Override
	public void calculate(PropagationDataInterface pdataProductive,
			PropagationDataInterface pdataOperative, IInterval interval) {
		// No calcular de esta manera
	}
}
