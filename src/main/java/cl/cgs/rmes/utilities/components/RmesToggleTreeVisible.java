package cl.cgs.rmes.utilities.components;

import javax.swing.JSplitPane;
import javax.swing.JToggleButton;

/**
 * Boton que muestra u oculta el arbol de un split; parte seleccionado, con el arbol visible.
 */
public class RmesToggleTreeVisible extends JToggleButton {

    private static final long serialVersionUID = 1L;

    public RmesToggleTreeVisible(JSplitPane split) {
        super(new RmesToggleTreeVisibleAction(split));
        // Starts selected, matching the action's initial SELECTED_KEY of true for a visible tree.
        setSelected(true);
    }
}
