/*
 * Plugin entry point that the host queries for metadata and actions. init stores the class loader,
 * which getMenuAction and getToolbarAction then pass to each new EpmAction, so init has to run
 * first for those actions to carry it. getReportAction builds an EpmReportAction instead.
 * Dependencies, service, popup, reports and the Monte Carlo report action all return null, and
 * getToolbarXml parses a toolbar description from the classpath.
 */
package cl.cgs.epm.plugin;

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

public class EpmPlugin implements PluginInterface, PluginInterfaceExtras {
    /**
     * Identifier returned by getKey; it is public so other code can refer to this plugin through
     * the same constant.
     */
    public static final String KEY = "mes.Epm";

    private ClassLoader classLoader;
    private static final PluginLogger logger = PluginServices.getLogger(EpmPlugin.class);



    public void init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public String getVersion() {
        return "0.1";
    }

    public String getName() {
        return "Epm";
    }

    public String getDescription() {
        return "Epm";
    }

    public String getAuthor() {
        return Utilities.getString("CGE_consultores");
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Menu and toolbar each get a fresh EpmAction on every call, so the two share no action state
     * such as the enabled flag.
     */
    public Action getMenuAction(PluginContext context) {
        return new EpmAction(context, this.classLoader);
    }

    public Action getToolbarAction(PluginContext context) {
        return new EpmAction(context, this.classLoader);
    }

    public Action getReportAction(PluginContext context) {
        return new EpmReportAction(context);
    }

    public String getMenuLocation() {
        return "view>analysis";
    }

    public String getToolbarLocation() {
        return "historic";
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public String getI18NString(String key) {
        return Utilities.getString(key);
    }

    /**
     * Returns null rather than an empty collection, so callers have to handle null.
     */
    public Collection<String> getPluginDependencies() {
        return null;
    }

    public IPluginService getPluginService() {
        return null;
    }

    public Action getPopupAction(Subsystem m, PluginContext context) {
        return null;

    }

    public Collection<DynamicReport> getReports(PluginContext context) {
        return null;

    }

    public Action getMontecarloReportAction(PluginContext context) {
        return null;
    }

    public Document getToolbarXml() {
        // doc stays null if any of the three caught exceptions occurs, so callers get null instead
        // of an exception.
        Document doc = null;
        try {
            // The leading slash makes the lookup absolute on the classpath rather than relative to
            // this class's package.
            InputStream is = EpmPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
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
}
