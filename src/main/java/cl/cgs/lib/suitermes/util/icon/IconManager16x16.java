package cl.cgs.lib.suitermes.util.icon;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * IconManager para dimensiones 16x16.
 *
 */
public class IconManager16x16 implements IIconManager {

    /**
     * Referencia a instancia de IconManager
     */
    private static transient IconManager16x16 instance;

    /**
     * Singleton, devuelve instancia de IconManager
     *
     * @return IconManager
     */
    public static IconManager16x16 getInstance() {
        // Lazy creation without synchronization; concurrent first calls may build separate
        // instances.
        if (instance == null) {
            instance = new IconManager16x16();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private IconManager16x16() {
        //uso de singleton requiere constructor privado
    }

    @Override
    public Icon getIcon(final String image) {
        // A missing resource yields a null URL, which ImageIcon(URL) rejects with an exception.
        return new ImageIcon(getClass().getResource("/icons/16x16/" + image));
    }

    @Override
    public Icon getIcon(final String patToImage, final String name, Class clazz) {
        // Resolved through clazz, so a path without a leading slash is relative to that class's
        // package.
        final String path = patToImage + "/16x16/" + name;
        final URL url = clazz.getResource(path);
        return new ImageIcon(url);
    }
}
