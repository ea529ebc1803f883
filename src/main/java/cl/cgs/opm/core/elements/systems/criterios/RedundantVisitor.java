/*
 * Checks a redundant group for two fixed tuples. For any visited node whose redundant parent is
 * also t2's parent, it counts how many of that group's children would be down: t1 and t2 count as
 * two, plus each other child whose equipment has a tuple overlapping either one. If fewer children
 * than getMinToWork would still work, it records an OPMRedundantTuple.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.data.OPMRedundantTuple;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.List;

public class RedundantVisitor implements IMesNodeVisitor<Subsystem> {

	private final Subsystem other;
	private final OPMTuplaFija t1;
	private final OPMTuplaFija t2;
	private OPMRedundantTuple redundantTuple;
	private List<OPMSystem> equipos;

	public RedundantVisitor(Subsystem other, OPMTuplaFija t1, OPMTuplaFija t2, List<OPMSystem> equipos) {
		super();
		this.other = other;
		this.t1 = t1;
		this.t2 = t2;
		this.equipos = equipos;
	}

	@Override
	public void visit(Subsystem node) {

		Subsystem parent = node.getParent();

		if (parent != null && parent.getMesNodeType().isRedundant() && parent.equals(other.getParent())) {
			RedundantMachine redundant = (RedundantMachine) parent;
			// the two tuples being compared already count as stopped
			int stopcount = 2;
			// Children are compared with equals against t1's and t2's subsystems, then matched to
			// equipment through getAsSubsystem.
			for (Subsystem ss : redundant.getChilds()) {
				if (!ss.equals(t1.getSys()) && !ss.equals(t2.getSys())) {
					for (OPMSystem opms : equipos) {
						if (opms.getAsSubsystem().equals(ss)) {
							for (OPMTuplaFija tupla : opms.getOPMTuples()) {
								if (overlap(tupla, t1) || overlap(tupla, t2)) {
									stopcount++;
									// The break stops the scan on the first overlapping tuple, so
									// one piece of equipment adds at most one to the count.
									break;
								}
							}
						}
					}
				}
			}
			// For example, with 4 children and minToWork 2, no extra overlap leaves 2 working and
			// nothing is recorded, while one extra overlap leaves 1 working and the tuple is
			// recorded.
			if (redundant.getMinToWork() > (redundant.getChilds().size() - stopcount)) {
				redundantTuple = new OPMRedundantTuple(t1, t2, redundant);
			}
		}

	}
	
	public OPMRedundantTuple getRedundantTuple(){
		return redundantTuple;
	}

	/**
	 * The parameters shadow the fields. Tuples that only touch, such as 0–10 and 10–20, give 10 >
	 * 10, which is false, so they do not count as overlapping.
	 */
	private boolean overlap(OPMTuplaFija t1, OPMTuplaFija t2) {
		if (t1.getFrom() > t2.getFrom()) {
			return t2.getTo() > t1.getFrom();
		} else {
			return t1.getTo() > t2.getFrom();
		}
	}
}
