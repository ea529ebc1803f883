/*
 * Registers the RDC reliability report with the host plugin system. It reports the name, key and
 * author, keeps the class loader given to init, and supplies the actions the host puts in the
 * menu, toolbar and reports area. Menu and toolbar each get a new RDCAction carrying that class
 * loader, while the report action is an RDCReportsAction built from the context alone. The toolbar
 * layout is read from an XML resource on the class path. Popup actions, dynamic reports,
 * dependencies and the plugin service are not provided and come back null.
 */
package cl.cgs.rdc.plugin;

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
 * Plugin RDC
 * 
 *
 */
@SuppressWarnings("nls")
public class RDCPlugin implements PluginInterface, PluginInterfaceExtras {

	/**
	 * getKey returns this key, which names the plugin to the host.
	 */
	public static final String KEY = "mes.rdc";
	/** Logger Rmes  */
	private static PluginLogger logger = PluginServices.getLogger(RDCPlugin.class);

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
		return Utilities.getString("Reporte_Detallado_de_Confiabilidad");
	}

	@Override
	public String getDescription() {
		return Utilities.getString("Reporte_Detallado_de_Confiabilidad");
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
		return new RDCAction(ctx, this.classLoader);		
	}

	@Override
	public String getMenuLocation() {
		return "";
	}

	@Override
	public Action getToolbarAction(PluginContext ctx) {
		return new RDCAction(ctx, this.classLoader);
	}

	@Override
	public String getToolbarLocation() {
		return"auto";
	}

	@Override
	public Action getPopupAction(Subsystem ss, PluginContext ctx) {
		return null;
	}

	@Override
	public Collection<DynamicReport> getReports(PluginContext ctx) {
		return null;
	}

	@Override
	public Document getToolbarXml() {
		// If parsing fails, this stays null and is returned as null, because each checked parsing
		// exception is only logged.
		Document doc =  null;
		try {
			// The leading slash makes the name absolute, so the file is looked up at the class
			// path root through this class's loader.
			InputStream is = RDCPlugin.class
					.getResourceAsStream("/META-INF/toolbar.xml");
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder= factory.newDocumentBuilder();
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
	public Action getReportAction(PluginContext ctx) {
		return new RDCReportsAction(ctx);
	}

}
