/*
 * Applied to the nodes of an OPMSystem tree. When a visited node equals the chosen subsystem, the
 * visitor inserts the fixed tuple into that node's tuple list through OPMOverlapFilter, ordering
 * by the date comparator. It leaves every other node untouched.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.menu.agregar;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.processor.OPMOverlapFilter;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.filter.IITDateComparator;

public class AddVisitor implements IOPMVisitor<OPMSystem>{
    private final OPMTuplaFija tupla;
    private final Subsystem elegido;

    public AddVisitor(Subsystem elegido, OPMTuplaFija tupla) {
        this.tupla=tupla;
        this.elegido = elegido;
    }

    
    public void visit(OPMSystem node) {
        // A match is tested with equals on every visit, so each node equal to the chosen subsystem
        // receives the tuple.
        if(node.equals(elegido)){
            OPMOverlapFilter.addTuple(tupla, node.getTuples(), IITDateComparator.getInstance(), node);
        }
    }
}
