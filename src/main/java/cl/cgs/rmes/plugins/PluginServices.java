package cl.cgs.rmes.plugins;

import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;

import java.awt.Window;

import javax.swing.Icon;

/**
 * Services the host application offers to plugins: loggers, icons and window placement.
 */
public class PluginServices {

    private static PluginServices instance;

    /**
     * Created on the first call. The getLogger methods are static and do not need it.
     */
    public static PluginServices getInstance() {
        if (instance == null) {
            instance = new PluginServices();
        }
        return instance;
    }

    /**
     * Returns a new wrapper on each call. log4j still resolves the same name to the same logger.
     */
    public static PluginLogger getLogger(Class<?> clazz) {
        return new PluginLogger(clazz.getName());
    }

    public static PluginLogger getLogger(String name) {
        return new PluginLogger(name);
    }

    private PluginServices() {
    }

    /**
     * Icon of the plugin, looked up in the 16x16 folder under pathToIcon with the class's loader.
     */
    public Icon getIcon(String pathToIcon, String image, Class<?> clazz) {
        // Both icon lookups use the 16-pixel icon manager and the given class to find the image.
        return IconManagerFactory.getIconManager(IconManagerFactory.SIZE_16).getIcon(pathToIcon, image, clazz);
    }

    /**
     * Icon of the plugin for the suite menus, looked up in the "suite" folder under pathToIcon.
     */
    public Icon getIconSuite(String pathToIcon, String image, Class<?> clazz) {
        return IconManagerFactory.getIconManager(IconManagerFactory.SIZE_16).getIconSuite(pathToIcon, image, clazz);
    }

    public void centerOnScreen(Window window) {
        // A null component centers the window on the screen.
        window.setLocationRelativeTo(null);
    }
}
