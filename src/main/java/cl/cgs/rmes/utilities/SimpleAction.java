package cl.cgs.rmes.utilities;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Accion con nombre y, opcionalmente, comando y atajo de teclado (por ejemplo "control shift O"),
 * que UtilitiesGUI.addShortcut registra en un componente.
 */
public abstract class SimpleAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    public SimpleAction(String name) {
        super(name);
    }

    /**
     * A null command or keystroke leaves the matching key unset.
     */
    public SimpleAction(String name, String actionCommand) {
        this(name, actionCommand, null);
    }

    public SimpleAction(String name, String actionCommand, String keyStroke) {
        super(name);
        if (actionCommand != null) {
            putValue(ACTION_COMMAND_KEY, actionCommand);
        }
        if (keyStroke != null) {
            // An unparseable keystroke string makes getKeyStroke return null, and the action then
            // has no accelerator.
            KeyStroke stroke = KeyStroke.getKeyStroke(keyStroke);
            if (stroke != null) {
                putValue(ACCELERATOR_KEY, stroke);
            }
        }
    }
}
