/*
 * Shortens chart labels longer than MAX_LENGTH to exactly that length, ending in an ellipsis.
 */
package cl.cgs.rmes.utilities;

/**
 * Acorta las etiquetas largas de los graficos.
 */
public class LabelCutter {

    public static final int MAX_LENGTH = 30;
    private static final String ELLIPSIS = "...";

    private LabelCutter() {
    }

    public static String cut(String label) {
        if (label == null || label.length() <= MAX_LENGTH) {
            return label;
        }
        // A 40-character label keeps its first 27 characters plus "...", giving 30.
        return label.substring(0, MAX_LENGTH - ELLIPSIS.length()) + ELLIPSIS;
    }
}
