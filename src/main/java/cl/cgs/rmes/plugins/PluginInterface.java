/*
 * Contract the host calls on each plugin's main object: Plugin creates it through its no-argument
 * constructor and calls init right after, passing the plugin's class loader.
 */
package cl.cgs.rmes.plugins;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;

import java.util.Collection;

import javax.swing.Action;

import org.w3c.dom.Document;

/**
 * Main class of a plugin jar (plugin.mainClass in META-INF/plugin.properties).
 */
public interface PluginInterface {

    void init(ClassLoader loader);

    String getVersion();

    String getName();

    String getDescription();

    String getAuthor();

    String getKey();

    Action getMenuAction(PluginContext ctx);

    String getMenuLocation();

    Action getToolbarAction(PluginContext ctx);

    String getToolbarLocation();

    Action getPopupAction(Subsystem ss, PluginContext ctx);

    Collection<DynamicReport> getReports(PluginContext ctx);

    Document getToolbarXml();

    ClassLoader getClassLoader();

    String getI18NString(String key);

    Collection<String> getPluginDependencies();

    /**
     * Other plugins reach this through PluginServicesUtils.getPluginService, which throws
     * PluginException when it returns null.
     */
    IPluginService getPluginService();
}
