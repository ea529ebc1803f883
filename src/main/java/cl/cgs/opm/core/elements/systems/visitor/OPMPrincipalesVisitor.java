/*
 * Collects, in visit order, each visited subsystem that the constructor's list contains, matched
 * by that list's contains check.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.ArrayList;
import java.util.List;

public class OPMPrincipalesVisitor implements IMesNodeVisitor<Subsystem> {

    /**
     * Held by reference, so later changes to the caller's list change which nodes match.
     */
    private List<Subsystem> principales;
    private List<Subsystem> nuevos = new ArrayList<Subsystem>();
    
    @Override
    public void visit(Subsystem node) {
        if (principales.contains(node))
            nuevos.add(node);
    }

    public OPMPrincipalesVisitor(List<Subsystem> principales){ 
        this.principales = principales;
    }
    
    public List<Subsystem> getNuevos(){
        return nuevos;
    }
}
