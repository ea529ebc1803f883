/*
 * Registers the failure-modes component with the plugin host under KEY. Every menu, toolbar,
 * popup, report and dependency hook yields null, so its only working entry point is
 * getPluginService. init must run before getClassLoader; otherwise that method returns null. Name,
 * description, author and any other text come from the shared Utilities string lookup.
 */
package cl.cgs.failuremode.plugin;

import cl.cgs.failuremode.ide.service.FailureModePluginService;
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
 * Plugin of failure modes: no menu or toolbar entry; other plugins reach it through its service
 * (failure-mode, symptom and cause Pareto charts and lists).
 */
public class FailureModesPlugin implements PluginInterface {

    public static final String KEY = "mes.failuremodes";
    /**
     * Set only by init and null until then.
     */
    private ClassLoader classLoader;

    public void init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public String getVersion() {
        return "0.1";
    }

    /**
     * Name and description look up the same key, so both show identical text.
     */
    public String getName() {
        return Utilities.getString("Modos_de_Falla");
    }

    public String getDescription() {
        return Utilities.getString("Modos_de_Falla");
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
     * Uses the same Utilities lookup as the name and author, not anything tied to the stored class
     * loader.
     */
    public String getI18NString(String key) {
        return Utilities.getString(key);
    }

    /**
     * Returns null rather than an empty collection, so a caller that iterates the result must
     * check for null first.
     */
    public Collection<String> getPluginDependencies() {
        return null;
    }

    /**
     * Each call returns a fresh service instance. Nothing here caches it.
     */
    public IPluginService getPluginService() {
        return new FailureModePluginService();
    }
}
