package cl.cgs.rmes.actions.dialog;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Hides the window without disposing it, so it can be shown again as it was; bound to Escape.
 */
public class DialogHideAction extends AbstractAction {

    private final Window window;

    public DialogHideAction(Window window) {
        super(Keys.Cerrar);
        this.window = window;
        // The string form parses to Escape with no modifiers, the same key DialogDisposeAction
        // builds from VK_ESCAPE.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("ESCAPE"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        window.setVisible(false);
    }
}
