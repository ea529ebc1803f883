/*
 * Registers the data-verification feature with the host's plugin system. It supplies a key and
 * descriptive texts, the menu and toolbar actions with their placement, a toolbar layout read from
 * a bundled XML resource, and a chart service. getClassLoader returns null until init has stored a
 * loader.
 */
package cl.cgs.datagrid.plugin;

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

public class DataGridPlugin implements PluginInterface, PluginInterfaceExtras {
    private static PluginLogger logger;

    static {
        logger = PluginServices.getLogger(DataGridPlugin.class);
    }
    public static final String KEY = "mes.datagrid";
    private ClassLoader classLoader;

    public void init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public String getVersion() {
        return "0.1";
    }

    public String getName() {
        return Utilities.getString("Verificacion_y_Control_de_Datos");
    }

    public String getDescription() {
        return Utilities.getString("Verificacion_y_Control_de_Datos");
    }

    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Menu and toolbar use the same action class: the boolean gives a labelled entry here and an
     * icon-only button for the toolbar.
     */
    public Action getMenuAction(PluginContext ctx) {
        return new DataGridAction(true, ctx);
    }

    public String getMenuLocation() {
        return "view>analysis";
    }

    public Action getToolbarAction(PluginContext ctx) {
        return new DataGridAction(false, ctx);
    }

    public String getToolbarLocation() {
        return "historic";
    }

    /**
     * Returns null rather than an empty value, so callers of this hook and of getReports,
     * getPluginDependencies and getReportAction must check for null.
     */
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    /**
     * Parses /META-INF/toolbar.xml from this plugin's classpath with a default DOM builder. Parser
     * setup, I/O and malformed-XML errors are logged and give null, so callers get either a whole
     * document or null.
     */
    public Document getToolbarXml() {
        Document doc = null;
        try {
            InputStream is = DataGridPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = factory.newDocumentBuilder();
            doc = db.parse(new InputSource(is));
        } catch (SAXException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        } catch (ParserConfigurationException ex) {
            logger.error(ex);
        }
        return doc;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public String getI18NString(String key) {
        return Utilities.getString(key);
    }

    public Collection<String> getPluginDependencies() {
        return null;
    }

    /**
     * A new service object is built on each call; it keeps no state, so any instance serves the
     * same way.
     */
    public IPluginService getPluginService() {
        return new DataGridPluginService();
    }

    public Action getReportAction(PluginContext ctx) {
        return null;
    }
}
