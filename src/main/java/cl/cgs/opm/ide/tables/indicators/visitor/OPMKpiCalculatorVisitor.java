/*
 * Visits OPMSystem nodes, builds an OPMDetalle for each from its metric and stores it under the
 * node nickname in the caller's map. It also accumulates each node's lag weighted by its tuple
 * count, so getDesfasePromedio returns a tuple-weighted mean over all visited nodes.
 */
package cl.cgs.opm.ide.tables.indicators.visitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.ide.tables.indicators.detalle.OPMDetalle;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;

import java.util.HashMap;
import java.util.Map;

public class OPMKpiCalculatorVisitor implements IOPMVisitor<OPMSystem> {

	private final HashMap<String, OPMDetalle> detalle;
	private final Map<Subsystem, ISsMetric> metric;
	private final OPMIndicator indicator;
	private int total = 0;
	private double desfase = 0;

	public OPMKpiCalculatorVisitor(Map<Subsystem, ISsMetric> calcularDisponibilidad, HashMap<String, OPMDetalle> detalle,
			OPMIndicator indicator) {
		this.detalle = detalle;
		this.metric = calcularDisponibilidad;
		this.indicator = indicator;
	}

	@Override
	public void visit(OPMSystem node) {
		OPMDetalle ind = new OPMDetalle(node, metric.get(node.getAsSubsystem()));
		this.desfase += ind.getDesfase() * node.getOPMTuples().size();
		this.detalle.put(node.getNickname(), ind);
		total += node.getOPMTuples().size();
	}

	/**
	 * @return the desfase
	 */
	public double getDesfasePromedio() {
		// Nodes with lag 10 over 2 tuples and lag 4 over 1 tuple give (20+4)/3 = 8, and the result
		// is 0 when no tuples were visited, which avoids dividing by zero.
		return total != 0 ? desfase / total : 0;
	}

}
