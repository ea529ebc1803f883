package cl.cgs.rmes.utilities.font;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Fuente Bebas Neue de los titulos de la suite. Se lee de BebasNeue.ttf junto a esta clase en el
 * class path; si no esta, se usa la fuente instalada con ese nombre (o la logica que la reemplace).
 */
public class BebasNeue {

    private static final Logger LOGGER = Logger.getLogger(BebasNeue.class);
    private static final String RESOURCE = "BebasNeue.ttf";
    private static final int DEFAULT_SIZE = 18;

    private static Font base;

    /**
     * Loads the font once and keeps it for every later call. It is synchronized so that two first
     * callers do not both read the resource. If the resource is missing or fails to load, the
     * installed "Bebas Neue" at size 18 is used.
     */
    private static synchronized Font getBase() {
        if (base == null) {
            try (InputStream in = BebasNeue.class.getResourceAsStream(RESOURCE)) {
                if (in != null) {
                    base = Font.createFont(Font.TRUETYPE_FONT, in);
                }
            } catch (IOException | FontFormatException ex) {
                LOGGER.warn("No se pudo cargar " + RESOURCE, ex);
            }
            if (base == null) {
                base = new Font("Bebas Neue", Font.PLAIN, DEFAULT_SIZE);
            }
        }
        return base;
    }

    public static Font getFont() {
        return getFont(DEFAULT_SIZE);
    }

    public static Font getFont(int size) {
        // Each call derives a new plain font of the requested size, so the shared base itself is
        // never handed out.
        return getBase().deriveFont(Font.PLAIN, (float) size);
    }
}
