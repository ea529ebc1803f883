/*
 * Generates tuple-type sequences with one Markov model per leaf node, built once in the
 * constructor from that node's historic tuples.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSMarkovTupleTypeCreator extends APOSTupleTypeCreator {
	
	private Map<IPOSSimulable, POSMarkovData> rowToMarkov;

	public POSMarkovTupleTypeCreator(IPOSSimulationInput input) {
		super(input);
		rowToMarkov = new HashMap<>();
		
		List<POSTreeNode> smList = input.getLeafNodeList();
		for (POSTreeNode sm : smList) {
			rowToMarkov.put(sm, new POSMarkovData(sm.getOrTuples()));
		}
	}
	
	
	
	@Override
	public void createTupleTypeList(IPOSSimulable node, List<Double> ttrList) {
		ttList.clear();
		// A node not registered in the constructor gives null here and a NullPointerException on
		// the next line.
		POSMarkovData mData = rowToMarkov.get(node);
		mData.setTupleTypeArray(ttList, ttrList, input.getRandom());

	}
	
	/**
	 * Exposes one leaf node's conditional roulettes, indexed by previous type.
	 */
	public POSRoulette[] getRoulettes(POSTreeNode node) {
		return rowToMarkov.get(node).getRoulettes();
	}


}
