/*
 * A plan tree table for the year OpmDataController.NEXT_YEAR: column 0 holds each row's Subsystem,
 * and numeric-named columns are grouped after non-numeric month header columns. Each update
 * propagates failures with a DefaultSsPropagator over the interval from 1 January of that year to
 * 1 January of the next, then hands the tree to a visitor that gets this table and the propagator.
 * actualizarEquipo writes one subsystem's failures as TreePlanCell values into the
 * PlanTreeTableModel. actualizarMantenciones rebuilds everything, actualizarRama refreshes one
 * branch without clearing, and a double left click toggles a month's columns.
 */
package cl.cgs.opm.ide.tables.treetable;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.model.PlanTableModel;
import cl.cgs.opm.ide.tables.model.ResumenTableModel;
import cl.cgs.opm.ide.tables.renderer.OpmNodeCellManager;
import cl.cgs.opm.ide.tables.renderer.PlanPrincipalCellRenderer;
import cl.cgs.opm.ide.tables.treecell.TreePlanCell;
import cl.cgs.opm.ide.tables.treemodel.PlanTreeTableModel;
import cl.cgs.opm.ide.tables.treevisitor.BranchVisitor;
import cl.cgs.opm.ide.tables.treevisitor.TreePlanPrincipalVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.ITTCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTAllCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTNotAllCheckable;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.SwingUtilities;

public class TreePlanTable extends TTObject {

    protected List<Subsystem> principales;
    /**
     * The root used by actualizarRama(OPMSystem); it is replaced by actualizarMantenciones and by
     * the two-argument actualizarRama.
     */
    protected OPMSystem mejor;
    /**
     * It is assigned only after a successful propagation in actualizarMantenciones, so it stays
     * null until then.
     */
    private PlanPrincipalCellRenderer renderer;
    protected OpmNodeCellManager opmCellManager;

    /**
     * Unlike the ATTModel constructor, this one ignores useCheck, does not call initValues and
     * leaves popup null rather than empty.
     */
    public TreePlanTable(PlanTreeTableModel tableModel, boolean useCheck, List<Subsystem> principales, OPMSystem mejor) {
        super(tableModel);
        this.principales = principales;
        this.mejor = mejor;
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                treeMouseClicked(evt);
            }
        });
        ocultarColumnas();
        popup = null;
    }

    public List<Subsystem> getPrincipales() {
        return principales;
    }

    public OPMSystem getMejor() {
        return mejor;
    }



    /**
     * Column 0 is read as the row's Subsystem to supply the name. Any other non-null cell must be
     * a TreePlanCell; column 0 and empty cells give no tooltip.
     */
    @Override
    public String getToolTipText(MouseEvent event) {
        Point p = event.getPoint();
        int rowIndex = rowAtPoint(p);
        int colIndex = columnAtPoint(p);
        if (colIndex != 0 && getValueAt(rowIndex, colIndex) != null) {
            TreePlanCell cell = ((TreePlanCell) getValueAt(rowIndex, colIndex));
            String name=((Subsystem) getValueAt(rowIndex, 0)).getName();
            return cell.toTooltip(name);
        } else {
            return null;
        }
    }


    private ITTCheckable getCheckable(boolean useCheck) {
        if (useCheck) {
            return new TTAllCheckable();
        }
        return new TTNotAllCheckable();
    }

    //configurar columnas

    protected final void ocultarColumnas() {
        // It is final so that constructors can call it safely. Every numeric-named column from
        // ResumenTableModel.FIRST_DAY onward is collapsed to zero width, with min set before max
        // as explained in treeMouseClicked.
        for (int i = ResumenTableModel.FIRST_DAY; i < getColumnCount(); i++) {
            if (PlanTableModel.isNumeric(getColumnName(i))) {
                getColumnModel().getColumn(i).setMinWidth(0);
                getColumnModel().getColumn(i).setMaxWidth(0);
            }
        }
    }


    /*
     * 
     * Actualizar Mantenciones de los nodos de un arbol
     */
    public void actualizarMantenciones(List<Subsystem> principales, OPMSystem root) {
        // principales and the root are stored before propagating, so they change even when
        // propagation fails and the table is left as it was.
        System.out.println("ACTUALIZAR MANTENCIONES");
        this.principales = principales;
        mejor = root;
        //agregar mantenciones
        Calendar calendar = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        // For year Y the interval runs from midnight of 1 January Y to midnight of 1 January Y+1.
        Date timeInit = calendar.getTime();
        calendar.add(Calendar.YEAR, 1);
        Date timeEnd = calendar.getTime();
        //propagar fallas al subsistema con propagador orientado  a datos de mantenimiento
        IInterval interval = new Interval(timeInit, timeEnd);
        ISsPropagator hm = new DefaultSsPropagator();
        try {
            // A propagation error is printed and the table is left as it was.
            hm.propagate(root.getAsSubsystem(), interval);
        } catch (PropagationException ex) {
            System.out.println("ERROR DE PROPAGACION");
            return;
        }
        //Limpiar tabla
        ((PlanTreeTableModel) (getModel())).clearTable();
        GregorianCalendar prox = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        // Totals are computed only after the preorder visit has filled the whole tree, and then a
        // single change event is fired.
        TreePlanPrincipalVisitor visitor = new TreePlanPrincipalVisitor(this, hm);
        root.preOrden(visitor);
        ((PlanTreeTableModel) getModel()).calcularTotales();
        ((PlanTreeTableModel) getModel()).fireTableDataChanged();
        renderer = new PlanPrincipalCellRenderer(principales);
        opmCellManager = new OpmNodeCellManager(checkeableModel, principales);
    }

    /**
     * Uses the selected cell, not the click point. It acts only on a double left click with a row
     * selected, at or to the right of the column just before ResumenTableModel.FIRST_DAY.
     */
    public void treeMouseClicked(java.awt.event.MouseEvent evt) {
        int columna = getSelectedColumn();
        int fila = getSelectedRow();
        //si se seleccionan columnas de meses, las ocultos
        if (columna >= ResumenTableModel.FIRST_DAY - 1 && fila >= 0) {
            if (evt.getClickCount() == 2) {
                if (SwingUtilities.isLeftMouseButton(evt)) {
                    //obtengo el mes
                    while (PlanTableModel.isNumeric(getColumnName(columna))) {
                        columna--;
                    }
                    int mes = PlanTableModel.getMonthByColumn(columna - (PlanTableModel.FIRST_DAY - ResumenTableModel.FIRST_DAY));
                    boolean hidden = ((PlanTreeTableModel) getModel()).isHidden(mes);
                    int width = 0;
                    columna++;
                    while (columna < getColumnCount() && PlanTableModel.isNumeric(getColumnName(columna))) {
                        // When widening, max is raised before min; when narrowing, min is lowered
                        // before max. TableColumn clamps min to max and max to min, so the reverse
                        // order would leave the width unchanged.
                        if (hidden) {
                            width = 50;
                            getColumnModel().getColumn(columna).setMaxWidth(width);
                            getColumnModel().getColumn(columna).setMinWidth(width);
                        } else {
                            width = 0;
                            getColumnModel().getColumn(columna).setMinWidth(width);
                            getColumnModel().getColumn(columna).setMaxWidth(width);
                        }
                        columna++;
                    }
                    ((PlanTreeTableModel) getModel()).toggleHidden(mes);
                }
            }
        }

    }



    /**
     * Builds the checkable model from useCheck. principales stays null until
     * actualizarMantenciones sets it, and mejor until that call or the two-argument
     * actualizarRama.
     */
    public TreePlanTable(ATTModel tableModel, boolean useCheck) {
        super(tableModel, useCheck);
        initValues(tableModel, getCheckable(useCheck), null);
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                treeMouseClicked(evt);
            }
        });
        ocultarColumnas();
        popup.removeAll();
    }

    /*
     * 
     * Actualizar Mantenciones de un cierto equipo y sus padres, en toda la tabla
     */
    public void actualizarRama(OPMSystem elegido) {
        actualizarRama(getMejor(), elegido);
    }

    public void actualizarRama(OPMSystem mejor, OPMSystem elegido) {
        // Propagates over the whole mejor system but then visits only elegido, bottom-up. The
        // table is not cleared and totals are not recalculated. A propagation error returns
        // without firing any event.
        this.mejor = mejor;
        //armar mantenciones
        Calendar calendar = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        Date timeInit = calendar.getTime();
        calendar.add(Calendar.YEAR, 1);
        Date timeEnd = calendar.getTime();
        //propagar fallas al subsistema con propagador orientado  a datos de mantenimiento
        IInterval interval = new Interval(timeInit, timeEnd);
        ISsPropagator hm = new DefaultSsPropagator();
        try {
            hm.propagate(mejor.getAsSubsystem(), interval);
        } catch (PropagationException ex) {
            System.out.println("Error de propagacion");
            return;
        }
        //Recorrido de abajo hacia arriba
        elegido.bottomUpOrden(new BranchVisitor(this, hm));
        ((PlanTreeTableModel) getModel()).fireTableDataChanged();

    }

    /**
     * Failures are read from the end of the list. Each one that starts strictly after midnight of
     * 1 January NEXT_YEAR is written, and the first one that does not ends the scan.
     */
    public void actualizarEquipo(Subsystem elegido, ISsPropagator hm) {
        GregorianCalendar prox = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        PropagationData propagationDataMt = hm.getPropagationDataMt(elegido);
        List<IFailure> failList = propagationDataMt.getFailList();
        PlanTreeTableModel model = (PlanTreeTableModel) (getModel());
        for (int j = failList.size() - 1; j >= 0; j--) {
            Calendar date = new GregorianCalendar();
            date.setTime(failList.get(j).getFromAsDate());
            if (date.compareTo(prox) > 0) {
                int dia = date.get(Calendar.DAY_OF_MONTH);
                int mes = date.get(Calendar.MONTH) + 1;
                Double dur = new Double(failList.get(j).getDurInHours());
                dur.intValue();
                TreePlanCell cell ;
                // Each pass merges the failure into the existing cell for (dia, mes), or creates a
                // new cell, then steps to the next day. For a failure from 30 March, the first
                // column is getColumnDate(30, 3) minus the difference between the two FIRST_DAY
                // constants. The walk stops when the cell reports the failure ending that day, or
                // when the date wraps to 1 January.
                do {
                    int columna = PlanTableModel.getColumnDate(dia, mes) - (PlanTableModel.FIRST_DAY - PlanTreeTableModel.FIRST_DAY);
                    if (model.getPlanValueAt(elegido, columna) != null) {
                        cell = ((TreePlanCell) model.getPlanValueAt(elegido, columna));
                        cell.addFalla(failList.get(j));
                    } else {
                        cell = new TreePlanCell(failList.get(j), dia, mes);
                    }
                    model.setPlanValueAt(cell, elegido, columna);
                    int newdia = PlanTableModel.getNextDayDay(dia, mes);
                    mes = PlanTableModel.getNextDayMonth(dia, mes);
                    dia = newdia;
                } while (!cell.endThisDay() && !(dia == 1 && mes == 1));


            } else {
                break;
            }
        }

    }
}
