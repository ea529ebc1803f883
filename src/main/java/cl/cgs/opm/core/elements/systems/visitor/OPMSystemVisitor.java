/*
 * Gathers every visited subsystem into one list in visit order, duplicates included. getSubsystems
 * returns that same list.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.ArrayList;
import java.util.List;

public class OPMSystemVisitor implements IMesNodeVisitor<Subsystem> {

    private List<Subsystem> ss = new ArrayList<Subsystem>();
    
    @Override
    public void visit(Subsystem node) {
        ss.add(node);
    }
    
    public List<Subsystem> getSubsystems(){
        return ss;
    }
    
}
