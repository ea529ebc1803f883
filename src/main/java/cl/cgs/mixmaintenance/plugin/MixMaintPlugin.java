/*
 * Plugin entry point that describes the maintenance-mix plugin to the host and supplies its
 * actions and its service. init stores the class loader that getClassLoader later returns and that
 * the menu and toolbar actions receive; each of those methods builds a new MixMaintAction per
 * call. Report actions are MixMaintReportAction, and the service is a fresh MixMaintPluginService
 * on each call. The toolbar layout is parsed from an XML resource.
 */
package cl.cgs.mixmaintenance.plugin;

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
 * Plugin para análisis de Mix de mantenimiento
 */
public class MixMaintPlugin implements PluginInterface, PluginInterfaceExtras {

    public static final String KEY = "mes.mix";

    private ClassLoader classLoader;

	private static final transient PluginLogger logger = PluginServices.getLogger(MixMaintPlugin.class);


	public void init(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public String getVersion() {
		return "0.1";
	}

	public String getName() {
		return Utilities.getString("Mix_de_Mantencion");
	}

	public String getDescription() {
		return Utilities.getString("Mix_de_Mantencion");
	}

	public String getAuthor() {
		return Utilities.getString("CGS_Consultores");
	}

	public String getKey() {
		return KEY;
	}

	public Action getMenuAction(PluginContext ctx) {
		//lanza el ui config para este plugin
		return new MixMaintAction(ctx, this.classLoader);
	}

    public String getMenuLocation() {
		return "view";
	}

    public Action getToolbarAction(PluginContext ctx) {
    	//lanza el ui config para este plugin
    	return new MixMaintAction(ctx, this.classLoader);
    }

    public String getToolbarLocation() {
		return "historic";
	}


    public Action getPopupAction(Subsystem ss, PluginContext ctx){
    	// No popup action, reports or dependencies are offered: these methods return null rather
    	// than empty values, so callers must check for null.
    	return null;
    }

    public Collection<DynamicReport> getReports(PluginContext ctx) {
    	return null;
    }

	public Document getToolbarXml() {
		// Stays null when reading or parsing fails, so after logging the error the method returns
		// null.
		Document doc = null;
		try {
	    	// Resolved by the loader that loaded this class, not by the one stored in init.
	    	InputStream is = MixMaintPlugin.class.getResourceAsStream("/META-INF/toolbar.xml");
	        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	        DocumentBuilder db = dbf.newDocumentBuilder();
	        doc = db.parse( new InputSource(is) );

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
		return this.classLoader;
	}

    public String getI18NString(String key) {
		return Utilities.getString(key);
	}

    /**
     * La lista de nombres de los plugins requeridos
     */
    public Collection<String> getPluginDependencies(){
	        return null;
    }

	@Override
	public IPluginService getPluginService() {
		// A new service object per call; the service class has no fields, so nothing carries over
		// between requests.
		return new MixMaintPluginService();
	}


	public Action getReportAction(PluginContext ctx) {
		//lanza el ui config para este plugin
		return new MixMaintReportAction(ctx);
	}

}
