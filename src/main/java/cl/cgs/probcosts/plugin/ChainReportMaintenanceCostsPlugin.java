/*
 * Registers the maintenance-cost plugin with the host. The identity methods return fixed or
 * localized strings. The menu and toolbar hooks each return a new ChainReportMantencionCostsAction
 * bound to the class loader stored by init, while the report hook returns a
 * ChainReportMaintenanceCostsReportAction. getToolbarXml parses /META-INF/toolbar.xml from the
 * classpath. The popup, reports, service and dependency hooks all return null. init must run
 * before the action getters for those actions to receive a non-null loader.
 */
package cl.cgs.probcosts.plugin;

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

public class ChainReportMaintenanceCostsPlugin implements PluginInterface, PluginInterfaceExtras {

    /**
     * Returned by getKey as this plugin's fixed identifier.
     */
    public static final String KEY = "mes.chainreportmaintenancecosts";
    private ClassLoader classLoader;
    private static final transient PluginLogger logger = PluginServices.getLogger(ChainReportMaintenanceCostsPlugin.class);
    
    @Override
    public IPluginService getPluginService() {
        return null;
    }

    @Override
    public String getVersion() {
        return "5.4";
    }

    @Override
    public String getName() {
        return Utilities.getString("Costos");
    }

    @Override
    public String getDescription() {
        return Utilities.getString("Reporte_de_Costos_de_Mantenimiento");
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
        
        // Each call creates a new action instance, so menu and toolbar entries do not share state;
        // the action stores only the context and ignores the loader.
        return new ChainReportMantencionCostsAction(ctx, this.classLoader);
        
    }
    
    @Override
    public Action getReportAction(PluginContext ctx) {
        return new ChainReportMaintenanceCostsReportAction(ctx);
    }

    @Override
    public String getMenuLocation() {
        // The menu and toolbar location strings are fixed values that the host matches against its
        // own locations.
        return "view";
    }

    @Override
    public Action getToolbarAction(PluginContext context) {
        
        return new ChainReportMantencionCostsAction(context, this.classLoader);
        
    }

    @Override
    public String getToolbarLocation() {
        return "probabilistic";
    }

    @Override
    public Action getPopupAction(Subsystem ss, PluginContext context) {
        return null;
    }

    @Override
    public void init(ClassLoader loader) {
        this.classLoader = loader;
    }

    @Override
    public Collection<DynamicReport> getReports(PluginContext context) {
        return null;
    }

    @Override
    public Document getToolbarXml() {
        // Stays null when reading or parsing fails; each failure is logged and null is returned to
        // the host.
        Document doc = null;
        try {
            InputStream is = ChainReportMaintenanceCostsPlugin.class
                    .getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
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

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public String getI18NString(String key) {
        // Delegates straight to the shared resource bundle lookup, so keys resolve the same way as
        // everywhere else in the plugin.
        return Utilities.getString(key);
    }

    @Override
    public Collection<String> getPluginDependencies() {

        return null;
    }
}
