/*
 * Specializes the calendar listener for the add-complete tab. A right-click on an item goes to the
 * inherited modify flow unless the item is locked. A right-click on a date inside the data
 * controller's START–END range runs AgregarCompletoAction for that date. Other date clicks fall
 * through to the parent, which keeps its double-click switch to the timetable view.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.listeners;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.dialog.modificar.OpmModificarPlannerDialog;
import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMDateTime;
import cl.cgs.opm.ide.dialog.modificar.planner.menu.agregarcompleto.AgregarCompletoAction;
import cl.cgs.rmes.utilities.Keys;

import com.mindfusion.scheduling.ItemMouseEvent;
import com.mindfusion.scheduling.ResourceDateEvent;

import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Listener del calendario en la pestaña agregar completo
 */
public class OPMCalendarCompletoListener extends OPMCalendarListener {

    public OPMCalendarCompletoListener(OPMCalendar calendar, OpmModificarPlannerDialog dialog) {
        super(calendar, dialog);
    }

    @Override
    public void itemClick(ItemMouseEvent ime) {

        // 2097152: boton derecho
        if (ime.getButton() == 2097152) {
            // Locked items get an error dialog instead of the modify action; item clicks with
            // other buttons do nothing here because the parent is not called.
            if(!ime.getItem().getLocked()){
                super.itemClick(ime);
            }else{
                JOptionPane.showMessageDialog(null, Keys.get("Las_Mantenciones_Programadas_de_Equipos_Principales_no_pueden_ser_eliminadas"),Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void dateClick(ResourceDateEvent rde) {
        if (rde.getButton() == 2097152) {

            // before and after are strict, so a date exactly equal to START or END passes the
            // range check.
            Date date = OPMDateTime.DateTimetoDate(rde.getDate());
            //verificar que la fecha este en rango
            if (date.after(OpmDataController.END) || date.before(OpmDataController.START)) {
                JOptionPane.showMessageDialog(null, Keys.get("Fecha_Fuera_de_Rango"),Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
            } else {
                AgregarCompletoAction action = new AgregarCompletoAction(calendar, date);
                action.actionPerformed(null);
            }

        } else {
            super.dateClick(rde);
        }
    }
}
