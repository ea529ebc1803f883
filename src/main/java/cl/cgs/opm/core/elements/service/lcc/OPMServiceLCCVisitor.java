/*
 * Copies precomputed LCC simulation results onto each visited OPMSystem node. The node's original
 * system is looked up in the shared OPMSimulationData. When data is found, its expectations and
 * distributions go into the node and into the equipment config held by the OPMDataManager
 * singleton, and its tuples are added to the node. Nodes with no matching data are left unchanged.
 */
package cl.cgs.opm.core.elements.service.lcc;

import cl.cgs.opm.core.elements.config.options.OPMConfigEquipo;
import cl.cgs.opm.core.elements.config.options.OPMDataManager;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.calculators.opm.OPMSimulationData;
import cl.cgs.rmes.calculators.opm.OPMSystemSimulationData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

public class OPMServiceLCCVisitor implements IOPMVisitor<OPMSystem> {

	private final OPMSimulationData data;

	public OPMServiceLCCVisitor(OPMSimulationData data) {
		this.data = data;
	}

	@Override
	public void visit(OPMSystem node) {
		
		// The config is fetched before the data check, so OPMDataManager must already hold an
		// instance even for nodes that have no data.
		OPMConfigEquipo config = OPMDataManager.getInstance().getConfig().getConfigEquipo(node);
		
		if (data.getSubsystemData(node.getOriginalSystem()) != null) {

			OPMSystemSimulationData lccData = data.getSubsystemData(node.getOriginalSystem());
			
			// Expectations and distributions are written only when a TTR is present; the tuples
			// below are added either way.
			if (lccData.getTtr() != null) {
				// expectations are in hours, nodes store seconds
				node.setMtbfDonpSecs((int) (lccData.getMtboaExpectation() * 3600.0));
				// The cast truncates, for example 1.5 hours gives 5400 seconds and any fraction of
				// a second is dropped.
				node.setMttrDonpSecs((int) (lccData.getMttoaExpectation() * 3600.0));
				
				// The TBF/TTR pair is stored under the MCM tuple type and the MTBOA/MTTOA pair
				// under DONP.
				config.setDist(lccData.getTbf(), TupleType.MCM);
				config.setDistTtr(lccData.getTtr(), TupleType.MCM);
				
				config.setDist(lccData.getMtboa(), TupleType.DONP);
				config.setDistTtr(lccData.getMttoa(), TupleType.DONP);
				
			}
			
			for (Tuple tuple : lccData.getTuples()){
				// Each tuple is wrapped with the original system and -1, then appended to the
				// node's existing tuples.
				OPMTuplaFija fija = new OPMTuplaFija(tuple, node.getOriginalSystem(), -1);
				node.getOPMTuples().add(fija);
			}
		}
	}
}
