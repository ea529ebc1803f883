/*
 * Swing action that opens a new MainOutputDialog for the given window and MainSystem each time it
 * runs. It looks its display name up through Keys on every request instead of storing it.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.main.MainOutputDialog;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens the console with what the application has printed and logged.
 */
public class MainHiddenConsoleAction extends AbstractAction {

    private final Window window;
    private final MainSystem context;

    public MainHiddenConsoleAction(Window window, MainSystem context) {
        this.window = window;
        this.context = context;
    }

    public void actionPerformed(ActionEvent e) {
        MainOutputDialog dialog = new MainOutputDialog(window, context);
        dialog.showMe();
    }

    @Override
    public Object getValue(String key) {
        // Only the "Name" key, the value of Action.NAME, is answered here; every other key comes
        // from the values stored in AbstractAction.
        if (key.equals("Name")) {
            return Keys.get("Consola");
        }
        return super.getValue(key);
    }
}
