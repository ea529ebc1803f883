package cl.cgs.lib.suitermes.util.icon;

import javax.swing.Icon;

/**
 * Provee de íconos a la interfaz gráfica
 *
 */
public interface IIconManager {
    Icon getIcon(final String image);
    /**
     * Loads the named icon under the given path and size folder, relative to clazz.
     */
    Icon getIcon(final String patToImage, final String name, Class clazz);
}
