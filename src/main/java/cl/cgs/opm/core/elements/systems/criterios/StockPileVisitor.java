/*
 * Checks nodes that sit directly under a stockpile. For each one, it tests whether other lies on
 * the opposite branch, walking the up branch when the node is the down branch and the down branch
 * otherwise. On a match it sets stop and builds an OPMStockPileTuple. The up side's tuple goes
 * first, on the assumption that the visited node is t1's side.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.data.OPMStockPileTuple;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class StockPileVisitor implements IMesNodeVisitor<Subsystem> {

	private final Subsystem other;
	private boolean stop = false;
	private final OPMTuplaFija t1;
	private final OPMTuplaFija t2;
	private OPMStockPileTuple spTuple = null;
	

	public StockPileVisitor(Subsystem other, OPMTuplaFija t1, OPMTuplaFija t2) {
		super();
		this.other = other;
		this.t1 = t1;
		this.t2 = t2;
	}

	@Override
	public void visit(Subsystem node) {

		Subsystem parent = node.getParent();

		if (parent != null && parent.getMesNodeType().isStockpile()) {

			StockpileMachine sp = (StockpileMachine) parent;

			UpDownVisitor visitor = new UpDownVisitor(other);

			// equals means the node must be the down child itself; StockpileStop supplies each
			// ancestor in turn as it climbs.
			if (sp.getDown().equals(node)) {
				sp.getUp().preOrden(visitor);
			} else {
				sp.getDown().preOrden(visitor);
			}

			if (visitor.isStop()) {
				stop = true;
				// Here t1 is on the down side and t2 on the up side, so t2 is passed first.
				if (sp.getDown().equals(node)){
					spTuple = new OPMStockPileTuple(t2, t1, sp);
				}else{
					spTuple = new OPMStockPileTuple(t1, t2, sp);
				}
			}
		}

	}

	public boolean isStop() {
		return stop;
	}
	
	public OPMStockPileTuple getSpTuple(){
		return spTuple;
	}
}
