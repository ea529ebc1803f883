/*
 * Action that opens an AgregarCompletoDialog for the stored calendar and date each time it fires.
 * It is constructed without a name, so the action itself supplies no menu text.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.menu.agregarcompleto;

import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;

import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.AbstractAction;

public class AgregarCompletoAction extends AbstractAction{
    private final OPMCalendar calendar;
    private final Date date;

    public AgregarCompletoAction(OPMCalendar calendar, Date date) {
        this.calendar = calendar;
        this.date=date;
    }
    
    
    public void actionPerformed(ActionEvent e) {
        // A fresh dialog on every trigger, so no earlier input carries over.
        AgregarCompletoDialog acd = new AgregarCompletoDialog(this.calendar, this.date);
        acd.showMe();
    }
    
}
