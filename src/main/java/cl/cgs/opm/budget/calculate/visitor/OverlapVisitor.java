/*
 * Reports overlapping tuples of a Subsystem: each consecutive pair in the node's tuple list is
 * tested with OverlapFilter, and every overlapping pair is printed to standard error with the node
 * name.
 */
package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;

import java.util.List;

public class OverlapVisitor implements IMesNodeVisitor<Subsystem> {

	@Override
	public void visit(Subsystem node) {
		List<Tuple> tuples = node.getTuples();
		
		// Starting at 1 pairs each tuple with its predecessor, so lists of zero or one tuple print
		// nothing.
		for (int i=1;i<tuples.size();i++) {
			Tuple prev = tuples.get(i-1);
			Tuple next = tuples.get(i);
			
			if (OverlapFilter.overlap(prev, next)) {
				System.err.println(node.getName() +" " +prev +" ,  " + next);
			}
			
		}
	}

}
