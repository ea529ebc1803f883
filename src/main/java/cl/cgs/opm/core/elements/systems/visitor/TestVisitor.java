/*
 * Prints one line per tuple of each visited subsystem, with the subsystem nickname, the tuple
 * start date and its duration in hours.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;

public class TestVisitor implements IMesNodeVisitor<Subsystem>{

    @Override
    public void visit(Subsystem node) {
        for (Tuple tuple:node.getTuples())
            System.out.println("TEST: " + node.getNickname() + " " + tuple.getFromAsDate() + " dur: " + tuple.getDurInHours());
    }
    
    
}
