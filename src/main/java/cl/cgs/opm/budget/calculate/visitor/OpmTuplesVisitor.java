/*
 * Collects the tuple lists keyed by nickname into a map keyed by the visited nodes, for later
 * retrieval through getMap.
 */
package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;

import java.util.HashMap;
import java.util.List;

public class OpmTuplesVisitor implements IMesNodeVisitor<IMesNode> {

	private final HashMap< String,List<Tuple>> tuples;
	
	/**
	 * Filled by visit and returned by getMap. The map is never cleared, so entries from every
	 * traversal accumulate.
	 */
	private HashMap<Subsystem,List<Tuple>> map=new HashMap<>();

	public OpmTuplesVisitor(HashMap<String, List<Tuple>> opmTuples) {

		tuples=opmTuples;
	}

	public void visit(IMesNode node) {

		if(tuples.containsKey(node.getNickname()))
		{
			// Only nodes whose nickname is a key are cast, so every node matched there must be a
			// Subsystem.
			map.put((Subsystem)node, tuples.get(node.getNickname()));
		}

	}

	public HashMap<Subsystem, List<Tuple>> getMap() {
		return map;
	}
	
	

}
