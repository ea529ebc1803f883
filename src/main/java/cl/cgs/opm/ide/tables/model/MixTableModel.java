/*
 * Builds a checkbox list of subsystems picked from a tree. The constructor propagates the given
 * subsystem over one calendar year, walks it pre-order with a MixVisitor to collect eligible
 * subsystems, and adds one row per subsystem, all ticked. Column 0 values live in a row-indexed
 * map rather than in the row data, so getValueAt, setValueAt, getSelectedSubsystems and
 * setSelection all go through that map, while column 1 reads straight from the eligible list.
 */
package cl.cgs.opm.ide.tables.model;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.tables.treevisitor.MixVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

public class MixTableModel extends DefaultTableModel {

    private final List<Subsystem> elegibles;
    /**
     * Tick state per row index; it must hold a key for every row, since getSelectedSubsystems
     * unboxes each entry.
     */
    private final HashMap<Integer,Boolean> valores;

    public MixTableModel(Subsystem ss) {
        ISsPropagator hm = new DefaultSsPropagator();
        // The interval spans midnight 1 January of NEXT_YEAR to midnight 1 January of the year
        // after.
        Calendar calendar = new GregorianCalendar(OpmDataController.NEXT_YEAR, 0, 1, 0, 0, 0);
        Date timeInit = calendar.getTime();
        System.out.println(timeInit);
        calendar.add(Calendar.YEAR, 1);
        Date timeEnd = calendar.getTime();
        IInterval interval = new Interval(timeInit, timeEnd);
        try {
            hm.propagate(ss, interval);
        } catch (PropagationException ex) {
            // A propagation failure is only logged; the visitor still runs on whatever state the
            // propagator holds.
            Logger.getLogger(MixTableModel.class.getName()).log(Level.SEVERE, null, ex);
        }
        MixVisitor visitor = new MixVisitor(hm);
        ss.preOrden(visitor);
        elegibles = visitor.getElegibles();
        valores = new HashMap<Integer, Boolean>();
        setColumnIdentifiers(new Object[]{"Selección","Equipo"});
        for(int i=0;i<elegibles.size();i++){
            Object[] obj = new Object[2];
            valores.put(i, true);
            obj[0]=true;
            obj[1]=elegibles.get(i);
            addRow(obj);
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column==0;
    }

    @Override
    public String getColumnName(int column) {
        if(column==0)
            return "Selección";
        else
            return "Equipo";
    }

    @Override
    public Class<?> getColumnClass(int column) {
        if(column==0)
            return Boolean.class;
        else
            return Subsystem.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        if(column==0){
            // Reads the map, not the row vector, so toggles made through setValueAt show here.
            return valores.get(row);
        }
        else{
            return elegibles.get(row);
        }
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        if(column==0){
           // Only column 0 is stored, and no change event is fired; callers such as setSelection
           // refresh the view themselves.
           valores.remove(row);
           valores.put(row, (Boolean)aValue);
        }
    }

    public List<Subsystem> getSelectedSubsystems(){
        List<Subsystem> selection = new ArrayList<Subsystem>();
        for(int i=0;i<getRowCount();i++){
            if(valores.get(i)){
                selection.add(elegibles.get(i));
            }
        }
        return selection;
    }

    public void setSelection(boolean selected){
        for(int i=0;i<getRowCount();i++){
            setValueAt(selected, i, 0);
        }
        fireTableDataChanged();
    }

}
