/*
 * For every visited subsystem whose nickname is a key of the map, adds that key's tuples to the
 * node's own tuple list through OverlapFilter.addTuple, comparing them by IITDateComparator.
 * Subsystems without an entry are left untouched.
 */
package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;
import cl.cgs.rmes.imported.tupleManagment.IITDateComparator;

import java.util.HashMap;
import java.util.List;

public class LoadTuplesVisitor implements IMesNodeVisitor<Subsystem> {
	private final HashMap<String, List<Tuple>> tuples;

	public LoadTuplesVisitor(HashMap<String, List<Tuple>> budgetTuples) {
		tuples = budgetTuples;
	}

	@Override
	public void visit(Subsystem node) {
		// A node with no entry under its nickname is skipped, so its tuple list is not changed.
		if (tuples.containsKey(node.getNickname())) {
			List<Tuple> list = tuples.get(node.getNickname());
			System.out.println(" Loading to: " + node.getName() + " tuples: " + list.size());
			addTuples(list, node.getTuples());
		}

	}

	private void addTuples(List<Tuple> list, List<Tuple> nodes) {
		for (Tuple tuple : list) {
			// A true result from OverlapFilter.addTuple is only printed; the loop goes on with the
			// next tuple either way.
			if (OverlapFilter.addTuple(tuple, nodes, IITDateComparator.getInstance())) {
				System.out.println("Overlap");
			}
		}
	}
}
