/*
 * Plugin entry point the host queries for metadata and actions. Menu and toolbar each receive a
 * new RSEAction bound to the given context and to the class loader stored by init, so init should
 * run before those getters or the actions get a null loader. Report, popup, report list,
 * dependency and service queries all return null. getToolbarXml parses the toolbar layout bundled
 * under META-INF on the classpath.
 */
package cl.cgs.rse.plugin;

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

public class RSEPlugin implements PluginInterface, PluginInterfaceExtras {

	/**
	 * Identifier returned by getKey to distinguish this plugin.
	 */
	public static final String KEY = "mes.rse";
	private ClassLoader classLoader;
	/**
	 * Static, so one logger is shared by all plugin instances.
	 */
	private static final transient PluginLogger logger = PluginServices.getLogger(RSEPlugin.class);

	public RSEPlugin() {
	}

	public void init(ClassLoader cl) {
		// Kept for getClassLoader and for every action created afterwards.
		this.classLoader = cl;
	}

	public String getVersion() {
		return "5.4";
	}

	public String getName() {
		return Utilities.getString("RSE");
	}

	public String getDescription() {
		return Utilities.getString("Reporte_Semanal__Semestral_de_eventos");
	}

	public String getAuthor() {
		return Utilities.getString("CGS_Consultores");
	}

	public String getKey() {
		return KEY;
	}

	public Action getMenuAction(PluginContext pc) {
		// A new instance per call, so the menu and toolbar actions hold separate state.
		return new RSEAction(pc, classLoader);
	}

	public Action getReportAction(PluginContext pc) {
		return null;
	}

	public String getMenuLocation() {
		return "view";
	}

	public Action getToolbarAction(PluginContext pc) {
		return new RSEAction(pc, classLoader);
	}

	public String getToolbarLocation() {
		return "auto";
	}

	public Action getPopupAction(Subsystem ss, PluginContext pc) {
		return null;
	}

	public Collection<DynamicReport> getReports(PluginContext pc) {
		return null;
	}

	public Document getToolbarXml() {
		Document doc = null;
		try {
			InputStream is = RSEPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			// The stream is wrapped in an InputSource and parsed with a default, unconfigured
			// factory.
			doc = builder.parse(new InputSource(is));
		} catch (SAXException ex) {
			logger.error(ex);
		} catch (IOException ex) {
			logger.error(ex);
		} catch (ParserConfigurationException ex) {
			logger.error(ex);
		}
		// Any SAX, I/O or parser configuration error is only logged, leaving doc null, so callers
		// must handle a null document.
		return doc;
	}

	public ClassLoader getClassLoader() {
		return classLoader;
	}

	public String getI18NString(String key) {
		// Plain delegation to the shared resource bundle lookup, with no plugin-specific keys.
		return Utilities.getString(key);

	}

	public Collection<String> getPluginDependencies() {
		return null;
	}

	public IPluginService getPluginService() {
		return null;
	}

}
