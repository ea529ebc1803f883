package cl.cgs.rmes.plugins;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Menu or toolbar action of a plugin with its name, icon and tooltip.
 */
public abstract class SimplePluginAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    public SimplePluginAction(String name, Icon icon, String description) {
        super(name, icon);
        // SHORT_DESCRIPTION is the key Swing components read for an action's tooltip.
        putValue(SHORT_DESCRIPTION, description);
    }
}
