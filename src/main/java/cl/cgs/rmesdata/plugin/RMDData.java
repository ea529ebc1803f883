/*
 * Holds the plugin's RMDPersistent and converts it to and from XML with PluginXmlSerializer,
 * passing the class loader that loaded RMDData. Serializer failures (ODBException) are rethrown
 * wrapped in a RuntimeException.
 */
package cl.cgs.rmesdata.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginXmlSerializer;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.garvonix.odb.core.ODBException;

/**
 * Datos del plugin RMESdata, guardados en el subsistema raiz bajo "mes.rmesdata" con el
 * serializador XML.
 */
public class RMDData implements PluginData {

	/**
	 * Starts as a fresh RMDPersistent, so a new instance has data even before deserialize is
	 * called.
	 */
	private RMDPersistent data = new RMDPersistent();

	/**
	 * Datos con las preferencias por omision.
	 */
	public static RMDData loadDefault() {
		return new RMDData();
	}

	public RMDPersistent getData() {
		return data;
	}

	public void setData(RMDPersistent data) {
		this.data = data;
	}

	@Override
	public String serialize() {
		try {
			return PluginXmlSerializer.serialize(data, getClass().getClassLoader());
		} catch (ODBException ex) {
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void deserialize(String xml) {
		try {
			data = (RMDPersistent) PluginXmlSerializer.deserialize(xml, getClass().getClassLoader());
		} catch (ODBException ex) {
			throw new RuntimeException(ex);
		}
	}

	@Override
	public PluginData clone(Subsystem cloned) {
		RMDData clon = new RMDData();
		// Makes a deep copy by converting to XML and back; the subsystem argument is not read. A
		// serialization error reaches the caller as a RuntimeException.
		clon.deserialize(serialize());
		return clon;
	}
}
