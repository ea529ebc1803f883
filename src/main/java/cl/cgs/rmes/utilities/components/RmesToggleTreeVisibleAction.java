/*
 * Shows or hides the left component of one or more split panes together. The visibility of the
 * first split's left component decides which way all of them go. Hiding saves each divider
 * location. Showing restores, in this order: a fixed location if one was given, else the saved
 * location, else the preferred sizes. SELECTED_KEY follows the shown state, so a toggle button
 * bound to this action stays in step with it.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JSplitPane;

/**
 * Muestra u oculta el arbol (el lado izquierdo) de uno o mas splits; al volver a mostrarlo deja
 * el divisor en la posicion dada, o donde estaba.
 */
public class RmesToggleTreeVisibleAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    private final JSplitPane[] splits;
    /**
     * Holds one saved divider position per split, at the same index as splits. Each entry is zero
     * until that split is first hidden.
     */
    private final int[] lastDividerLocation;
    private final int dividerLocation;

    public RmesToggleTreeVisibleAction(JSplitPane split) {
        this(-1, split);
    }

    /**
     * @param dividerLocation posicion del divisor al mostrar el arbol (-1: la que tenia)
     */
    public RmesToggleTreeVisibleAction(int dividerLocation, JSplitPane... splits) {
        super(Keys.get("Arbol"));
        this.splits = splits;
        this.dividerLocation = dividerLocation;
        this.lastDividerLocation = new int[splits.length];
        // Starts selected, which matches trees that are visible when the action is created.
        putValue(SELECTED_KEY, Boolean.TRUE);
        putValue(SHORT_DESCRIPTION, Keys.get("Mostrar") + " / " + Keys.get("Ocultar"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (splits.length == 0 || splits[0].getLeftComponent() == null) {
            return;
        }
        // Only the first split decides the direction, so all splits move the same way even if
        // their trees were out of step.
        boolean show = !splits[0].getLeftComponent().isVisible();
        for (int i = 0; i < splits.length; i++) {
            JSplitPane split = splits[i];
            Component tree = split.getLeftComponent();
            if (tree == null) {
                continue;
            }
            if (show) {
                tree.setVisible(true);
                // With dividerLocation 200, every split reopens at 200. With -1, a split hidden at
                // 180 reopens at 180, and a split never hidden (saved 0) falls back to
                // resetToPreferredSizes.
                if (dividerLocation > 0) {
                    split.setDividerLocation(dividerLocation);
                } else if (lastDividerLocation[i] > 0) {
                    split.setDividerLocation(lastDividerLocation[i]);
                } else {
                    split.resetToPreferredSizes();
                }
            } else {
                lastDividerLocation[i] = split.getDividerLocation();
                tree.setVisible(false);
            }
            // Revalidates so the split lays out again after its left component changes visibility.
            split.revalidate();
        }
        putValue(SELECTED_KEY, show);
    }
}
