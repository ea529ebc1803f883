/*
 * Refreshes the main plan table one subsystem at a time, asking the table to reload each visited
 * subsystem's row through the propagator.
 */
package cl.cgs.opm.ide.tables.treevisitor;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.tables.treemodel.PlanTreeTableModel;
import cl.cgs.opm.ide.tables.treetable.TreePlanTable;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.GregorianCalendar;

public class TreePlanPrincipalVisitor implements IMesNodeVisitor<Subsystem> {

    private final TreePlanTable table;
    private final ISsPropagator propagator;
    private final GregorianCalendar prox;
    private final PlanTreeTableModel model;
    private int i = 0;

    public TreePlanPrincipalVisitor(TreePlanTable table, ISsPropagator propagator) {
        this.table = table;
        this.propagator = propagator;
        // Builds January 1 of OpmDataController.NEXT_YEAR at midnight, with month 0 meaning
        // January.
        prox = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        // The table must hold a PlanTreeTableModel, or this cast throws ClassCastException.
        model = (PlanTreeTableModel) table.getModel();
    }

    @Override
    public void visit(Subsystem node) {
        table.actualizarEquipo(node, propagator);
    }
}
