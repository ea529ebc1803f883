/*
 * Plugin descriptor that registers the Jack Knife feature with the host. The host hands in a class
 * loader through init; it is kept, returned by getClassLoader and passed to each JackKnifeAction
 * built for the menu and toolbar. Name, description and author strings come from Utilities
 * lookups. The toolbar layout is parsed from an XML resource bundled with the plugin. Popup
 * actions, reports, the report action, dependencies and the plugin service are all answered with
 * null.
 */
package cl.cgs.jackknife.plugin;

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

public class JackKnifePlugin implements PluginInterface, PluginInterfaceExtras {

    /**
     * Identifier returned by getKey.
     */
    public static final String KEY = "mes.jackknife";
    private transient PluginLogger logger =
        PluginServices.getLogger(JackKnifePlugin.class);
    /**
     * Host-provided loader, null until init is called.
     */
    private ClassLoader classLoader;

    @Override
    public void init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public String getName() {
        return Utilities.getString("Jack_Knife");
    }

    @Override
    public String getDescription() {
        return Utilities.getString("Jack_Knife");
    }

    @Override
    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public Action getMenuAction(PluginContext ctx) {
        // A new action is built on each call, so the menu and the toolbar get separate instances.
        return new JackKnifeAction(ctx, classLoader);
    }

    @Override
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    @Override
    public String getMenuLocation() {
        return "view";
    }

    @Override
    public Action getToolbarAction(PluginContext ctx) {
        return new JackKnifeAction(ctx, classLoader);
    }

    @Override
    public String getToolbarLocation() {
        return "historic";
    }

    @Override
    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    @Override
    public Action getReportAction(PluginContext ctx) {
        return null;
    }

    @Override
    public Document getToolbarXml() {
        // Stays null when any parsing, I/O or parser-configuration failure is caught and logged,
        // so callers must handle a null document.
        Document doc = null;
        try {
            // The leading slash resolves the path from the classpath root rather than relative to
            // this class's package.
            InputStream is =
                JackKnifePlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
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
        return this.classLoader;
    }

    @Override
    public String getI18NString(String key) {
        // Delegates to the shared Utilities string lookup, the same source used for name and
        // author.
        return Utilities.getString(key);
    }

    @Override
    public Collection<String> getPluginDependencies() {
        return null;
    }

    @Override
    public IPluginService getPluginService() {
        return null;
    }
}
