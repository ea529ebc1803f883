/*
 * Menu entry whose text and click behaviour come entirely from an AgregarAction built with the
 * given subsystems, date and calendar.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.menu.agregar;

import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.rmes.common.Subsystem;

import java.util.Date;
import java.util.List;

import javax.swing.JMenuItem;

public class AgregarItem extends JMenuItem {
    
    public AgregarItem(List<Subsystem> principales, Date date, OPMCalendar calendar) {
        super(new AgregarAction(principales, date, calendar));
    }
    
}
