/*
 * Holds one shared instance, created on the first getInstance call, that links the RDC plugin to
 * the host. setContext must run before init. init reads the main window and the selected chain
 * from the context, then loads the plugin data stored under "mes.rdc" on the root subsystem, or
 * RDCData.loadDefault() when none is stored. savePluginData writes it back under the same key.
 */
package cl.cgs.rdc.gui;

import cl.cgs.rdc.gui.db.RDCExtraFieldsMap;
import cl.cgs.rdc.gui.db.RDCPersistentMap;
import cl.cgs.rdc.plugin.RDCData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginContext;

import java.awt.Window;
import java.util.Map;

public class RDCDataManager {

	private static RDCDataManager instance;

	private Chain chain;
	private Window rmesMainForm;
	private RDCPersistentMap data = new RDCPersistentMap();
	private RDCData pluginData;
	private ClassLoader classLoader;
	private PluginContext context;

	private RDCDataManager() {
	}

	public static RDCDataManager getInstance() {
		if (instance == null) {
			instance = new RDCDataManager();
		}

		return instance;
	}

	/**
	 * Any failure, including a NullPointerException when no context was set, is rethrown wrapped
	 * in RuntimeException.
	 */
	public void init() {
		try {
			this.rmesMainForm = this.context.getMainForm();
			this.chain = this.context.getSelectedChain();
			Subsystem root = chain.getRootSubsystem();
			pluginData = (RDCData) root.getPluginData("mes.rdc");
			if (pluginData == null) {
				pluginData = RDCData.loadDefault();
			}

		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Window getRmesMainForm() {
		return rmesMainForm;
	}

	public Chain getChain() {
		return chain;
	}

	public RDCData getPluginData() {
		return pluginData;
	}

	public void savePluginData() {
		try {
			Subsystem ss = this.chain.getRootSubsystem();
			ss.putPluginData("mes.rdc", pluginData);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public ClassLoader getClassLoader() {
		return this.classLoader;
	}

	public void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public void setContext(PluginContext context) {
		this.context = context;
	}

	public RDCPersistentMap getData() {
		return pluginData.getData();
	}

	/**
	 * Fills the single map owned by this manager and stores it in the plugin data, so init must
	 * run first.
	 */
	public void setData(Map<Integer, RDCExtraFieldsMap> objPersistent) {
		data.setObjPersistent(objPersistent);
		pluginData.setData(data);
	}
}
