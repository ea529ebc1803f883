/*
 * Replaces a system's tuple list with the result of the AutoIntersectionFilter singleton, applied
 * with its flag set to true.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;

import java.util.List;

public class OPMOverlapFix implements IOPMVisitor<OPMSystem>{

    @Override
    public void visit(OPMSystem node) {
        // Null or empty tuple lists are left as they are and never reach the filter.
        if (node.getTuples() != null && !node.getTuples().isEmpty()){
            List<Tuple> tuples = AutoIntersectionFilter.getInstance().applyFilter(node.getTuples(), true);
            node.setTuples(tuples);
        }
    }

}
