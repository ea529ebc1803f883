/*
 * Closes a window by disposing it. The label defaults to the shared close text, and an Escape
 * accelerator is attached when asked for.
 */
package cl.cgs.rmes.actions.dialog;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Closes (disposes) the given dialog or window. With escapeShortcut the action also carries the
 * Escape key as accelerator, for UtilitiesGUI.addShortcut.
 */
public class DialogDisposeAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    private final Window window;

    public DialogDisposeAction(Window window) {
        this(window, Keys.Cerrar);
    }

    public DialogDisposeAction(Window window, String name) {
        super(name);
        this.window = window;
        putValue(SHORT_DESCRIPTION, name);
    }

    public DialogDisposeAction(Window window, boolean escapeShortcut) {
        this(window);
        if (escapeShortcut) {
            // Storing the keystroke does not bind Escape by itself: a menu item or an input map
            // that uses this action has to pick it up.
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        window.dispose();
    }
}
