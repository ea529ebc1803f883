/*
 * Lets the user pick one of the fixed sizes, or full screen, in a single input dialog and applies
 * it to the window it was built with. Cancelling leaves the window untouched. Full screen uses the
 * screen's maximum window bounds, which leave out areas such as taskbars.
 */
package cl.cgs.rmes.actions.dialog;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Resizes the window to a size chosen from a list (or to the whole screen) and centers it.
 */
public class DialogDimensionAction extends AbstractAction {

    /**
     * Index i here matches option label i built in actionPerformed, and entry 0 is the preselected
     * choice.
     */
    private static final Dimension[] SIZES = { new Dimension(800, 600), new Dimension(1024, 768), new Dimension(1280, 720),
            new Dimension(1366, 768), new Dimension(1600, 900), new Dimension(1920, 1080) };

    private final Window window;

    public DialogDimensionAction(Window window) {
        super(Keys.get("Dimension"));
        putValue(SHORT_DESCRIPTION, Keys.get("Cambiar_el_tamano_de_la_ventana"));
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String full = Keys.get("Pantalla_completa");
        Object[] options = new Object[SIZES.length + 1];
        for (int i = 0; i < SIZES.length; i++) {
            // Labels read like "1366 x 768".
            options[i] = SIZES[i].width + " x " + SIZES[i].height;
        }
        options[SIZES.length] = full;

        Object choice = JOptionPane.showInputDialog(window, Keys.get("Dimension"), Keys.get("Dimension"),
                JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        if (choice == null) {
            return;
        }
        // Comparing by identity works because JOptionPane returns the very element picked from
        // options, and the full-screen label at the last index is this same String instance.
        if (choice == full) {
            Rectangle bounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            window.setBounds(bounds);
        } else {
            for (int i = 0; i < SIZES.length; i++) {
                if (choice == options[i]) {
                    window.setSize(SIZES[i]);
                    // A null argument centres the window on the screen.
                    window.setLocationRelativeTo(null);
                }
            }
        }
        // Lays out the children again after the size change.
        window.validate();
    }
}
