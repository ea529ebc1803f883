package cl.cgs.rmes.utilities.components.view;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Common look of the report views.
 */
public class ViewUtils {

    /**
     * Titled border of a view, with a small margin inside it.
     */
    public static Border createViewBorder(String title) {
        // The titled line is outside, and the 5-pixel empty margin inside keeps the content off
        // it.
        return BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(title),
                BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }
}
