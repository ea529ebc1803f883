/*
 * Exposes the OPM planner to the plugin host through several parts: identity strings, an action
 * used for both the "view" menu and the "planning" toolbar, the toolbar layout read from an XML
 * resource, and a service entry point that routes named requests to the budget and LCC services.
 * The host hands over the class loader through init. getMenuAction, getToolbarAction and
 * getClassLoader use or return that loader, so they see null if called before init. Name,
 * description and author are looked up with Utilities.getString, so their text comes from the
 * loaded resource strings.
 */
package cl.cgs.opm.plugin;

import cl.cgs.opm.core.elements.service.budget.OPMCalculateService;
import cl.cgs.opm.core.elements.service.budget.OPMCloneService;
import cl.cgs.opm.core.elements.service.budget.OPMSimulationService;
import cl.cgs.opm.core.elements.service.lcc.OPMLCCSimulationService;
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
import java.util.Map;

import javax.swing.Action;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Plugin of the maintenance planning simulator (PSIM / OPM), registered as "mes.opm". Besides its
 * menu and toolbar action it offers services to other modules: "aprobado" (availability of the
 * approved plan), "clone" (a plan cloned for a year), "Simular" (budget simulation) and
 * "Simular_LCC" (simulation of a life-cycle-cost scenario).
 */
public class OpmPlugin implements PluginInterface {

    public static final String KEY = "mes.opm";

    private static final PluginLogger LOG = PluginServices.getLogger(OpmPlugin.class);

    /**
     * Set only by init; both actions built below share it.
     */
    private ClassLoader classLoader;

    @Override
    public void init(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public String getName() {
        return Utilities.getString("PSIM");
    }

    @Override
    public String getDescription() {
        return Utilities.getString("PSIM");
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
        // Each call builds a new OpmAction, so the menu and the toolbar get separate instances
        // over the same context and loader.
        return new OpmAction(ctx, classLoader);
    }

    @Override
    public String getMenuLocation() {
        return "view";
    }

    @Override
    public Action getToolbarAction(PluginContext ctx) {
        return new OpmAction(ctx, classLoader);
    }

    @Override
    public String getToolbarLocation() {
        return "planning";
    }

    /**
     * No popup action; callers get null.
     */
    @Override
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    /**
     * No dynamic reports; callers get null.
     */
    @Override
    public Collection<DynamicReport> getReports(PluginContext ctx) {
        return null;
    }

    /**
     * The plugin's /META-INF/toolbar.xml, or null when it is missing or unreadable (logged).
     */
    @Override
    public Document getToolbarXml() {
        // The leading slash resolves the path from the classpath root; getResourceAsStream returns
        // null when the resource is absent.
        InputStream is = OpmPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
        if (is == null) {
            LOG.error("toolbar.xml no encontrado");
            return null;
        }
        // Each failure is logged and falls through to the final return null; the finally block
        // closes the stream whether parsing succeeded or not.
        try {
            // A new factory with default settings is made on each call, so the parser is not
            // namespace aware.
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            return db.parse(new InputSource(is));
        } catch (SAXException ex) {
            LOG.error(ex);
        } catch (IOException ex) {
            LOG.error(ex);
        } catch (ParserConfigurationException ex) {
            LOG.error(ex);
        } finally {
            try {
                is.close();
            } catch (IOException ex) {
                LOG.error(ex);
            }
        }
        return null;
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public String getI18NString(String key) {
        return Utilities.getString(key);
    }

    /**
     * No other plugin is required; callers get null.
     */
    @Override
    public Collection<String> getPluginDependencies() {
        return null;
    }

    /**
     * Dispatches by service name; an unknown name throws.
     */
    @Override
    public IPluginService getPluginService() {
        // A new service object is made on each call, and each request also creates a fresh service
        // instance, so no state carries over between requests. Names are compared
        // case-sensitively, so "simular" matches nothing.
        return new IPluginService() {
            @Override
            public Map<String, Object> serve(String service, Map<String, Object> params) {
                if ("aprobado".equals(service)) {
                    return new OPMCalculateService().serve(params);
                } else if ("clone".equals(service)) {
                    return new OPMCloneService().serve(params);
                } else if ("Simular".equals(service)) {
                    return new OPMSimulationService().serve(params);
                } else if ("Simular_LCC".equals(service)) {
                    return new OPMLCCSimulationService().serve(params);
                }
                // Reached for any name not listed, including null, which the literal-first equals
                // calls handle without throwing.
                throw new RuntimeException("Servicio no encontrado: " + service);
            }
        };
    }
}
