package cl.cgs.critialfailuremode.plugin;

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

import javax.swing.Action;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Plugin Critical Failure Mode Analysis
 */

public class CriticalFailureModePlugin implements PluginInterface {
    /**
     * Identifier returned by getKey for this plugin.
     */
    public final static String KEY = "mes.criticalfailuremode";
    private static PluginLogger logger = PluginServices.getLogger(CriticalFailureModePlugin.class);
    private ClassLoader classLoader;
    
    /**
     * Keeps the loader so it can be handed to every action this plugin creates; actions built
     * before init receive null.
     */
    public void init(ClassLoader loader) {
    	this.classLoader = loader;
    }

    public String getVersion() {
        return "0.1";
    }

    public String getName() {
        return Utilities.getString("Critical_Failure_Mode");
    }

    public String getDescription() {
        return Utilities.getString("Critical_Failure_Mode");
    }

    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    public String getKey() {
        //1 | Se define el KEY
        return KEY;
    }

    /**
     * Each call returns a new action instance, so the menu and toolbar do not share dialog state.
     */
    public Action getMenuAction(PluginContext ctx) {
        // 2 | Se crea la pestaña del plugin donde se muestra en el menú
        return new CriticalFailureModeAction(ctx, classLoader);
    }

    /**
     * This plugin adds no popup action, dynamic reports, dependencies or service, so those methods
     * return null.
     */
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        return null;
    }

    public String getMenuLocation() {
        // 3 | Se define el modo de posición del menú
        return "view";
    }

    public Action getToolbarAction(PluginContext ctx) {
        // 4 | Se crea la posicion del icono en la barra de herramienta
        return new CriticalFailureModeAction(ctx, classLoader);
    }

    public String getToolbarLocation() {
        // 5 | Se define el modo de posición del icono  de la barra de herramienta
        return "acr";
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {

        return null;
    }

    /**
     * Returns null if toolbar.xml cannot be read or parsed; the error is logged and not thrown.
     */
    public Document getToolbarXml() {
        // 6 | Se leen las propiedades del icono en la barra de herramienta
        Document doc = null;
        try {
            // The absolute path is resolved against the classpath of this class's loader. If the
            // resource is absent, the stream is null and the parse call fails.
            InputStream is = CriticalFailureModePlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(is);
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
