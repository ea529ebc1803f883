/*
 * Extends the parent module context with a plugin context factory and an insertion-ordered list of
 * report selection models that can be searched by plugin. The factory stays null until
 * setPluginContextFactory is called.
 */
package cl.cgs.lib.suitermes.reports.core;

import cl.cgs.lib.suitermes.reports.gui.components.ModelReportSelection;
import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.context.ModuleContextAbstract;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginContextFactory;

import java.util.ArrayList;
import java.util.List;

public class ReportsContext extends ModuleContextAbstract{
    private final static ILogger LOG = UtilServiceLog.getLogger(ReportsContext.class);
    private PluginContextFactory pluginContextFactory; 
    private final List<ModelReportSelection> modelReports = new ArrayList<>();
    public ReportsContext(ModuleContext contextParent) {
        super(contextParent);
    }

    public PluginContextFactory getPluginContextFactory() {
        return pluginContextFactory;
    }

    public void setPluginContextFactory(PluginContextFactory pluginContextFactory) {
        this.pluginContextFactory = pluginContextFactory;
    }
    
    /**
     * Appends without checking for duplicates, so the same plugin can appear twice.
     */
    public void addModelReports(ModelReportSelection model){
        this.modelReports.add(model);
    }

    /**
     * Returns the live list, so changes made by callers alter this context's contents.
     */
    public List<ModelReportSelection> getModelReports() {
        return modelReports;
    }
    
    /**
     * Scans the list in order, comparing each model's plugin with equals. A model whose getPlugin
     * returns null makes this throw NullPointerException.
     */
    public boolean contains(Plugin plugin) {
        for (ModelReportSelection mrs : modelReports) {
            if(mrs.getPlugin().equals(plugin)){
                return true;
            }
        }
        return false;
    }
}
