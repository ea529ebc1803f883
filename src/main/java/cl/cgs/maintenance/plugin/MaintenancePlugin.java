/*
 * Registers the maintenance feature with the host plugin framework under the key
 * "mes.maintenance". init stores the class loader, which getMenuAction, getToolbarAction and
 * getClassLoader then hand out, so init must run before those calls. The menu and toolbar hooks
 * each return a new MaintenanceAction, and getReportAction returns a MaintenanceReportAction.
 * getToolbarXml parses /META-INF/toolbar.xml from the classpath. The popup, report-list,
 * dependency and service hooks return null.
 */
package cl.cgs.maintenance.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginInterfaceExtras;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.swing.Action;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MaintenancePlugin  implements PluginInterface, PluginInterfaceExtras {
    
    /**
     * Also returned by getKey.
     */
    public static final String KEY = "mes.maintenance";
    private ClassLoader classLoader;
    private static final transient PluginLogger logger = PluginServices.getLogger(MaintenancePlugin.class);
    public MaintenancePlugin() {
    }

    /**
     * Until this runs, the stored loader is null and actions built by the hooks carry null.
     */
    public void init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public String getVersion() {
        // Fixed version string, not read from any build metadata.
        return "0.1";
    }

    public String getName() {
        return Utilities.getString ("Mantencion");
    }

    public String getDescription() {
        return Utilities.getString ("Mantencion");
    }

    public String getAuthor() {
        return Utilities.getString ("CGS_Consultores");
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Each call creates a separate action instance, so menu and toolbar entries share no state.
     */
    public Action getMenuAction (PluginContext ctx) {
        return new MaintenanceAction (ctx, classLoader);
    }

    /**
     * The location strings "view" and "historic" are passed to the host as they stand.
     */
    public String getMenuLocation() {
        return "view";
    }

    public Action getToolbarAction (PluginContext ctx) {
        return new MaintenanceAction (ctx, classLoader);
    }

    public String getToolbarLocation() {
        return "historic";
    }

    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    /**
     * Returns null whenever parsing, reading or parser setup fails; each failure is logged through
     * the class logger.
     */
    public Document getToolbarXml() {
        Document doc = null;
        try {
            // The leading slash resolves the path from the classpath root, not relative to this
            // class's package.
            InputStream is = MaintenancePlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(new InputSource(is));
        }
        catch (SAXException ex) {
            logger.error (ex);
        }
        catch (IOException ex) {
            logger.error (ex);
        }
        catch (ParserConfigurationException ex) {
            logger.error (ex);
        }
        
        return doc;
    }
    
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Delegates every key to the shared resource bundle lookup.
     */
    public String getI18NString(String key) {
        return Utilities.getString (key);
    }

    public Collection<String> getPluginDependencies() {
        return null;
    }

    public IPluginService getPluginService() {
        return null;
    }

    /**
     * This is the only hook that builds report-mode actions.
     */
    public Action getReportAction(PluginContext ctx) {
        return new MaintenanceReportAction (ctx);
    }
    
}
