/*
 * Plugin entry point that registers historical reliability with the host application. The host
 * calls init with a class loader, which getClassLoader later returns, and asks for actions. The
 * menu and the toolbar each get a new HRAction, placed under the view menu and the probabilistic
 * toolbar. Popup actions, reports, dependencies and the plugin service are all reported as null.
 * The toolbar layout comes from an XML resource that is parsed on every call.
 */
package cl.cgs.histreliability.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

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

public class HRPlugin implements PluginInterface {

    public static final String KEY = "mes.hist.reliability";
    private static final transient PluginLogger logger = PluginServices.getLogger(HRPlugin.class);
    /**
     * Set by init; getClassLoader returns null until then.
     */
    private ClassLoader classLoader;

    public HRPlugin() {
    }

    public void init(ClassLoader loader) {
        this.classLoader = loader;
    }

    public String getVersion() {
        return "0.1";
    }

    public String getName() {
        return Keys.get("Confiabilidad_Historica");
    }

    public String getDescription() {
        return Keys.get("Confiabilidad_Historica");
    }

    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Each call returns a separate HRAction bound to the given context; getToolbarAction does the
     * same.
     */
    public Action getMenuAction(PluginContext ctx) {
        return new HRAction(ctx);
    }

    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    public String getMenuLocation() {
        return "view";
    }

    public Action getToolbarAction(PluginContext ctx) {
        return new HRAction(ctx);
    }

    public String getToolbarLocation() {
        return "probabilistic";
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    /**
     * Parses /META-INF/toolbar.xml from this class's class path on each call. Any parser setup, IO
     * or XML error is logged, and the method then returns null instead of a document.
     */
    public Document getToolbarXml() {
        Document doc = null;
        try {
            InputStream is = HRPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(new InputSource(is));
        } catch (SAXException ex) {
            logger.error("Error", ex);
        } catch (IOException ex) {
            logger.error("Error", ex);
        } catch (ParserConfigurationException ex) {
            logger.error("Error", ex);
        }

        return doc;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Delegates every lookup to Keys.get, the same table the rest of the plugin uses.
     */
    public String getI18NString(String key) {
        return Keys.get(key);
    }

    public Collection<String> getPluginDependencies() {
        return null;
    }

    public IPluginService getPluginService() {
        return null;
    }
}
