package cl.cgs.opm.ide.dialog.modificar.planner.listeners;

import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;

/**
 * Clase que encapsula los 2 checkboxes de tipos de tupla
 */
public class TupleTypesChecks {
    /**
     * Checkbox for MP tuples; doCheck is for DO tuples.
     */
    private final JCheckBox mp;
    private final JCheckBox doCheck;

    public TupleTypesChecks(JCheckBox mp, JCheckBox docheck){
       this.mp=mp;
       this.doCheck=docheck;
    }

    /**
     * @param tt TupleType a verificar
     * @return si se puede visualizar o no
     */
    public boolean isVisible(TupleType tt){
       if(tt.isMp()){
           return mp.isSelected();
       }else if(tt.isDo()){
           return doCheck.isSelected();
       }
       return false;

    }

    /**
     * @param app OPMAppointment a verificar
     * @return si se puede visualizar o no
     */
    public boolean isVisible(OPMAppointment app){
        return isVisible(app.getFija().getTupleType());
    }

    /**
     * Setea un mouseadapter al los 2 checkboxes para escuchar eventos de click del mouse
     * @param adapter MouseAdapter a asignar
     */
    public void setMouseAdapter(MouseAdapter adapter){
        this.mp.addMouseListener(adapter);
        this.doCheck.addMouseListener(adapter);
    }

    /**
     * @return los tupleTypes que estan seleccionados
     */
    public List<TupleType> getSelectedTupleTypes(){
        List<TupleType> tt = new ArrayList<TupleType>();
        if(mp.isSelected()){
            tt.add(TupleType.MP);
        }
        if(doCheck.isSelected()){
            tt.add(TupleType.DO);
        }
        return tt;
    }
}
