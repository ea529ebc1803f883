/*
 * Registers the POS module with the plugin host. It reports fixed metadata, hands out a
 * window-opening action for the "view" menu and the "simulation" toolbar, and answers the "init"
 * service by building the POS window for a workspace. The class loader given to init is kept in
 * one field. That loader is passed to each action and to the main system singleton, so init has to
 * run before actions or the service are requested.
 */
package cl.cgs.pos.plugin;

import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.module.POSModuleMainFrame;
import cl.cgs.pos.module.MPOSContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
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
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Plugin entry point of the POS (production simulation) module: the menu and toolbar action
 * opening the POS window, and the "init" service the suite module calls to build that window
 * for a workspace.
 */
public class POSPlugin implements PluginInterface {

    public static final String KEY = "mes.pos";
    private static final PluginLogger logger = PluginServices.getLogger(POSPlugin.class);
    /**
     * Set only by init and null until then. Actions and the service read it at the moment they are
     * created or served.
     */
    private ClassLoader classLoader;

    public void init(ClassLoader loader) {
        classLoader = loader;
    }

    public String getVersion() {
        return "0.1";
    }

    public String getName() {
        return "POS";
    }

    public String getDescription() {
        return "POS";
    }

    public String getAuthor() {
        return "CGS";
    }

    public String getKey() {
        return KEY;
    }

    /**
     * Builds a new action on each call, holding the given context and the current loader; the
     * toolbar action below is built the same way.
     */
    public Action getMenuAction(PluginContext ctx) {
        return new POSAction(ctx, classLoader);
    }

    public String getMenuLocation() {
        return "view";
    }

    public Action getToolbarAction(PluginContext ctx) {
        return new POSAction(ctx, classLoader);
    }

    public String getToolbarLocation() {
        return "simulation";
    }

    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    public Document getToolbarXml() {
        Document doc = null;
        try {
            // Read from the classpath root of this plugin's class. A read or parse failure is
            // logged and null is returned instead of a document.
            InputStream is = POSPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(is));
        } catch (SAXException | IOException | ParserConfigurationException | IllegalArgumentException ex) {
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
     * "init" takes "workspace" and "context" and answers with the POS window in "frame" (or an
     * "error" message).
     */
    public IPluginService getPluginService() {
        // Builds a new service object on each call. It keeps no state of its own and reads the
        // classLoader field when serve runs.
        return new IPluginService() {
            @Override
            public Map<String, Object> serve(String service, Map<String, Object> params) {
                Map<String, Object> answer = new HashMap<String, Object>();
                // Any other service name gets a map with only an "error" entry. For example,
                // "status" gives "Servicio no encontrado: status".
                if (!"init".equals(service)) {
                    answer.put("error", "Servicio no encontrado: " + service);
                    return answer;
                }
                // The casts need params to hold a Workspace under "workspace" and a ModuleContext
                // under "context"; a value of another type fails with ClassCastException.
                Workspace ws = (Workspace) params.get("workspace");
                // Set before the frame is built, so the window's code can find this plugin's
                // loader on the shared singleton.
                POSMainSystem.getInstance().setClassLoader(classLoader);
                MPOSContext context = new MPOSContext((ModuleContext) params.get("context"));
                // The plug-in context the window hands on (Cargar desde RMES) reads this workspace.
                context.setActiveWorkspace(ws);
                POSModuleMainFrame frame = new POSModuleMainFrame(context);
                // The workspace goes into the frame's own list as well as into the context; only
                // the frame is returned to the caller.
                frame.addWorkspace(ws);
                answer.put("frame", frame);
                return answer;
            }
        };
    }
}
