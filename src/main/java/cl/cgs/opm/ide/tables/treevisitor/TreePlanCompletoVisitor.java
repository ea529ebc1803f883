/*
 * Refreshes the complete-plan table one subsystem at a time, asking the table to reload each
 * visited subsystem's row through the propagator.
 */
package cl.cgs.opm.ide.tables.treevisitor;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.tables.treemodel.PlanCompletoTreeTableModel;
import cl.cgs.opm.ide.tables.treetable.TreePlanCompletoTable;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.GregorianCalendar;

public class TreePlanCompletoVisitor implements IMesNodeVisitor<Subsystem> {

    private final TreePlanCompletoTable table;
    private final ISsPropagator propagator;
    private final GregorianCalendar prox;
    private final PlanCompletoTreeTableModel model;
    private int i = 0;

    public TreePlanCompletoVisitor(TreePlanCompletoTable table,
                                   ISsPropagator propagator) {
        this.table = table;
        this.propagator = propagator;
        // Builds January 1 of OpmDataController.NEXT_YEAR at midnight; GregorianCalendar months
        // are zero-based, so 0 is January.
        prox = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        // The cast requires the table to hold a PlanCompletoTreeTableModel; otherwise construction
        // throws ClassCastException.
        model = (PlanCompletoTreeTableModel) table.getModel();
    }

    @Override
    public void visit(Subsystem node) {
        table.actualizarEquipo(node, propagator);
    }
}
