/*
 * Contract for visitors: visit receives one node of type A per call.
 */
package cl.cgs.opm.core.elements.systems.visitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public interface IOPMVisitor<A extends OPMSystem>{
	
    public void visit(A system);
    
}
