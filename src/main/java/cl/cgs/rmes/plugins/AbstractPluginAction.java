package cl.cgs.rmes.plugins;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Plugin action that works on a plugin context: a fixed one, or a new one from the factory each
 * time it runs. Subclasses do their work in action.
 */
public abstract class AbstractPluginAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    protected PluginContext pc;
    private final PluginContextFactory pcf;

    public AbstractPluginAction(String name, Icon icon, PluginContext pc) {
        super(name, icon);
        this.pc = pc;
        // With no factory, actionPerformed keeps this fixed context.
        this.pcf = null;
    }

    public AbstractPluginAction(String name, Icon icon, PluginContextFactory pcf) {
        super(name, icon);
        this.pcf = pcf;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (pcf != null) {
            // With a factory, every run replaces pc before action reads it.
            pc = pcf.createContext();
        }
        action(e);
    }

    public abstract void action(ActionEvent e);
}
