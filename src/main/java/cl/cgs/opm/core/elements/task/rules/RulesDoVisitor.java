/*
 * Adds operational-stop tuples to each visited system. The rulesDo map in OpmDataController is
 * looked up by the node's nickname. Each tuple of every criterion found there is handed to
 * OPMOverlapFilter, which places it among the node's tuples.
 */
package cl.cgs.opm.core.elements.task.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.processor.OPMOverlapFilter;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosdo.OPMCriterioOperacional;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.imported.filter.IITDateComparator;

import java.util.List;

/**
 * Agrega a cada sistema las tuplas de sus criterios de detencion operacional.
 */
public class RulesDoVisitor implements IOPMVisitor<OPMSystem> {

    /**
     * One shared date comparator, given to every addTuple call.
     */
    private final IITDateComparator comp;

    public RulesDoVisitor() {
        this.comp = IITDateComparator.getInstance();
    }

    @Override
    public void visit(OPMSystem node) {
        if (OpmDataController.getRulesDo().containsKey(node.getNickName())) {
            // The map value is cast unchecked to a list of operational criteria. A value of
            // another element type would fail only when the loop reads it.
            List<OPMCriterioOperacional> criterios = (List) OpmDataController.getRulesDo().get(node.getNickName());
            for (OPMCriterioOperacional operacional : criterios) {
                List<OPMTuplaFija> tuples = operacional.getTuples();
                for (OPMTuplaFija tuple : tuples) {
                    OPMOverlapFilter.addTuple(tuple, node.getTuples(), comp, node);
                }
            }
        }
    }

}
