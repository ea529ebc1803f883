/*
 * Mouse listener for the calendar tree: after the default click handling it asks the tree to
 * refresh the calendar, on every click.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.listeners;

import cl.cgs.opm.ide.dialog.modificar.planner.tree.CalendarTree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener del arbol del calendario
 */
public class OPMCalendarTreeListener extends MouseAdapter {

    private final CalendarTree tree;

    public OPMCalendarTreeListener(CalendarTree tree) {
        this.tree = tree;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        tree.updateCalendar();

    }
}
