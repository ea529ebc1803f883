package cl.cgs.criticalanalysis.plugin;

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
 * Este plugin permite la realización del análisis de criticidad.
 *@see PluginInterface
 */
public class CriticalAnalysisPlugin implements PluginInterface, PluginInterfaceExtras {

    private static final transient PluginLogger logger = PluginServices.getLogger(CriticalAnalysisPlugin.class);
    public static final String KEY = "mes.criticalanalysis";
    private ClassLoader classLoader;

    /**
     * The loader is stored so the actions and getClassLoader can hand it on.
     */
    public void init(ClassLoader loader) {

        this.classLoader = loader;
    }

    public String getVersion() {

        return "0.1";
    }

    public String getName() {

        return Utilities.getString("Critical_Analysis");
    }

    public String getDescription() {

        return Utilities.getString("Analisis_de_Criticidad");
    }

    public String getAuthor() {

        return Utilities.getString("CGS_Consultores");
    }

    public String getKey() {

        return KEY;
    }

    public Action getMenuAction(PluginContext ctx) {
        return new CriticalAnalysisAction( ctx, classLoader);
    }

	/**
	 * Path in the host menu where the action is placed.
	 */
	public String getMenuLocation() {
		return "view>analysis";
	}

	public Action getToolbarAction(PluginContext ctx) {
          return new CriticalAnalysisAction( ctx, classLoader);
	}

	/**
	 * Toolbar group in which the action is shown.
	 */
	public String getToolbarLocation() {
		return "historic";
	}

    /**
     * Null means this plugin adds no popup action, reports or Monte Carlo report.
     */
    public Action getPopupAction( final Subsystem ss, PluginContext context ) {
        return null;
    }

    public Collection<DynamicReport> getReports( PluginContext ctx ) {
        return null;
    }

    public Action getMontecarloReportAction( PluginContext ctx ) {
        return null;
    }

    /**
     * Loads the toolbar layout from the plugin resources. If parsing fails the error is logged and
     * null is returned. A missing resource yields a null stream, which the parser rejects.
     */
    public Document getToolbarXml() {
        Document doc = null;

        try {
            InputStream is = CriticalAnalysisPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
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

    public ClassLoader getClassLoader() {

        return classLoader;
    }

    public String getI18NString( String key ) {

        return Utilities.getString(key);
    }

    /**
     * Returns the list of the plugin dependencies.
     * @return a Collection of String with the plugin keys that this plugin depends on.
     */
    public Collection<String> getPluginDependencies() {
        // Null here means no dependencies.
        return null;
    }

    /**
     * Retorna un proveedor de servicios para este plugin. Puede usarse para publicar características
     * especiales del plugin para su uso por parte de otro plugin. Retorna null en caso de que no hayan
     * servicios provistos por el plugin.
     * @return IPluginService con el proveedor de servicios del plugin.
     */
    @Override
    public IPluginService getPluginService() {
        // A new provider is built on each call, so services are not shared between callers.
        return new CAPServiceProvider();
    }

    public Action getReportAction(PluginContext ctx) {
        return new CriticalAnalysisReportAction(ctx);
    }
}
