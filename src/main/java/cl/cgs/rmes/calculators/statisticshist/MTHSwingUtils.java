package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.resources.iconLoader.IconLoader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.Border;

/**
 * Elementos graficos comunes de los paneles de tiempos medios historicos.
 */
public final class MTHSwingUtils {

    /** Margen de los paneles de reporte. */
    public static final Border BORDER = BorderFactory.createEmptyBorder(5, 5, 5, 5);

    /**
     * Loaded once when this class is initialised, and shared by every panel that uses it.
     */
    public static final ImageIcon ICON_SETTINGS = IconLoader.load("/icons/settings.png");

    private MTHSwingUtils() {
    }
}
