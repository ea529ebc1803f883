/*
 * Adds each plug-in's toolbar action as a button on a toolbar inside a tabbed pane of the main
 * window. A shared instance holds the context factory; set it through setPluginContextFactory
 * before calling loadDynamicButtons, since every action is requested with a fresh context from it.
 * The location key a plug-in returns is mapped to a toolbar component name. That toolbar is found
 * by a depth-first search of the pane's component tree, and the button gets the common toolbar
 * look before it is added.
 */
package cl.cgs.rmes.ide.reports.toolbarManager;

import cl.cgs.rmes.ide.reports.toolbarManager.managers.DynamicButtonManager;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.plugins.PluginInterface;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

import org.apache.log4j.Logger;

/**
 * Puts a button for each plug-in's toolbar action on the toolbar of the main window that the
 * plug-in names (historic, auto, probabilistic, ...). Toolbars are found by component name.
 */
public final class ToolbarButtonsLoader {

    private static final Logger logger = Logger.getLogger(ToolbarButtonsLoader.class);
    private static final ToolbarButtonsLoader INSTANCE = new ToolbarButtonsLoader();
    /**
     * This toolbar is used when a plug-in gives no location or one that is not in the map below.
     */
    private static final String DEFAULT_TOOLBAR = "toolBarHistoricReports";
    /**
     * Keys are the location strings plug-ins return; values must equal the component names of the
     * toolbars in the pane, or findToolbar cannot find them.
     */
    private static final Map<String, String> LOCATION_TO_TOOLBAR = new HashMap<String, String>();

    static {
        LOCATION_TO_TOOLBAR.put("historic", "toolBarHistoricReports");
        LOCATION_TO_TOOLBAR.put("auto", "toolBarHistoricReportsAuto");
        LOCATION_TO_TOOLBAR.put("probabilistic", "toolBarProbablisticReports");
        LOCATION_TO_TOOLBAR.put("system", "toolBarSystem");
        LOCATION_TO_TOOLBAR.put("simulation", "toolBarSimulation");
        LOCATION_TO_TOOLBAR.put("rmesdata", "toolBarRmesData");
        LOCATION_TO_TOOLBAR.put("configuration", "toolBarConfiguration");
    }

    /**
     * Null until set. With no factory, createContext throws a NullPointerException for each
     * plug-in that has an instance; it is caught and logged as a RuntimeException, so no buttons
     * appear.
     */
    private PluginContextFactory pluginContextFactory;

    private ToolbarButtonsLoader() {
    }

    public static ToolbarButtonsLoader getInstance() {
        return INSTANCE;
    }

    public void setPluginContextFactory(PluginContextFactory pluginContextFactory) {
        this.pluginContextFactory = pluginContextFactory;
    }

    /**
     * Plug-ins with no toolbar action are skipped; a plug-in naming an unknown place goes to the
     * historic reports toolbar.
     */
    public void loadDynamicButtons(JTabbedPane tabbed) {
        List<Plugin> plugins;
        try {
            plugins = PluginCentral.getInstance().getRegisteredPlugins();
        } catch (Exception ex) {
            // Older registries declare PluginException here; any failure leaves the toolbars as built.
            logger.error("No se han podido leer los plugins", ex);
            return;
        }

        for (Plugin plugin : plugins) {
            PluginInterface pi = plugin.getInstance();
            // A plug-in without a loaded instance is skipped without logging.
            if (pi == null) {
                continue;
            }
            try {
                // Each call builds a new context; a null action means the plug-in offers no
                // toolbar button.
                Action action = pi.getToolbarAction(pluginContextFactory.createContext());
                if (action == null) {
                    continue;
                }
                String location = pi.getToolbarLocation();
                // Example: "auto" maps to toolBarHistoricReportsAuto, while null or an unknown key
                // finds no mapping and the button goes to toolBarHistoricReports.
                String toolbarName = location != null ? LOCATION_TO_TOOLBAR.get(location) : null;
                JToolBar toolbar = findToolbar(tabbed, toolbarName != null ? toolbarName : DEFAULT_TOOLBAR);
                // This happens when the named toolbar is not inside this pane; the plug-in is
                // logged and skipped.
                if (toolbar == null) {
                    logger.warn("Barra no encontrada para el plugin " + pi.getKey() + ": " + location);
                    continue;
                }
                JButton button = new JButton(action);
                DynamicButtonManager.getInstance().configure(button);
                toolbar.add(button);
            } catch (RuntimeException ex) {
                logger.error("Error al cargar el plugin " + pi.getKey(), ex);
            }
        }
        // Buttons added to a pane that may already be showing need a new layout and paint before
        // they appear.
        tabbed.revalidate();
        tabbed.repaint();
    }

    /**
     * Searches depth-first through nested containers and returns the first toolbar whose component
     * name equals name, or null when none matches. A non-matching toolbar is still searched as a
     * container.
     */
    private static JToolBar findToolbar(Container container, String name) {
        for (Component c : container.getComponents()) {
            if (c instanceof JToolBar && name.equals(c.getName())) {
                return (JToolBar) c;
            }
            if (c instanceof Container) {
                JToolBar found = findToolbar((Container) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
