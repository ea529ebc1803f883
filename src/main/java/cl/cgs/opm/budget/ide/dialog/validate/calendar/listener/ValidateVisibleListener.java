/*
 * Reapplies the calendar's visibility filter after every mouse click on the component it listens
 * to, so the shown appointments follow the tree's checked nodes.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.listener;

import cl.cgs.opm.budget.ide.dialog.validate.calendar.calendar.ValidateCalendar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ValidateVisibleListener extends MouseAdapter {

    private final ValidateCalendar calendar;
    
    public ValidateVisibleListener(ValidateCalendar calendar) {
        this.calendar = calendar;
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        calendar.updateVisibles();
    }
    
}
