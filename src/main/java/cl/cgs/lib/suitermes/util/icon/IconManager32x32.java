package cl.cgs.lib.suitermes.util.icon;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * IconManager para dimensiones 32x32.
 *
 */
public class IconManager32x32 implements IIconManager {

    /**
     * Referencia a instancia de IconManager
     */
    private static transient IconManager32x32 instance;

    /**
     * Singleton, devuelve instancia de IconManager
     *
     * @return IconManager
     */
    public static IconManager32x32 getInstance() {
        // Lazy creation without synchronization; concurrent first calls may build separate
        // instances.
        if (instance == null) {
            instance = new IconManager32x32();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private IconManager32x32() {
        //uso de singleton requiere constructor privado
    }

    @Override
    public Icon getIcon(final String image) {
        // A missing resource yields a null URL, which ImageIcon(URL) rejects with an exception.
        return new ImageIcon(getClass().getResource("/icons/32x32/" + image));
    }

    @Override
    public Icon getIcon(final String patToImage, final String name, Class clazz) {
        // Resolved through clazz, so a path without a leading slash is relative to that class's
        // package.
        final String path = patToImage + "/32x32/" + name;
        final URL url = clazz.getResource(path);
        return new ImageIcon(url);
    }
}
