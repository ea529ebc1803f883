/*
 * Sorts every visited system into one of three lists by its system type: principal is checked
 * first, then secundario, and anything matching neither lands in terciarios. The lists grow across
 * calls, and the getters hand out the same live lists, so reads after a traversal see every node
 * visited so far.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.ArrayList;
import java.util.List;

public class OPMCategoriesVisitor implements IOPMVisitor<OPMSystem>{

    private List<OPMSystem> principales = new ArrayList<OPMSystem>();
    private List<OPMSystem> secundarios = new ArrayList<OPMSystem>();
    private List<OPMSystem> terciarios = new ArrayList<OPMSystem>();

    @Override
    public void visit(OPMSystem node) {
        if (node.getSystemType().isPrincipal())
            principales.add(node);
        else if (node.getSystemType().isSecundario())
            secundarios.add(node);
        else terciarios.add(node);
    }
    
    public List<OPMSystem> getPrincipales(){
        return principales;
    }
    
    public List<OPMSystem> getSecundarios(){
        return secundarios;
    }
    
    public List<OPMSystem> getTerciarios(){
        return terciarios;
    }
}
