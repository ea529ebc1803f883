package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.resources.iconLoader.IconLoader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.Border;

/**
 * Elementos graficos comunes de los paneles AUUE.
 */
public final class AUUESwingUtils {

    /** Margen de los paneles de reporte. */
    public static final Border BORDER = BorderFactory.createEmptyBorder(5, 5, 5, 5);

    /**
     * Loaded once when the class is first used, and shared by every panel.
     */
    public static final ImageIcon ICON_SETTINGS = IconLoader.load("/icons/settings.png");

    private AUUESwingUtils() {
    }
}
