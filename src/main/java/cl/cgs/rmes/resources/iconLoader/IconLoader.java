package cl.cgs.rmes.resources.iconLoader;

import java.net.URL;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * Loads an icon from a class-path location such as "/icons/add.png".
 */
public class IconLoader {

    private static final Logger logger = Logger.getLogger(IconLoader.class.getName());

    private IconLoader() {
    }

    /**
     * Null when no icon is at the path, so the component shows no icon.
     */
    public static ImageIcon load(String path) {
        // A path starting with "/" is taken from the class-path root. Without it, the path is
        // taken relative to this class's package, so "icons/add.png" would look inside
        // cl/cgs/rmes/resources/iconLoader.
        URL url = IconLoader.class.getResource(path);
        if (url == null) {
            logger.warn("Icono no encontrado: " + path);
            return null;
        }
        return new ImageIcon(url);
    }
}
