/*
 * Checks each visited node's tuple list for an overlap between neighbouring tuples and, on the
 * first overlap found, replaces the list with the result of AutoIntersectionFilter.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;

import java.util.List;

/**
 * Test Overlap en sistemas.
 * 
 */
public class OPMOverlapTestVisitor implements IOPMVisitor<OPMSystem> {

	@Override
	public void visit(OPMSystem node) {
		List<Tuple> tuples = node.getTuples();
		
		if (!tuples.isEmpty()) {
			for (int i = 1; i < tuples.size(); i++) {
				if (OverlapFilter.overlap(tuples.get(i - 1), tuples.get(i))) {
					List<Tuple> newtuples = AutoIntersectionFilter.getInstance().applyFilter(node.getTuples(), true);
					node.setTuples(newtuples);
					// Setting i to the size ends the loop, so the filter runs at most once per
					// node.
					i = tuples.size();
				}
			}
		}
	}
}
