/*
 * Menu action that holds one window, takes that window's display name as its label and asks the
 * manager to show it when triggered.
 */
package cl.cgs.lcc.gui.main.window;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class LCCWindowAction extends AbstractAction {

    private final LCCWindow window;

    public LCCWindowAction(LCCWindow window) {
        super(window.getWindowsName());
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LCCWindowManager.openWindow(window);
    }

}
