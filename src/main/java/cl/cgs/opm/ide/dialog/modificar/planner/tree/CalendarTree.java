/*
 * Tree-table component tied to an OPMCalendar; a mouse listener is attached to it, and it can ask
 * the calendar to redraw.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.tree;

import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.listeners.OPMCalendarTreeListener;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

public class CalendarTree extends TTObject {

    /**
     * Stays null until setCalendar is called.
     */
    private OPMCalendar calendar; 
    
    public CalendarTree(ATTModel model) {
        super(model, true);
        // The listener is given this tree so it can reach the tree, and through it updateCalendar.
        this.addMouseListener(new OPMCalendarTreeListener(this));
    }

    public void updateCalendar(){
        // Throws NullPointerException unless setCalendar ran first; the flag passed is whether the
        // calendar's current view code equals 1.
        calendar.updateCalendar(calendar.getCurrentView()==1);

    }
    /**
     * @param calendar the calendar to set
     */
    public void setCalendar(OPMCalendar calendar) {
        this.calendar = calendar;
    }
}
