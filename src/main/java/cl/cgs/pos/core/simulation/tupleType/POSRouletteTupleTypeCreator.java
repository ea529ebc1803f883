/*
 * Draws tuple types from a per-node roulette weighted by the node's historic type counts.
 * Roulettes are built once, for every leaf node and every master in the workspace, all in one map
 * keyed by the simulable object.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.historic.TupleUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSRouletteTupleTypeCreator extends APOSTupleTypeCreator {

	private Map<IPOSSimulable, POSRoulette> rowToRoulette;

	public POSRouletteTupleTypeCreator(IPOSSimulationInput input) {
		super(input);
		rowToRoulette = new HashMap<>();

		List<POSTreeNode> smList = input.getLeafNodeList();
		for (POSTreeNode sm : smList) {
			rowToRoulette.put(sm, getRoulette(sm));
		}
		
		// Masters share the map with leaf nodes, so createTupleTypeList also accepts a master as
		// the node.
		POSWorkspace ws = input.getWorkspace();
		POSMasterManager masterManager = ws.getMasterManager();
		List<POSMaster> masters = masterManager.getMasterList();
		for(POSMaster m : masters) {
			rowToRoulette.put(m, getRoulette(m));
		}
	}

	private POSRoulette getRoulette(IPOSSimulable node) {
		String[] keys = POSUtilities.getTupleTypeNames();
		List<Tuple> tuples = node.getOrTuples();
		if (TupleUtilities.hasTuples(tuples)) {
			double[] absFrec = POSUtilities.getTupleTypeCount(tuples);
			return new POSRoulette(keys, absFrec, true);
		} else
			return new POSRoulette(keys);
	}

	@Override
	public void createTupleTypeList(IPOSSimulable node, List<Double> ttrList) {
		ttList.clear();
		POSRoulette roulette = rowToRoulette.get(node);
		roulette.setTupleTypeArray(ttList, ttrList, input.getRandom());
	}
}
