package cl.cgs.rdc.plugin;

import cl.cgs.rdc.gui.RDCDataManager;
import cl.cgs.rdc.gui.db.RDCPersistentMap;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginXmlSerializer;
import cl.garvonix.odb.core.ODBException;

/**
 * Wraps an RDCPersistentMap and turns it into XML and back through PluginXmlSerializer.
 * loadDefault gives a new instance an empty map so that it can be serialized at once.
 */
public class RDCData implements PluginData {

	private RDCPersistentMap persistence;
	/**
	 * This is read when the object is built, so serialize uses the manager's loader from that
	 * moment, while deserialize asks the manager again on each call.
	 */
	private ClassLoader classLoader = RDCDataManager.getInstance().getClassLoader();
	
	public RDCData() {
	}

	public RDCPersistentMap getData() {
		return persistence;
	}
	
	public void setData(RDCPersistentMap persistent) {
		this.persistence = persistent;
	}

	public PluginData clone(Subsystem cloned) {

		return null;
	}

	public String serialize() {
		// A null map is not written as empty text: it fails with a RuntimeException, and an
		// ODBException is wrapped the same way.
		if(persistence != null ) {
			try {
				return PluginXmlSerializer.serialize(persistence, classLoader);
			} catch (ODBException ex) {
				
				throw new RuntimeException( ex);
			}
		} else {
			throw new RuntimeException("nulo");
		}
	}

	
	public void deserialize(String xml) {
		try {
			ClassLoader cl = RDCDataManager.getInstance().getClassLoader();
			Object obj = PluginXmlSerializer.deserialize(xml, cl);
			this.persistence = (RDCPersistentMap) obj;
		} catch (ODBException ex) {
			throw new RuntimeException(ex);
		}
	}

	public static RDCData loadDefault() {
		RDCData pluginData = new RDCData();
		RDCPersistentMap rDataPersistent = new RDCPersistentMap();
		pluginData.setData(rDataPersistent);
		return pluginData;
	}

	
}
