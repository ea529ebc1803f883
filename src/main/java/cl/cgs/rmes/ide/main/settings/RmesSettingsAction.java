/*
 * Swing action labelled "Settings" that opens a new SettingsDialog over the given window each time
 * it fires.
 */
package cl.cgs.rmes.ide.main.settings;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class RmesSettingsAction extends AbstractAction {

    private Window window;

    public RmesSettingsAction(Window window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SettingsDialog dialog = new SettingsDialog(window, 0);
        dialog.showMe();
    }

    @Override
    public Object getValue(String key) {
        // The name is answered here instead of stored with putValue, so components that read
        // Action.NAME get "Settings".
        if (key == Action.NAME) {
            return "Settings";
        }
        return super.getValue(key);
    }

}
