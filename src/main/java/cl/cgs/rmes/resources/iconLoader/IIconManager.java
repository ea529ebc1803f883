package cl.cgs.rmes.resources.iconLoader;

import javax.swing.Icon;

/**
 * Icons of one size, found by name in the application's icon folders or beside a plugin class.
 */
public interface IIconManager {

    /**
     * Looks an image up by its name alone, with no class to resolve it against.
     */
    Icon getIcon(String image);

    /**
     * clazz is the plugin class beside which the image is looked up.
     */
    Icon getIcon(String pathToImage, String name, Class clazz);

    Icon getIconSuite(String pathToIcon, String image, Class clazz);
}
