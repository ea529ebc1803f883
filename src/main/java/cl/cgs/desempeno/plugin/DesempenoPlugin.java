/*
 * The plugin entry point that the host queries for metadata and contributions. init stores the
 * class loader, which each toolbar action later receives and which getClassLoader returns. Only
 * the toolbar gets content: getToolbarAction builds a new DesempenoAction on each call, and
 * getToolbarXml parses the toolbar layout bundled with the plugin. The menu, report, popup,
 * report-list, dependency and service hooks return null or an empty location.
 */
package cl.cgs.desempeno.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginInterfaceExtras;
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
import org.xml.sax.SAXException;

public class DesempenoPlugin implements PluginInterface, PluginInterfaceExtras {
   
	public static final String KEY = "mes.desempeno";
	private static PluginLogger logger = PluginServices.getLogger(DesempenoPlugin.class);
	private ClassLoader classLoader;	

	/**
	 * Must run before getToolbarAction; until it does, classLoader is null and the actions receive
	 * null.
	 */
	public void init(ClassLoader cl) {
		classLoader = cl;
	}

	public String getVersion() {
		return "0.1";
	}

	public String getName() {
		return Keys.get("Reporte_de_Desempeno");
	}

	public String getDescription() {
		return Keys.get("Reporte_de_Desempeno");
	}

	public String getAuthor() {
		return Keys.get("CGS_Consultores");
	}

	public String getKey() {
		return KEY;
	}

	public javax.swing.Action getMenuAction(PluginContext context) {
		return null;
	}

	public String getMenuLocation() {
		return "";
	}

	public String getToolbarLocation() {
		return "auto";
	}

	public javax.swing.Action getToolbarAction(PluginContext context) {
		return new DesempenoAction(context, classLoader);
	}

	public javax.swing.Action getReportAction(PluginContext context) {
		return null;
	}

	public Action getPopupAction(Subsystem ss, PluginContext context) {
		return null;
	}

	public Collection<DynamicReport> getReports(PluginContext pctx) {
		return null;
	}

	public Document getToolbarXml() {
		Document doc = null;
		try{
			// Loaded through this class, so the absolute path is resolved against the root of the
			// plugin's own classpath.
			InputStream is = DesempenoPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// No external entities are resolved while parsing
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(is);
		}catch (SAXException ex) {
			logger.error(ex);
		} catch (IOException ex) {
			logger.error(ex);
		} catch(ParserConfigurationException ex){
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
