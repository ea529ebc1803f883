/*
 * Swing action labelled "Agregar". Each time it fires, it builds a new modal AgregarDialog from
 * the stored subsystem list, calendar and start date, then shows it.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.menu.agregar;

import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.rmes.common.Subsystem;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;

public class AgregarAction extends AbstractAction{
    private final List<Subsystem> principales;
    private final Date date;
    private final OPMCalendar calendar;
    
    public AgregarAction(List<Subsystem> principales, Date date, OPMCalendar calendar) {
        super("Agregar");
        this.principales=principales;
        this.date=date;
        this.calendar=calendar;
    }
    
    public void actionPerformed(ActionEvent e) {
        // A fresh dialog on every trigger means no values from an earlier save or cancel carry
        // over.
        AgregarDialog ad=new AgregarDialog(this.principales, this.calendar, this.date);
        ad.showMe();
    }
}
