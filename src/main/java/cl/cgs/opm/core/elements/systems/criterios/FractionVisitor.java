/*
 * Records an OPMFractionTuple for t1 and t2 when the walk reaches a node whose nickname equals
 * other's. Nodes are matched by nickname rather than identity, and a later match replaces the
 * tuple with an equal pair.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.data.OPMFractionTuple;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class FractionVisitor implements IMesNodeVisitor<Subsystem> {

	private final Subsystem other;
	private final OPMTuplaFija t1;
	private final OPMTuplaFija t2;
	private OPMFractionTuple fractionTuple;

	public FractionVisitor(Subsystem other, OPMTuplaFija t1, OPMTuplaFija t2) {
		super();
		this.other = other;
		this.t1 = t1;
		this.t2 = t2;
	}

	@Override
	public void visit(Subsystem node) {
		
		if (node.getNickname().equals(other.getNickname())) {
			fractionTuple = new OPMFractionTuple(t1, t2);
		}
	}
	
	/**
	 * Returns null when no visited node matched.
	 */
	public OPMFractionTuple getFractionTuple(){
		return fractionTuple;
	}
}
