/*
 * Plugin entry point that gives the host its name, key, version, menu and toolbar locations,
 * actions and service. init stores the class loader that every RMDAction and getClassLoader then
 * pass on, so it has to run before actions are requested. Otherwise the actions receive a null
 * loader. The popup action, reports, toolbar XML and dependencies are all null. Each call to an
 * action getter or to getPluginService builds a new object.
 */
package cl.cgs.rmesdata.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.resources.Utilities;

import java.util.Collection;

import javax.swing.Action;

import org.w3c.dom.Document;

/**
 * Plugin RMESdata: su accion de menu y su boton en la barra RMESdata abren la ventana de datos
 * sobre la cadena del espacio de trabajo activo; sus servicios (RMDPluginService) los piden otros
 * plugins. No agrega reportes.
 */
public class RMDPlugin implements PluginInterface {

	/**
	 * The same key is returned by getKey.
	 */
	public static final String KEY = "mes.rmesdata";
	private ClassLoader classLoader;

	@Override
	public void init(ClassLoader loader) {
		classLoader = loader;
	}

	@Override
	public String getVersion() {
		return "0.1";
	}

	@Override
	public String getName() {
		return "RMESdata";
	}

	@Override
	public String getDescription() {
		return "RMESdata";
	}

	@Override
	public String getAuthor() {
		return "CGS";
	}

	@Override
	public String getKey() {
		return KEY;
	}

	@Override
	public Action getMenuAction(PluginContext ctx) {
		// Menu and toolbar each get their own RMDAction, built over the same context and loader.
		return new RMDAction(ctx, classLoader);
	}

	@Override
	public String getMenuLocation() {
		return "view";
	}

	@Override
	public Action getToolbarAction(PluginContext ctx) {
		return new RMDAction(ctx, classLoader);
	}

	@Override
	public String getToolbarLocation() {
		return "rmesdata";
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
		return null;
	}

	@Override
	public ClassLoader getClassLoader() {
		return classLoader;
	}

	@Override
	public String getI18NString(String key) {
		// Translations come from the shared Utilities strings, not from a plugin bundle.
		return Utilities.getString(key);
	}

	@Override
	public Collection<String> getPluginDependencies() {
		return null;
	}

	@Override
	public IPluginService getPluginService() {
		return new RMDPluginService();
	}
}
