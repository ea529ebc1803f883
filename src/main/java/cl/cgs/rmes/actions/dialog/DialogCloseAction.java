/*
 * Disposes the window given to the constructor whenever the action is performed.
 */
package cl.cgs.rmes.actions.dialog;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Closes (disposes) the window; bound to Escape.
 */
public class DialogCloseAction extends AbstractAction {

    private final Window window;

    public DialogCloseAction(Window window) {
        super(Keys.Cerrar);
        this.window = window;
        // ACCELERATOR_KEY is read by the components this action is attached to; this class does
        // not bind Escape to any key map itself.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("ESCAPE"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        window.dispose();
    }
}
