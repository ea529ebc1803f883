/*
 * Popup menu holding a single AgregarItem, which passes the subsystems, date and calendar through
 * to the add action.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.menu.agregar;

import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.rmes.common.Subsystem;

import java.util.Date;
import java.util.List;

import javax.swing.JPopupMenu;

public class AgregarMenu extends JPopupMenu {
    
    public AgregarMenu(List<Subsystem> principales, Date date, OPMCalendar calendar) {
        super();
        this.add(new AgregarItem(principales, date, calendar));
    }
    
}
