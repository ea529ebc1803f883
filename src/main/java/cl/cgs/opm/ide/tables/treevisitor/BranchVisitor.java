/*
 * Refreshes one plan-table row for each visited OPM system node. The node's subsystem row is
 * cleared, the table reloads it through the propagator, and the model recomputes that subsystem's
 * total.
 */
package cl.cgs.opm.ide.tables.treevisitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.ide.tables.treemodel.PlanTreeTableModel;
import cl.cgs.opm.ide.tables.treetable.TreePlanTable;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

public class BranchVisitor implements IOPMVisitor<OPMSystem> {

    private final TreePlanTable table;
    private final ISsPropagator propagator;

    public BranchVisitor(TreePlanTable table, ISsPropagator propagator) {
        this.table = table;
        this.propagator = propagator;
    }


    @Override
    public void visit(OPMSystem node) {
            ((PlanTreeTableModel) table.getModel()).clearRow(node.getAsSubsystem());
            table.actualizarEquipo(node.getAsSubsystem(), propagator);
            ((PlanTreeTableModel) table.getModel()).calcularTotalEquipo(node.getAsSubsystem());
        }
    }
