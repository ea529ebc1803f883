/*
 * Entry point the host uses to describe the RAE plugin and hook it in. init stores the class
 * loader, which the menu and toolbar actions and getClassLoader then hand out, so init must run
 * before those calls. Menu and toolbar each receive a fresh RaeAction. The popup action, plugin
 * service, reports and dependencies are returned as null. getToolbarXml parses
 * /META-INF/toolbar.xml from the plugin's resources.
 */
package cl.cgs.rae.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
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
import org.xml.sax.SAXException;

/**
 * Clase principal para el plugin de RAE.
 */
public class RaePlugin implements PluginInterface {

    /**
     * Value returned by getKey as this plugin's identifier.
     */
    public static final String KEY = "mes.rae";
    private static PluginLogger logger = PluginServices.getLogger(RaePlugin.class);
    private ClassLoader classLoader;

    public RaePlugin() {
    }

    @Override
    public void init(ClassLoader loader) {
        this.classLoader = loader;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public String getName() {
        // Name and description resolve to the same localized text.
        return Utilities.getString("Reporte_Automatico_Ejecutivo");
    }

    @Override
    public String getDescription() {
        return Utilities.getString("Reporte_Automatico_Ejecutivo");
    }

    @Override
    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    @Override
    public String getKey() {
        return RaePlugin.KEY;
    }

    @Override
    public Action getMenuAction(PluginContext ctx) {
        return new RaeAction(ctx, this.classLoader);
    }

    @Override
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    @Override
    public String getMenuLocation() {
        // Menu group in which the host places the menu action.
        return "view";
    }

    @Override
    public Action getToolbarAction(PluginContext context) {
        return new RaeAction(context, this.classLoader);
    }

    @Override
    public String getToolbarLocation() {
        // Toolbar group in which the host places the toolbar action.
        return "historic";
    }

    @Override
    public IPluginService getPluginService() {
        return null;
    }

    @Override
    public Collection<DynamicReport> getReports(PluginContext context) {
        return null;
    }

    @Override
    public Document getToolbarXml() {
        Document doc = null;
        try {
            // Resolved from the classpath root through this class; getResourceAsStream returns
            // null when the resource is absent.
            InputStream is = RaePlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(is);
        } catch (SAXException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        } catch (ParserConfigurationException ex) {
            logger.error(ex);
        }
        // Parse and configuration failures are logged and leave the result null, so callers must
        // handle a null document.
        return doc;
    }

    @Override
    public ClassLoader getClassLoader() {
        return this.classLoader;
    }

    @Override
    public String getI18NString(String key) {
        // Looks up the key in the same resource lookup used by getName and getDescription.
        return Utilities.getString(key);
    }

    @Override
    public Collection<String> getPluginDependencies() {
        return null;
    }
}
