/*
 * Registers the production module with the host plugin framework. It supplies metadata, menu and
 * toolbar actions, a report action, a toolbar layout parsed from a bundled XML resource, and a
 * service object that dispatches named requests. The class loader handed to init is kept, passed
 * to each ProductionAction it creates and returned by getClassLoader, so init must run before
 * those calls for the loader to be non-null. The popup-action, reports and plugin-dependency hooks
 * return null.
 */
package cl.cgs.production.plugin;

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
 * The Class ProductionPlugin.
 */
public class ProductionPlugin implements PluginInterface, PluginInterfaceExtras {

	/** The Constant KEY. */
	public static final String KEY = "mes.production";
	
	/** The logger. */
	private static PluginLogger logger = PluginServices
			.getLogger(ProductionPlugin.class);

	/** The class loader of the plugin. */
	private ClassLoader classLoader;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cl.cgs.rmes.plugins.PluginInterface#init(java.lang.ClassLoader)
	 */
	public void init(final ClassLoader loader) {
		classLoader = loader;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cl.cgs.rmes.plugins.PluginInterface#getVersion()
	 */
	public String getVersion() {
		return "0.1";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cl.cgs.rmes.plugins.PluginInterface#getName()
	 */
	public String getName() {
		return Utilities.getString("Production");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cl.cgs.rmes.plugins.PluginInterface#getDescription()
	 */
	public String getDescription() {
		return Utilities.getString("Plugin_de_Produccion");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cl.cgs.rmes.plugins.PluginInterface#getAuthor()
	 */
	public String getAuthor() {
		return Utilities.getString("CGS_Consultores");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cl.cgs.rmes.plugins.PluginInterface#getKey()
	 */
	public String getKey() {
		// KEY also names the slot on the root subsystem where the save service stores
		// ProductionData and the defaults service reads it back.
		return KEY;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cl.cgs.rmes.plugins.PluginInterface#getMenuAction(cl.cgs.rmes
	 * .plugins.PluginContext)
	 */
	public Action getMenuAction(final PluginContext ctx) {
		// A new action is built on each call, sharing only the context and the class loader from
		// init.
		return new ProductionAction(ctx, classLoader);
	}

	/* (non-Javadoc)
	 * @see cl.cgs.rmes.plugins.PluginInterface#getPopupAction(cl.cgs.rmes.common.Subsystem, cl.cgs.rmes.plugins.PluginContext)
	 */
	public Action getPopupAction(final Subsystem ss, final PluginContext ctx) {
		// No popup action is offered for any subsystem.
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see cl.cgs.rmes.plugins.PluginInterface#getMenuLocation()
	 */
	public String getMenuLocation() {
		return "view";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cl.cgs.rmes.plugins.PluginInterface#getToolbarAction(cl.cgs
	 * .rmes.plugins.PluginContext)
	 */
	public Action getToolbarAction(final PluginContext ctx) {
		// Same kind of action as the menu entry, also created fresh on each call.
		return new ProductionAction(ctx, classLoader);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cl.cgs.rmes.plugins.PluginInterface#getToolbarLocation()
	 */
	public String getToolbarLocation() {
		return "historic";
	}

	/* (non-Javadoc)
	 * @see cl.cgs.rmes.plugins.PluginInterface#getReports(cl.cgs.rmes.plugins.PluginContext)
	 */
	public Collection<DynamicReport> getReports(final PluginContext ctx) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cl.cgs.rmes.plugins.PluginInterfaceExtras#getToolbarXml()
	 */
	public Document getToolbarXml() {
		Document doc = null;
		try {
			// Resolved on the classpath of this class at the fixed path /META-INF/toolbar.xml.
			final InputStream is = ProductionPlugin.class
					.getResourceAsStream("/META-INF/toolbar.xml");
			final DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// External entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// XInclude and entity-reference expansion are also disabled before the builder is
			// created, because a builder takes the factory settings that are in force when
			// newDocumentBuilder runs.
			factory.setXIncludeAware(false);
			factory.setExpandEntityReferences(false);
			final DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(is);

		} catch (final SAXException ex) {
			// Each of the three checked failures is logged, and the method falls through to return
			// a null document.
			logger.error(ex);
		} catch (final IOException ex) {
			logger.error(ex);
		} catch (final ParserConfigurationException ex) {
			logger.error(ex);
		}
		return doc;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cl.cgs.rmes.plugins.PluginInterfaceExtras#getI18NString(java
	 * .lang.String)
	 */
	public String getI18NString(final String key) {
		return Utilities.getString(key);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cl.cgs.rmes.plugins.PluginInterfaceExtras#getClassLoader()
	 */
	public ClassLoader getClassLoader() {
		return classLoader;
	}

	/* (non-Javadoc)
	 * @see cl.cgs.rmes.plugins.PluginInterfaceExtras#getPluginDependencies()
	 */
	public Collection<String> getPluginDependencies() {
		return null;
	}

	/* (non-Javadoc)
	 * @see cl.cgs.rmes.plugins.PluginInterfaceExtras#getPluginService()
	 */
	public IPluginService getPluginService() {
		// A new service is returned on each call; it holds no fields, so instances are
		// interchangeable.
		return new ProductionPluginService();
	}

	public Action getReportAction(PluginContext ctx) {
		// Built with the single-argument constructor, so it carries the fixed name "Production"
		// and the production.png icon suite.
		return new ProducctionReportAction(ctx);
	}

}
