/*
 * Registers the microevents report with the host plugin framework under the key
 * "mes.microeventos". init stores the class loader, and the menu, toolbar and report methods each
 * build a new MicroeventosReportAction on demand. The menu and toolbar actions receive the stored
 * loader, so init should run before them; the report action uses the one-argument constructor. The
 * popup, dynamic reports, Monte Carlo action, dependencies and plugin service methods all return
 * null. getToolbarXml parses a toolbar description from the classpath.
 */
package cl.cgs.microeventos.plugin;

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

public class MicroeventosReportPlugin implements PluginInterface, PluginInterfaceExtras {

    /**
     * The identifier returned by getKey.
     */
    public static final String KEY = "mes.microeventos";

    /**
     * Holds the loader given to init; it stays null until init is called.
     */
    private ClassLoader classLoader;

    private static final PluginLogger logger = PluginServices.getLogger(MicroeventosReportPlugin.class);


    public MicroeventosReportPlugin() {
    }

    public void init(ClassLoader loader) {
        this.classLoader = loader;
    }

    public String getVersion() {
        return "0.1";
    }

    public String getName() {
        return "Microeventos";
    }

    public String getDescription() {
        return "Microeventos";
    }

    public String getAuthor() {
        return Utilities.getString("CGE_consultores");
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Each call returns a new instance, so the menu and toolbar entries keep separate Action state
     * such as enabled flags.
     */
    @Override
    public Action getMenuAction(PluginContext ctx) {
        return new MicroeventosReportAction(ctx,classLoader);
    }

    @Override
    public Action getToolbarAction(PluginContext ctx) {
        return new MicroeventosReportAction(ctx,classLoader);
    }

    @Override
    public Action getReportAction(PluginContext ctx) {
        return new MicroeventosReportAction(ctx);
    }

    @Override
    public String getMenuLocation() {
        return "view>analysis";
    }

    @Override
    public String getToolbarLocation() {
        return "historic";
    }

    @Override
    public Action getPopupAction(Subsystem subsystem, PluginContext ctx) {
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

    /**
     * Reads /META-INF/toolbar.xml through this class's resource lookup and parses it with a
     * default DocumentBuilder. A SAXException, IOException or ParserConfigurationException is
     * logged, and the method then returns null, so callers must handle a null document.
     */
    public Document getToolbarXml() {
        Document doc = null;
        try {
            InputStream is = MicroeventosReportPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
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

    /**
     * Returns null until init has supplied a loader.
     */
    public ClassLoader getClassLoader() {
        return this.classLoader;
    }

    /**
     * Uses the same resource lookup that getAuthor uses.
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

}
