package cl.cgs.rmesdata.gui.dialog;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.DatePanel;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmesdata.utilities.RMDShift;
import cl.cgs.rmesdata.utilities.ShiftUtilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Interval panel whose "to" date follows the chosen "from" date and the selected shift.
 */
public class RMDIntervalPanel extends IntervalPanel{
    
    
    private int selectedShift;
    /**
     * These initializers run after the super constructor, so the parent's from and to panels
     * already exist when they are captured.
     */
    private final DatePanel rmdFromPanel = super.getFromPanel();
    private final DatePanel rmdToPanel = super.getToPanel();
    
    public RMDIntervalPanel (IInterval interval){
        super(interval);
    }
    
    /**
     * El objetivo de esto es pedir valores segun el turno el cual se seleccione
     * por lo tanto, solo pediré fecha inicio.
     */
    
    public void setFromToRelation(){
        // Every call adds another listener. The shift index is read when an event fires, not when
        // the listener is registered, so a later setSelectedShift affects it.
        rmdFromPanel.getDateChooser().addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    if ("date".equals(evt.getPropertyName())){
                        Date selected = (Date) evt.getNewValue();
                        List<RMDShift> shifts = ShiftUtilities.getShifts();
                        Calendar calen = Calendar.getInstance();
                        calen.setTime(selected);
                        // Only the hour is replaced with the shift start; minutes and seconds come
                        // from the chosen date. selectedShift must be a valid index into the shift
                        // list, otherwise get throws. A null new value makes setTime throw.
                        calen.set(Calendar.HOUR_OF_DAY, shifts.get(selectedShift).getStart());
                        rmdToPanel.setDate(ShiftUtilities.getShiftEnd(calen.getTime()));
                        
                    }
                }
        });
    }
    
    /**
     * @param shiftIndex Indicará el turno correspondiente para realizar un seteo de resultados.
     */
    
    public void setSelectedShift(int shiftIndex){
        selectedShift=shiftIndex;
    }
    /**
     * 
     * @param from activar o desactivar manualmente el panel from 
     * @param to activar o desactivar manualmente el panel to. 
     */
    public void setDistinctEnabled(boolean from, boolean to){
        super.getFromPanel().setEnabled(from);
        super.getToPanel().setEnabled(to);
    }
    /**
     * 
     * @param from con la intención de poner centrar el panelFrom a solo la fecha
     * @param to con la intención de poner el panelTo a solo la fecha. 
     */
    public void setOnlyDate(boolean from, boolean to){
        super.getFromPanel().setOnlyDate(from);
        super.getToPanel().setOnlyDate(to);
    }
}
