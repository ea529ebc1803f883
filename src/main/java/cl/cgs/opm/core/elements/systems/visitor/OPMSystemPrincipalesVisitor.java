/*
 * Picks out the systems whose nickname matches a subsystem in the constructor's list, and calls
 * fijar on every OPM tuple of each such system. Matched systems are kept in nuevos in visit order,
 * and a node visited twice is added twice.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.Subsystem;

import java.util.ArrayList;
import java.util.List;

public class OPMSystemPrincipalesVisitor implements IOPMVisitor<OPMSystem> {

    private List<Subsystem> principales;
    private List<OPMSystem> nuevos = new ArrayList<OPMSystem>();
    
    @Override
    public void visit(OPMSystem node) {
        if (isPrincipal(node)){
            nuevos.add(node);
            for (OPMTuplaFija t: node.getOPMTuples())
                t.fijar();
        }
    }

    public OPMSystemPrincipalesVisitor(List<Subsystem> principales){ 
        this.principales = principales;
    }
    
    public List<OPMSystem> getNuevos(){
        return nuevos;
    }
    
    /**
     * Linear scan comparing Subsystem.getNickname with OPMSystem.getNickName by equals. The first
     * hit returns true.
     */
    private boolean isPrincipal(OPMSystem node){
        for (Subsystem ss: principales)
            if (ss.getNickname().equals(node.getNickName()))
                return true;
        return false;
    }
}
