/*
 * Single, lazily created instance that loads 26x26 icons, either from /icons/26x26/ on the
 * classpath or from a 26x26 subfolder resolved against a caller-supplied class.
 */
package cl.cgs.lib.suitermes.util.icon;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * IconManager para dimensiones 26x26.
 *
 */
public class IconManager26x26 implements IIconManager {

    private static final Logger LOG = Logger.getLogger(IconManager26x26.class.getName());

    /**
     * Referencia a instancia de IconManager
     */
    private static transient IconManager26x26 instance;

    /**
     * Singleton, devuelve instancia de IconManager
     *
     * @return IconManager
     */
    public static IconManager26x26 getInstance() {
        if (instance == null) {
            instance = new IconManager26x26();
        }
        return instance;
    }

    /**
     * Constructor
     */
    private IconManager26x26() {
        //uso de singleton requiere constructor privado
    }

    @Override
    public Icon getIcon(final String image) {
        // Absolute path, so image "save.png" is looked up as /icons/26x26/save.png.
        final URL url = getClass().getResource("/icons/26x26/" + image);
        // A missing resource is only logged; the null URL is still passed to ImageIcon.
        if (url==null) {
            LOG.info("Icon es NULL");
        }
        return new ImageIcon(url);
    }

    @Override
    public Icon getIcon(final String patToImage, final String name, Class clazz) {
        // Resolved by clazz.getResource, so a relative patToImage is read from clazz's package and
        // one starting with a slash from the classpath root: "/img" and "a.png" give
        // /img/26x26/a.png.
        final String path = patToImage + "/26x26/" + name;
        final URL url = clazz.getResource(path);
        return new ImageIcon(url);
    }

}
