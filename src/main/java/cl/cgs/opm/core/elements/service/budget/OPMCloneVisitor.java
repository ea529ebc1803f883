/*
 * Adds the supplied tuples to each visited node whose nickname is a key in the map, one tuple at a
 * time in list order, through OverlapFilter.addTuple with the shared date comparator. Nodes whose
 * nickname is not a key are left unchanged.
 */
package cl.cgs.opm.core.elements.service.budget;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;

import java.util.List;
import java.util.Map;

public class OPMCloneVisitor implements IOPMVisitor<OPMSystem> {

    private final Map<String, List<Tuple>> tuples;
    private final IITDateComparator comp;

    public OPMCloneVisitor(Map<String, List<Tuple>> tuples) {
        this.tuples = tuples;
        comp = IITDateComparator.getInstance();
    }

    @Override
    public void visit(OPMSystem node) {
        if (tuples.containsKey(node.getNickName())) {
            List<Tuple> t = tuples.get(node.getNickName());
            for (Tuple tupla : t) {
                OverlapFilter.addTuple(tupla, node.getTuples(), comp);
            }
        }

    }

}
