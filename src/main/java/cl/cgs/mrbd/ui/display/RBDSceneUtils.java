/*
 * Colours and 8-pixel borders for node widgets: a grey line border at rest, and resize borders in
 * two blues for selection and hover, swapped in by RBDScene's listener.
 */
package cl.cgs.mrbd.ui.display;

import java.awt.Color;

import org.netbeans.api.visual.border.Border;
import org.netbeans.api.visual.border.BorderFactory;

public final class RBDSceneUtils {
    public static final Color COLOR_DEFAULT = Color.WHITE;
    public static final Color COLOR_SELECTED = new Color(0, 168, 230);
    public static final Color COLOR_HOVER = new Color(53, 179, 238);
    public static final Border BORDER_DEFAULT = BorderFactory.createLineBorder(8, new Color(130, 130, 130));
    public static final Border BORDER_SELECTED = BorderFactory.createResizeBorder(8, COLOR_SELECTED, true);
    public static final Border BORDER_HOVER = BorderFactory.createResizeBorder(8, COLOR_HOVER, true);
}
