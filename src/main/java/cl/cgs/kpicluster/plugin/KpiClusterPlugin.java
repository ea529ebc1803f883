/*
 * Registers the KPI cluster component with the plugin host under KEY. All of its menu, toolbar,
 * popup, report, toolbar-XML and dependency hooks return null, so other code reaches it only
 * through getPluginService. getClassLoader returns null until init has stored the loader. Name,
 * description and author are localized through Utilities.
 */
package cl.cgs.kpicluster.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.resources.Utilities;

import java.util.Collection;

import javax.swing.Action;

import org.w3c.dom.Document;

/**
 * Plugin KPI Cluster: no menu or toolbar entry; other plugins reach it through its service
 * (multiple-cluster panel).
 */
public class KpiClusterPlugin implements PluginInterface {

    public static final String KEY = "mes.kpi.cluster";
    /**
     * Assigned only in init.
     */
    private ClassLoader classLoader;

    public void init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public String getVersion() {
        return "0.1";
    }

    /**
     * Name and description share one key and therefore always match.
     */
    public String getName() {
        return Utilities.getString("Cluster");
    }

    public String getDescription() {
        return Utilities.getString("Cluster");
    }

    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    public String getKey() {
        return KEY;
    }

    public Action getMenuAction(PluginContext ctx) {
        return null;
    }

    public String getMenuLocation() {
        return "view";
    }

    public Action getToolbarAction(PluginContext ctx) {
        return null;
    }

    public String getToolbarLocation() {
        return "custom";
    }

    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    public Document getToolbarXml() {
        return null;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Resolved through the same Utilities lookup as the name, not through the stored class loader.
     */
    public String getI18NString(String key) {
        return Utilities.getString(key);
    }

    /**
     * Returns null rather than an empty collection, so callers must test for null before
     * iterating.
     */
    public Collection<String> getPluginDependencies() {
        return null;
    }

    /**
     * A new KpiClusterPluginService is built on every call; none is reused.
     */
    public IPluginService getPluginService() {
        return new KpiClusterPluginService();
    }
}
