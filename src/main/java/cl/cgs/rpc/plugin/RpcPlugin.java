/*
 * Serves as the plugin entry point that the host identifies by KEY. It reports fixed metadata,
 * builds the menu, toolbar and report actions for a given PluginContext, and parses the toolbar
 * layout bundled at /META-INF/toolbar.xml. init stores the class loader, which the menu and
 * toolbar factories pass to each new RpcAction; before init runs, that field is null. The popup
 * action, reports, dependencies and plugin service are all returned as null.
 */
package cl.cgs.rpc.plugin;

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

public class RpcPlugin implements PluginInterface, PluginInterfaceExtras {

    /**
     * Fixed identifier returned by getKey.
     */
    public static final String KEY = "mes.rpc";

    private ClassLoader classLoader;

    /**
     * Static, so one logger is shared by all instances.
     */
    private static final transient PluginLogger logger = PluginServices.getLogger(RpcPlugin.class);

    /**
     * Saves the loader for getClassLoader and for the action factories below.
     */
    public void init(ClassLoader loader) {
        this.classLoader = loader;

    }

    public String getVersion() {
        return "5.4";
    }

    public String getName() {
        return Utilities.getString("RPC");
    }

    public String getDescription() {
        return Utilities.getString("Reporte_Periodico_Confiabilidad");
    }

    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Each call creates a new RpcAction bound to the given context. getToolbarAction does the
     * same, so the menu and toolbar never share an instance.
     */
    public Action getMenuAction(PluginContext ctx) {
        return new RpcAction(ctx, this.classLoader);
    }

    /**
     * The report action takes only the context, not the class loader.
     */
    public Action getReportAction(PluginContext ctx) {
        return new RpcReportAction(ctx);
    }

    /**
     * Location names such as "view" and "auto" are passed to the host unchanged.
     */
    public String getMenuLocation() {
        return "view";
    }

    public Action getToolbarAction(PluginContext ctx) {
        return new RpcAction(ctx, this.classLoader);
    }

    public String getToolbarLocation() {
        return "auto";
    }

    /**
     * Returns null for every subsystem and context.
     */
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    /**
     * Parses the bundled descriptor again on each call. A SAX, I/O or parser configuration error
     * is logged and yields null, so callers must handle a null document.
     */
    public org.w3c.dom.Document getToolbarXml() {
        org.w3c.dom.Document doc = null;
        try {
            InputStream is = RpcPlugin.class
                    .getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder b = factory.newDocumentBuilder();
            doc = b.parse(new InputSource(is));
        } catch (SAXException e) {
            logger.error(e);
        } catch (IOException e) {
            logger.error(e);
        } catch (ParserConfigurationException e) {
            logger.error(e);
        }
        return doc;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Uses the same Utilities lookup as the name, description and author strings.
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
