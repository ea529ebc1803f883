/*
 * Toggles a dialog between the screen's usable window bounds and a saved size, relabels the menu
 * item that triggers it, and recenters the dialog.
 */
package cl.cgs.opm.budget.ide.dialog;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JMenuItem;

public class DialogUtilities {

    /**
     * Returns the new state, which callers must store themselves because the flag is passed by
     * value; restoring uses oldDimension, so that size has to be captured before maximizing.
     */
    public static boolean maximizeDialog(JDialog dialog, boolean maximized,
            Dimension oldDimension,
            JMenuItem maximizarRestaurarOption) {
        if (!maximized) {
            maximized = true;
            maximizarRestaurarOption.setText(Keys.Restaurar);

            Rectangle rect= GraphicsEnvironment.
                    getLocalGraphicsEnvironment().
                    getMaximumWindowBounds();
    
            int w = rect.width;
            int h = rect.height;
    
            dialog.setSize(w, h);
        } else {
            maximizarRestaurarOption.setText(Keys.Maximizar);
            maximized = false;
            dialog.setSize(oldDimension);
        }

        dialog.setLocationRelativeTo(null);
        return maximized;
    }
}
