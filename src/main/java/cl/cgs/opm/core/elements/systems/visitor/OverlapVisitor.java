/*
 * Reports overlaps between consecutive tuples of each visited subsystem on standard error, without
 * changing the list.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;

import java.util.List;

public class OverlapVisitor implements IMesNodeVisitor<Subsystem> {

    @Override
    public void visit(Subsystem node) {
        List<Tuple> tuples = node.getTuples();
        // Only the neighbours at i-1 and i are compared, so a tuple overlapping a non-adjacent one
        // is not reported.
        for (int i = 1; i < tuples.size(); i++){
            Tuple prev = tuples.get(i-1);
            Tuple next = tuples.get(i);
            if (OverlapFilter.overlap(prev, next))
                System.err.println("OVERLAP i: " + i + " " + prev + " ,  " + next + " "+ tuples.size());
        }
    }

}
