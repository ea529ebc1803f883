/*
 * Plugin entry point registered under KEY. The host calls init with a class loader, the menu and
 * toolbar hooks each build a new PrfAction carrying that loader, and the report hook builds a
 * PRFReportAction. The toolbar layout is parsed from /META-INF/toolbar.xml on the classpath. Popup
 * actions, reports, dependencies and the plugin service are reported as null, and the menu entry
 * goes under "view".
 */
package cl.cgs.prf.plugin;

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
import org.xml.sax.SAXException;

/**
 * The Report Flota plugin main implementation
 */
public class PrfPlugin implements PluginInterface , PluginInterfaceExtras {
	
	public static final String KEY = "mes.reportesflota";
	private static PluginLogger logger = PluginServices.getLogger(PrfPlugin.class);
	private ClassLoader classLoader;

	public PrfPlugin() {
	}

	@Override
	public String getVersion() {
		return "0.1";
	}

	@Override
	public String getName() {
		return Utilities.getString("Reportes_Flota");
	}

	@Override
	public String getDescription() {
		return Utilities.getString("Reportes_Flota");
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
	public void init(ClassLoader loader) {
		// init must run before getMenuAction, getToolbarAction or getClassLoader, or they see a
		// null loader.
		this.classLoader = loader;
	}

	@Override
	public Action getMenuAction(PluginContext ctx) {
		// Each call returns a new action instance, so the menu and toolbar entries do not share
		// state.
		return new PrfAction(ctx,classLoader);
	}

	@Override
	public Action getPopupAction(Subsystem ss, PluginContext ctx) {
		return null;
	}

	@Override
	public String getMenuLocation() {
		return "view";
	}

	@Override
	public Action getToolbarAction(PluginContext ctx) {
		return new  PrfAction(ctx,classLoader);
	}

	@Override
	public String getToolbarLocation() {
		return "auto";
	}
	
	@Override
	public Collection<DynamicReport> getReports(PluginContext ctx) {
		return null;
	}
	
	@Override
	public Document getToolbarXml() {
		Document doc = null;
		// Any of the three caught failures is logged and leaves doc null, so callers must handle a
		// null Document.
		try {
			InputStream is = PrfPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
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

	@Override
	public ClassLoader getClassLoader() {
		return classLoader;
	}

	@Override
	public String getI18NString(String key) {
		// Looks keys up through Utilities.getString, the same lookup used for the plugin's name
		// and description.
		return Utilities.getString(key);
	}

	@Override
	public Collection<String> getPluginDependencies() {
		return null;
	}

	@Override
	public IPluginService getPluginService() {
		return null;
	}

	@Override
	public Action getReportAction(PluginContext context) {
		return new PRFReportAction(context);
	}
}
