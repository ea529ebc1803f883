/*
 * Entry point the host uses to register the plugin under the key "mes.klustermulti". The host
 * passes a class loader through init, and getClassLoader hands it back. The menu and toolbar
 * getters each build a new KpiMultiAction with the plugin's context and loader, and the report
 * getter builds a KpiMultiReportAction. Popup, reports, dependencies and service return null.
 * getToolbarXml parses a toolbar description bundled on the class path.
 */
package cl.cgs.klustermulti.plugin;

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
import org.xml.sax.SAXException;

/*
 * Plugin de cluster múltiple.
 */
public class KpiMultiPlugin implements PluginInterface, PluginInterfaceExtras {

    public static final String KEY = "mes.klustermulti";
    private static PluginLogger logger
            = PluginServices.getLogger(KpiMultiPlugin.class);
    /**
     * Null until init is called, so actions created earlier receive null.
     */
    private ClassLoader classLoader;

    @Override
    public void init(ClassLoader cl) {
        this.classLoader = cl;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public String getName() {
        return Utilities.getString("Cluster_Multiple");
    }

    @Override
    public String getDescription() {
        return Utilities.getString("Cluster_Multiple");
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
    public Action getMenuAction(PluginContext context) {
        // Each call returns a new instance, so menu and toolbar actions share no state.
        return new KpiMultiAction(context, this.classLoader);
    }

    @Override
    public String getMenuLocation() {
        return "";
    }

    @Override
    public Action getToolbarAction(PluginContext context) {
        return new KpiMultiAction(context, this.classLoader);
    }

    @Override
    public String getToolbarLocation() {
        return "auto";
    }

    @Override
    public Action getPopupAction(Subsystem subsystem, PluginContext context) {
        return null;
    }

    @Override
    public Action getReportAction(PluginContext context) {
        return new KpiMultiReportAction(context);
    }

    @Override
    public Collection<DynamicReport> getReports(PluginContext context) {
        return null;
    }

    /**
     * Reads /META-INF/toolbar.xml from the class-path root. SAX, I/O and configuration errors are
     * logged and give null. A missing resource hands parse a null stream, which throws
     * IllegalArgumentException, and that is not caught here.
     */
    public Document getToolbarXml() {
        Document document = null;
        try {
            InputStream stream = KpiMultiPlugin.class
                    .getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            document = builder.parse(stream);
        } catch (SAXException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        } catch (ParserConfigurationException ex) {
            logger.error(ex);
        }
        return document;
    }

    @Override
    public ClassLoader getClassLoader() {
        // Returns the loader given to init, or null before it.
        return this.classLoader;
    }

    @Override
    public String getI18NString(String key) {
        // Looks up keys in the same shared resource lookup the plugin uses for its name,
        // description and author.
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
