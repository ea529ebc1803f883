/*
 * Records an OPMStandByParTuple for t1 and t2 when a visited node's nickname equals other's.
 * Matching is by nickname, not identity, and getStanByTuple stays null until such a node is
 * visited.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.data.OPMStandByParTuple;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class StandByParVisitor implements IMesNodeVisitor<Subsystem> {

	private final Subsystem other;
	private final OPMTuplaFija t1;
	private final OPMTuplaFija t2;
	private OPMStandByParTuple StanByTuple;

	public StandByParVisitor(Subsystem other, OPMTuplaFija t1, OPMTuplaFija t2) {
		super();

		this.other = other;
		this.t1 = t1;
		this.t2 = t2;
	}

	@Override
	public void visit(Subsystem node) {

		if (node.getNickname().equals(other.getNickname())) {
			StanByTuple = new OPMStandByParTuple(t1, t2);
		}
	}
	
	public OPMStandByParTuple getStanByTuple(){
		return StanByTuple;
	}
}
