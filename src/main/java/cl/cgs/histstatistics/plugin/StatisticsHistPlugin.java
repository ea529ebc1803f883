/*
 * Entry point the host application uses to register the historic statistics plugin. It reports its
 * key and its localized name, description and author, and supplies the menu and toolbar actions
 * and the toolbar layout. The class loader stored by init is passed to every action that
 * getMenuAction and getToolbarAction create. Reports, popup actions, the plugin service and
 * dependencies are not offered, and these methods return null.
 */
package cl.cgs.histstatistics.plugin;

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

public class StatisticsHistPlugin implements PluginInterface,
		PluginInterfaceExtras {
	/**
	 * Identifier that getKey returns for this plugin.
	 */
	public static final String KEY = "mes.statisticshist";
	private static final transient PluginLogger logger = PluginServices
			.getLogger(StatisticsHistPlugin.class);
	private ClassLoader classLoader;

	public void init(ClassLoader classLoader) {
		this.classLoader = classLoader;

	}

	public String getVersion() {
		return "0.1";
	}

	public String getName() {
		return Utilities.getString("Estadisticos");
	}

	public String getDescription() {
		return Utilities.getString("Indicadores_estadisticos");
	}

	public String getAuthor() {
		return Utilities.getString("CGS_Consultores");
	}

	public String getKey() {
		return KEY;
	}

	public Action getMenuAction(PluginContext pluginContext) {
		// Builds a new action on each call, so the menu entry and the toolbar entry are separate
		// instances.
		return new StatisticsHistAction(pluginContext, classLoader);
	}

	public String getMenuLocation() {
		return "view";
	}

	public Action getToolbarAction(PluginContext pluginContext) {
		return new StatisticsHistAction(pluginContext, classLoader);
	}

	public Action getReportAction(PluginContext pluginContext) {
		return null;
	}

	public String getToolbarLocation() {
		return "historic";
	}

	public Action getPopupAction(Subsystem subSystem,
			PluginContext pluginContext) {
		return null;
	}

	/**
	 * Parses the bundled toolbar.xml from the classpath with a default DOM parser. Any parse, I/O
	 * or parser configuration error is logged and the method returns null, so callers must handle
	 * a missing document.
	 */
	public Document getToolbarXml() {
		Document doc = null;
		try {
			InputStream is = StatisticsHistPlugin.class
					.getResourceAsStream("/META-INF/toolbar.xml");

			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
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

	public IPluginService getPluginService() {
		return null;
	}

	public ClassLoader getClassLoader() {
		return classLoader;
	}

	public String getI18NString(String key) {
		// Looks the key up in the same shared Utilities string table used for the name,
		// description and author.
		return Utilities.getString(key);
	}

	public Collection<String> getPluginDependencies() {
		return null;
	}

	public Collection<DynamicReport> getReports(PluginContext pluginContext) {
		return null;
	}
}
