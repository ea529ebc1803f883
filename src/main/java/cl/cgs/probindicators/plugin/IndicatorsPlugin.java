/*
 * Plugin entry point the host queries for metadata and actions. init stores the class loader that
 * getClassLoader later returns; the menu and toolbar actions are both IndicatorsAction, titled
 * only for the menu, and the report action is an IndicatorsReportAction. The toolbar layout is
 * parsed from an XML resource, while the popup, report collection, Monte Carlo report, dependency
 * and service hooks all return null.
 */
package cl.cgs.probindicators.plugin;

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
 * The plugin implementation.
 *
 */
public class IndicatorsPlugin implements PluginInterface, PluginInterfaceExtras {

    private static final transient PluginLogger logger = PluginServices.getLogger(IndicatorsPlugin.class);
    public static final String KEY = "mes.prob.indicators";
    public static final String RESOURCE_PATH = "cl/cge/indicators/resources/";
    private ClassLoader classLoader;

    /**
     * getClassLoader returns null until this has run.
     */
    @Override
    public void init(ClassLoader loader) {
        classLoader = loader;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    /**
     * Name and description use the same localized key, so both return the same text.
     */
    @Override
    public String getName() {
        return Utilities.getString("Indicators");
    }

    @Override
    public String getDescription() {
        return Utilities.getString("Indicators");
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
        // true labels the menu entry with the plugin name; the toolbar variant below passes false
        // for an empty title.
        return new IndicatorsAction(true, ctx);
    }

    @Override
    public String getMenuLocation() {
        return "view>analysis";
    }

    @Override
    public Action getToolbarAction(PluginContext ctx) {
        return new IndicatorsAction(false, ctx);
    }

    @Override
    public String getToolbarLocation() {
        return "probabilistic";
    }

    @Override
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    @Override
    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    @Override
    public Action getMontecarloReportAction(PluginContext ctx) {
        return null;
    }

    @Override
    public Document getToolbarXml() {
        Document doc = null;
        try {
            // The leading slash makes the lookup start at the classpath root rather than this
            // class's package.
            InputStream is = IndicatorsPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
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
        // Delegates to the same Utilities lookup used by getName, getDescription and getAuthor.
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

    @Override
    public Action getReportAction(PluginContext ctx) {
        return new IndicatorsReportAction(ctx);
    }
}
