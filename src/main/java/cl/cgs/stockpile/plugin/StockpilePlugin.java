/*
 * Entry point the host registers as the stockpile plugin. It reports fixed identity metadata and
 * remembers the class loader passed to init. It supplies a new StockpileAction for the view menu
 * and the historic toolbar, both sharing that stored loader, so init has to run first or the
 * actions receive null. The report entry gets a StockpileReportAction, and the toolbar layout is
 * parsed from an XML resource bundled with the plugin.
 */
package cl.cgs.stockpile.plugin;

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

public class StockpilePlugin implements PluginInterface, PluginInterfaceExtras {

    /**
     * Identifier returned from getKey; the host can use it to tell this plugin apart from others.
     */
    public static final String KEY = "mes.stockpile";
    private static final transient PluginLogger logger = PluginServices.getLogger(StockpilePlugin.class);
    private ClassLoader classLoader;

    public void init(ClassLoader loader) {
        classLoader = loader;
    }

    public String getVersion() {
        return "0.1";
    }

    public String getName() {
        return "Stockpile";
    }

    public String getDescription() {
        return "Stockpile";
    }

    public String getAuthor() {
        return "CGS";
    }

    public String getKey() {
        return KEY;
    }

    public Action getMenuAction(PluginContext ctx) {
        return new StockpileAction(ctx, classLoader);
    }

    /**
     * Returns null, as do getReports, getPluginDependencies and getPluginService, so this class
     * supplies none of those items.
     */
    public Action getPopupAction(Subsystem m, PluginContext ctx) {
        return null;
    }

    public String getMenuLocation() {
        return "view";
    }

    public Action getToolbarAction(PluginContext ctx) {
        return new StockpileAction(ctx, classLoader);
    }

    public String getToolbarLocation() {
        return "historic";
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    /**
     * Parses /META-INF/toolbar.xml, resolved against this class's resources, with a default DOM
     * builder. Any SAX, I/O or parser configuration error is logged and swallowed, and the method
     * then returns null. Callers must therefore handle a null document.
     */
    public Document getToolbarXml() {
        Document doc = null;
        try {
            InputStream is = StockpilePlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder;
            builder = factory.newDocumentBuilder();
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

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Delegates to the same Utilities resource lookup the action classes use, so a key resolves to
     * the same text everywhere.
     */
    public String getI18NString(String key) {
        return Utilities.getString(key);
    }

    public Collection<String> getPluginDependencies() {
        return null;
    }

    public IPluginService getPluginService() {
        return null;
    }

    public Action getReportAction(PluginContext ctx) {
        return new StockpileReportAction(ctx);
    }

}
