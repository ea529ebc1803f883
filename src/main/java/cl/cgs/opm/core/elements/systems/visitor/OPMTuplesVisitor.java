/*
 * Concatenates the tuples of every visited subsystem into a single list in visit order. addAll
 * stores the same Tuple references rather than new tuples.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

public class OPMTuplesVisitor implements IMesNodeVisitor<Subsystem> {

    private List<Tuple> tuples = new ArrayList<Tuple>();
    
    @Override
    public void visit(Subsystem node) {
        tuples.addAll(node.getTuples());
    }

    public List<Tuple> getTuples(){
        return tuples;
    }
    
}
