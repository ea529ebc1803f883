/*
 * Mouse listener used on the tree's checkboxes: every click, after default handling, asks the tree
 * to refresh the calendar from the current check states.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.listeners;

import cl.cgs.opm.ide.dialog.modificar.planner.tree.CalendarTree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener de todos los checkboxes
 */
public class OpmCheckListener extends MouseAdapter {

    private final CalendarTree tree;

    public OpmCheckListener(CalendarTree tree) {
        this.tree = tree;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        tree.updateCalendar();

    }
}
