/*
 * Base listener for the planner calendar. A right-click on an item opens ModificarAction and
 * redraws the calendar. A right-click on an in-range date opens AgregarAction over the calendar's
 * principal systems. A left double-click on a date switches to a one-column timetable for that
 * day. A click on a timetable column header goes back to the week view and resets every item's
 * style. In-place text editing is refused, tooltips come from the appointment's tuple, and most
 * other overrides only delegate to CalendarAdapter.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.listeners;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.dialog.modificar.OpmModificarPlannerDialog;
import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMDateTime;
import cl.cgs.opm.ide.dialog.modificar.planner.menu.agregar.AgregarAction;
import cl.cgs.opm.ide.dialog.modificar.planner.menu.modificar.ModificarAction;
import cl.cgs.rmes.utilities.Keys;

import com.mindfusion.scheduling.CalendarAdapter;
import com.mindfusion.scheduling.DateEvent;
import com.mindfusion.scheduling.DrawEvent;
import com.mindfusion.scheduling.ItemConfirmEvent;
import com.mindfusion.scheduling.ItemEditConfirmEvent;
import com.mindfusion.scheduling.ItemListLaneChangedEvent;
import com.mindfusion.scheduling.ItemModifyConfirmEvent;
import com.mindfusion.scheduling.ItemMouseEvent;
import com.mindfusion.scheduling.ItemSelectionEvent;
import com.mindfusion.scheduling.ItemTooltipEvent;
import com.mindfusion.scheduling.ResourceDateEvent;
import com.mindfusion.scheduling.model.Item;

import java.util.Date;
import java.util.EventObject;

import javax.swing.JOptionPane;

/**
 * Implementación del listener del calendario
 *
 */
public class OPMCalendarListener extends CalendarAdapter {

    /**
     * Protected so subclasses such as the add-complete listener can build their actions against
     * the same calendar.
     */
    protected final OPMCalendar calendar;
    private final OpmModificarPlannerDialog dialog;

    public OPMCalendarListener(OPMCalendar calendar, OpmModificarPlannerDialog dialog) {
        this.calendar = calendar;
        this.dialog = dialog;
    }

    public void itemClick(ItemMouseEvent ime) {

        // 2097152: boton derecho; vista 1: semana
        if (ime.getButton() == 2097152) {
            // The clicked item must be an OPMAppointment; the action is run directly, with no menu
            // event.
            ModificarAction action = new ModificarAction((OPMAppointment)ime.getItem(), calendar, true);
            action.actionPerformed(null);
            // Redraws with true only when the current view is 1, the week view.
            calendar.updateCalendar(calendar.getCurrentView() == 1);
        }

    }

    public void monthCellClick(DateEvent de) {
    }

    
    
    public void dateClick(ResourceDateEvent rde) {
        if (rde.getButton() == 2097152) {
            // The date comes from the clicked cell with second precision; dates strictly before
            // START or after END are rejected with an error dialog.
            Date date = OPMDateTime.DateTimetoDate(rde.getDate());
            //verificar que la fecha este en rango
            if (date.before(OpmDataController.START) || date.after(OpmDataController.END)) {
                JOptionPane.showMessageDialog(null, Keys.get("Fecha_Fuera_de_Rango"),Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
            } else {
                // Builds the add action over the calendar's principal systems and the clicked
                // date, then runs it at once.
                AgregarAction menu = new AgregarAction(calendar.getPrincipales(), date, calendar);
                menu.actionPerformed(null);
            }


        } else if (rde.getButton() == 1048576 && rde.getClicks() == 2) {
            
            // doble click con boton izquierdo: cambia a la vista timetable (4)
            if(calendar.getCurrentView() !=  4){
                calendar.setCurrentView(4);
                // beginInit and endInit enclose the timetable reconfiguration so the calendar
                // applies the changes as one batch.
                calendar.beginInit();
                calendar.setDate(rde.getDate());
                calendar.getTimetableSettings().getDates().clear();
                calendar.getTimetableSettings().setEnableDayItems(false);
                calendar.getTimetableSettings().getDates().add(rde.getDate());
                calendar.updateCalendar(false);
                // The day list holds exactly the clicked date, so max(1, 1) = 1 and min(2, 1) = 1:
                // a single visible column at least 200 wide.
                int col = Math.max(1, calendar.getTimetableSettings().getDates().size());
                col = Math.min(2, col);
                calendar.getTimetableSettings().setVisibleColumns(col);
                calendar.getTimetableSettings().setMinColumnSize(200);
                
                calendar.endInit();
                // Tells the dialog that the timetable view is now active; the header click below
                // sends false when returning to the week view.
                dialog.changeView(true);
            }

        }
    }

    public void monthHeaderClick(DateEvent de) {
    }

    
    @Override
    public void itemInplaceEditEnding(ItemEditConfirmEvent iece) {
        // Refusing confirmation at both the start and the end blocks in-place text editing of
        // items; changes go through the modify action instead.
        iece.setConfirm(false);
    
        super.itemInplaceEditEnding(iece);
    }

    @Override
    public void itemInplaceEditStarting(ItemConfirmEvent ice) {
        
        ice.setConfirm(false);
    
        super.itemInplaceEditStarting(ice);
    }

    
    @Override
    public void themeChanged(EventObject eo) {
        super.themeChanged(eo);
    }

    
    @Override
    public void itemModifying(ItemModifyConfirmEvent imce) {
        super.itemModifying(imce);
    }

    
    @Override
    public void itemSelecting(ItemConfirmEvent ice) {
        super.itemSelecting(ice);
    }

    
    public void timetableColumnHeaderClick(DateEvent de) {

        // Every item in the schedule is cast to OPMAppointment and has its base style restored,
        // which undoes any style changed with changeStyle.
        calendar.setCurrentView(1);
        for(Item i: calendar.getSchedule().getAllItems() ){
            ((OPMAppointment) i).resetStyle();
        }
        // The selection is cleared before the redraw so no item comes back drawn as selected in
        // the week view.
        calendar.getSelection().reset();
        calendar.updateCalendar(true);
        dialog.changeView(false);
    
    }

    
    @Override
    public void beginItemDrawing(EventObject eo) {
        super.beginItemDrawing(eo);
    }

    
    @Override
    public void endItemDrawing(EventObject eo) {
    
        super.endItemDrawing(eo);
    }

    
    @Override
    public void itemTooltipDisplaying(ItemTooltipEvent ite) {
        // Only OPMAppointment items get the tuple's tooltip; any other item keeps whatever the
        // adapter sets.
        if(ite.getItem() instanceof OPMAppointment){
            ite.setTooltip(((OPMAppointment)ite.getItem()).getTooltipText());
            
        }
        super.itemTooltipDisplaying(ite);
    
    }

    
    @Override
    public void itemListLaneChanged(ItemListLaneChangedEvent illce) {
        super.itemListLaneChanged(illce);
    }

    
    @Override
    public void itemDrawing(DrawEvent de) {
        super.itemDrawing(de);
    }

    
    @Override
    public void itemSelectionChanged(ItemSelectionEvent ise) {
        super.itemSelectionChanged(ise);
    
    }
}
