/*
 * Mouse listener for the tree's select-all checkbox: each click, after default handling, makes the
 * tree refresh the calendar from the current check states.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.listeners;

import cl.cgs.opm.ide.dialog.modificar.planner.tree.CalendarTree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener del checkbox select all del arbol del calendario
 */
public class OPMCheckAllListener extends MouseAdapter {

    private final CalendarTree tree;

    public OPMCheckAllListener(CalendarTree tree) {
        this.tree = tree;
    }

    @Override
    public void mouseClicked(MouseEvent e) {

        super.mouseClicked(e);
        tree.updateCalendar();

    }
}
