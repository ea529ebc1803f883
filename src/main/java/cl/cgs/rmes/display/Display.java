/*
 * Holds, for a Swing panel of the diagram, the subsystem it draws and the model of the window it
 * sits in; both are fixed when it is built, and the panel is made opaque.
 */
package cl.cgs.rmes.display;

import cl.cgs.rmes.common.Subsystem;

import javax.swing.JPanel;

/**
 * A component of the diagram that draws one subsystem.
 */
public abstract class Display extends JPanel {

    protected final Subsystem subsystem;
    protected final DisplayInterfaceModel model;

    protected Display(Subsystem subsystem, DisplayInterfaceModel model) {
        this.subsystem = subsystem;
        this.model = model;
        setOpaque(true);
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public DisplayInterfaceModel getModel() {
        return model;
    }
}
