/*
 * Registers the maintenance policy plugin with the host. It reports fixed metadata, hands out new
 * action objects for the menu, toolbar and report slots, and loads a toolbar description from a
 * bundled XML resource. init should run before the action getters, because the class loader it
 * stores goes to the menu and toolbar actions and is returned by getClassLoader. The popup, report
 * list, dependency and plugin-service hooks answer null.
 */
package cl.cgs.mainpolicy.plugin;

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

/**
 * Entry point of the maintenance policy plugin: provides its actions,
 * toolbar description and metadata.
 */
public class MainPolicyPlugin implements PluginInterface, PluginInterfaceExtras {

    /**
     * Unique key for this plugin.
     */
    public static final String KEY = "mes.mainpolicy";
    /**
     * Plugin logger.
     */
    private static final transient PluginLogger logger =
            PluginServices.getLogger(MainPolicyPlugin.class);
    /**
     * Own classloader.
     */
    private ClassLoader classLoader;

    @Override
    public void init(ClassLoader classLoader) {
        // Stays null until init runs; the actions and getClassLoader hand it on.
        this.classLoader = classLoader;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public String getName() {
        // Name, description and author are looked up through Utilities.getString on each call
        // rather than cached.
        return Utilities.getString("Mant.");
    }

    @Override
    public String getDescription() {
        return Utilities.getString("Politicas_de_Mantencion");
    }

    @Override
    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    @Override
    public String getKey() {
        // The fixed KEY identifies the plugin to the host.
        return KEY;
    }

    @Override
    public Action getMenuAction(PluginContext context) {
        // Menu and toolbar each get a new MainPolicyAction, the dialog-opening action, not the
        // panel-publishing one.
        return new MainPolicyAction(context, classLoader);
    }

    @Override
    public Action getPopupAction(Subsystem subsystem, PluginContext context) {
        return null;
    }

    @Override
    public String getMenuLocation() {
        // Location keys read by the host: the menu entry goes under "view" and the toolbar entry
        // under "probabilistic".
        return "view";
    }

    @Override
    public Action getToolbarAction(PluginContext context) {
        return new MainPolicyAction(context, classLoader);
    }

    @Override
    public String getToolbarLocation() {
        return "probabilistic";
    }

    @Override
    public Collection<DynamicReport> getReports(PluginContext pc) {
        return null;
    }

    @Override
    public Document getToolbarXml() {
        Document doc = null;
        try {
            // Each call reads and parses the resource again. Parse, I/O and parser-configuration
            // errors are logged, and the method then returns null.
            InputStream is = MainPolicyPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(new InputSource(is));
        } catch (SAXException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        } catch (ParserConfigurationException ex) {
            logger.error(ex);
        }
        return doc;
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public String getI18NString(String key) {
        // Same resource lookup as the metadata getters, so the plugin's strings share one bundle.
        return Utilities.getString(key);
    }

    @Override
    public Collection<String> getPluginDependencies() {
        return null;
    }

    /**
     * Don't use plugin service.
     *
     * @return null.
     */
    @Override
    public IPluginService getPluginService() {
        return null;
    }

    @Override
    public Action getReportAction(PluginContext context) {
        // The report slot gets a MainPolicyReportAction built from the context alone; the class
        // loader is not passed.
        return new MainPolicyReportAction(context);
    }
}
