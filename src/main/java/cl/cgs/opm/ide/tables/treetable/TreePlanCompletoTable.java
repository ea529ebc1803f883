/*
 * A variant of the plan tree table that fills a PlanCompletoTreeTableModel with
 * TreePlanCompletoCell values. actualizarMantenciones propagates failures from the root over the
 * year starting 1 January of OpmDataController.NEXT_YEAR and clears the model. It then walks the
 * tree in preorder with a TreePlanCompletoVisitor, which is given this table and the propagator,
 * and finally computes totals and fires one change event. actualizarEquipo writes one subsystem's
 * propagated failures into that subsystem's row, one cell per day.
 */
package cl.cgs.opm.ide.tables.treetable;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.OverlapVisitor;
import cl.cgs.opm.ide.tables.model.PlanTableModel;
import cl.cgs.opm.ide.tables.treecell.TreePlanCompletoCell;
import cl.cgs.opm.ide.tables.treemodel.PlanCompletoTreeTableModel;
import cl.cgs.opm.ide.tables.treemodel.PlanTreeTableModel;
import cl.cgs.opm.ide.tables.treevisitor.TreePlanCompletoVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TreePlanCompletoTable extends TreePlanTable {

    /**
     * Goes through TreePlanTable's ATTModel constructor, which sets up checking, hides the numeric
     * columns and empties the popup.
     */
    public TreePlanCompletoTable(ATTModel tableModel, boolean useCheck) {
        super(tableModel, useCheck);
    }

    /**
     * Differs from the superclass version in three ways: it uses a different cell type, it reuses
     * one Calendar, and it ends a failure's day walk once mes passes 12 rather than on reaching 1
     * January. Cells already in the row must be TreePlanCompletoCell, or the cast fails.
     */
    @Override
    public void actualizarEquipo(Subsystem elegido, ISsPropagator hm) {
        GregorianCalendar prox = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        PropagationData propagationDataMt = hm.getPropagationDataMt(elegido);
        PlanTreeTableModel model = (PlanTreeTableModel) getModel();
        List<IFailure> failList = propagationDataMt.getFailList();
        Calendar date = new GregorianCalendar();
        for (int j = failList.size() - 1; j >= 0; j--) {
            date.setTime(failList.get(j).getFromAsDate());
            // Scanning from the end of the list, each failure that starts strictly after midnight
            // of 1 January NEXT_YEAR is written; the first failure that does not stops the scan.
            if (date.compareTo(prox) > 0) {
                int dia = date.get(Calendar.DAY_OF_MONTH);
                int mes = date.get(Calendar.MONTH) + 1;
                TreePlanCompletoCell cell;
                do {
                    int columna = PlanTableModel.getColumnDate(dia, mes) - (PlanTableModel.FIRST_DAY - PlanTreeTableModel.FIRST_DAY);
                    if (model.getPlanValueAt(elegido, columna) != null) {
                        cell = (TreePlanCompletoCell) model.getPlanValueAt(elegido, columna);
                        cell.addFalla(failList.get(j));
                    } else {
                        cell = new TreePlanCompletoCell(failList.get(j), dia, mes);
                    }
                    model.setPlanValueAt(cell, elegido, columna);
                    int newdia = PlanTableModel.getNextDayDay(dia, mes);
                    mes = PlanTableModel.getNextDayMonth(dia, mes);
                    dia = newdia;
                } while (!cell.endThisDay() && mes <= 12);
            } else {
            // Setting j to -1 ends the loop after the j-- step, with the same effect as break.
            j=-1;
            }
        }
    }

    /**
     * The superclass method is not called, so the renderer and cell manager it builds are not
     * rebuilt here.
     */
    @Override
    public void actualizarMantenciones(List<Subsystem> principales, OPMSystem root) {
        this.principales = principales;
        mejor = root;
        //agregar mantenciones
        Calendar calendar = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        Date timeInit = calendar.getTime();
        calendar.add(Calendar.YEAR, 1);
        Date timeEnd = calendar.getTime();
        //propagar fallas al subsistema con propagador orientado  a datos de mantenimiento
        IInterval interval = new Interval(timeInit, timeEnd);
        ISsPropagator hm = new DefaultSsPropagator();
        try {
            hm.propagate(root.getAsSubsystem(), interval);
            ((PlanCompletoTreeTableModel) (getModel())).clearTable();
            GregorianCalendar prox = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
            TreePlanCompletoVisitor visitor = new TreePlanCompletoVisitor(this, hm);
            root.preOrden(visitor);
            ((PlanCompletoTreeTableModel) getModel()).calcularTotales();
            ((PlanCompletoTreeTableModel) getModel()).fireTableDataChanged();
        } catch (PropagationException ex) {
            // On a propagation error the table is not cleared. The message is printed and an
            // OverlapVisitor runs over the tree in preorder instead.
            System.out.println("ERROR DE PROPAGACION");
            OverlapVisitor groupVisitor = new OverlapVisitor();
            root.preOrden(groupVisitor);
        }
    }
}
