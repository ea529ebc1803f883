/*
 * Entry point that registers the failure-mode tracing plugin with the host. It supplies identity
 * strings, a menu action and a toolbar action, and a toolbar layout parsed from a classpath XML
 * resource. init must run before getMenuAction or getToolbarAction, because those pass the stored
 * class loader to each new FmTracAction. The popup, report, reports, dependency and service hooks
 * all return null.
 */
package cl.cgs.fmtracing.plugin;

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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FmTracPlugin implements PluginInterface, PluginInterfaceExtras {
	
	/**
	 * Identifier returned by getKey.
	 */
	public final static String KEY = "mes.fmtrac";
	private final static PluginLogger logger = PluginServices.getLogger(FmTracPlugin.class);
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
		return Keys.get("Seguimiento") + " " + Keys.Modos_de_Falla;
	}

	@Override
	public String getDescription() {
		return Keys.get("Seguimiento") + " " + Keys.Modos_de_Falla;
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
		// Each call builds a new action instance, so the menu and toolbar never share one.
		return new FmTracAction(ctx, this.classLoader);
	}

	@Override
	public Action getPopupAction(Subsystem mg, PluginContext ctx) {
		return null;
	}

	@Override
	public Action getReportAction(PluginContext ctx) {
		return null;
	}

	@Override
	public String getMenuLocation() {
		// Menu and toolbar placement are given as the plain strings "view" and "historic"; the
		// host interprets them.
		return "view";
	}

	@Override
	public Action getToolbarAction(PluginContext ctx) {
		return new FmTracAction(ctx, this.classLoader);
	}

	@Override
	public String getToolbarLocation() {
		return "historic";
	}


	@Override
	public String getI18NString(String string) {
		return Utilities.getString(string);
	}

	@Override
	public Collection<DynamicReport> getReports(PluginContext ctx) {
		return null;
	}

	/**
	 * Reads /META-INF/toolbar.xml from this class's classpath. A SAXException, IOException or
	 * ParserConfigurationException is logged, and doc then stays null, so callers receive null
	 * rather than an exception.
	 */
	@Override
	public Document getToolbarXml() {
		Document doc = null;
		try {
			InputStream is = FmTracPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
			// A new factory is created on every call, so the feature settings below apply only to
			// this parse.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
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

	@Override
	public Collection<String> getPluginDependencies() {
		return null;
	}

	@Override
	public IPluginService getPluginService() {
		return null;
	}

}
