package cl.cgs.rmes.ide.reports.toolbarManager;

import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;

import java.lang.reflect.Constructor;

import javax.swing.Action;

import org.apache.log4j.Logger;

/**
 * Builds the report action a plug-in declares by class name; the action gets the factory of the
 * contexts it will run in.
 */
public class ActionFactoryPlugin {

    private static final Logger logger = Logger.getLogger(ActionFactoryPlugin.class);

    private final Plugin plugin;
    private final PluginContextFactory factory;

    public ActionFactoryPlugin(Plugin plugin, PluginContextFactory factory) {
        this.plugin = plugin;
        this.factory = factory;
    }

    /**
     * The action, built with a (PluginContext), (PluginContext, ClassLoader) or
     * (PluginContextFactory) constructor or else a no-argument one; null
     * when the plug-in declares none or it cannot be built.
     */
    public Action getAction(String actionClassName) {
        if (actionClassName == null || actionClassName.isEmpty()) {
            return null;
        }
        try {
            // The plug-in's own loader is used so that classes visible only to it resolve. When it
            // is null, the loader of the instance's class is used instead.
            ClassLoader loader = plugin.getInstance().getClassLoader();
            if (loader == null) {
                loader = plugin.getInstance().getClass().getClassLoader();
            }
            // Initialization is requested, so the class's static initializers run here.
            Class<?> cls = Class.forName(actionClassName, true, loader);
            // A class that is not an Action is rejected before any constructor runs.
            if (!Action.class.isAssignableFrom(cls)) {
                logger.error("La clase " + actionClassName + " no es una accion");
                return null;
            }
            try {
                // Constructors are tried in a fixed order and the first one present wins. Each
                // context-taking attempt creates its own context.
                Constructor<?> c = cls.getConstructor(PluginContext.class);
                return (Action) c.newInstance(factory.createContext());
            } catch (NoSuchMethodException ex) {
                // no constructor taking the context itself
            }
            try {
                Constructor<?> c = cls.getConstructor(PluginContext.class, ClassLoader.class);
                return (Action) c.newInstance(factory.createContext(), loader);
            } catch (NoSuchMethodException ex) {
                // nor the context with the plug-in's class loader
            }
            try {
                Constructor<?> c = cls.getConstructor(PluginContextFactory.class);
                return (Action) c.newInstance(factory);
            } catch (NoSuchMethodException ex) {
                // If there is no no-argument constructor either, NoSuchMethodException is caught
                // below and null is returned.
                return (Action) cls.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException | LinkageError ex) {
            // LinkageError covers classes that fail to load or link. An exception thrown inside a
            // constructor arrives as InvocationTargetException.
            logger.error("No se ha podido crear la accion " + actionClassName, ex);
            return null;
        }
    }
}
