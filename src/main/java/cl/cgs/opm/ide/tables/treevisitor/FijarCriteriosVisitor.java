/*
 * For each visited OPM system node whose subsystem appears in the given list, asks the criteria
 * model to fix that node; other nodes are left untouched.
 */
package cl.cgs.opm.ide.tables.treevisitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.ide.tables.treemodel.CriteriosMpDoModel;
import cl.cgs.rmes.common.Subsystem;

import java.util.List;

public class FijarCriteriosVisitor implements IOPMVisitor<OPMSystem> {

    private final List<Subsystem> principales;
    private final CriteriosMpDoModel model;

    public FijarCriteriosVisitor(List<Subsystem> principales, CriteriosMpDoModel model) {
        this.principales = principales;
        this.model = model;
    }

    @Override
    public void visit(OPMSystem node) {
        // contains compares with the subsystems' equals, so a match needs an equal object, not
        // just a similar name.
        if (principales.contains(node.getAsSubsystem())) {
            model.fijarSubsystem(node);
        }
    }
}
