/*
 * Wraps a RaePersistData holding two date-keyed production maps, so the plugin host can save and
 * load it as XML through PluginXmlSerializer. Both directions use this class's own class loader,
 * so the plugin's types resolve. The no-argument constructor leaves data null, so serialize only
 * works after the map constructor or a successful deserialize. ODB failures in either direction
 * are rethrown as unchecked RuntimeException.
 */
package cl.cgs.rae.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginXmlSerializer;
import cl.garvonix.odb.core.ODBException;

import java.util.Date;
import java.util.Map;

public class RaeData implements PluginData {

    private RaePersistData data;

    public RaeData(final Map<java.util.Date, Double> realProduction,
            final Map<java.util.Date, Double> metaProduction) {
        data = new RaePersistData(realProduction, metaProduction);
    }

    public RaeData() {
    }

    public RaePersistData getData() {
        return data;
    }

    public String serialize() {
        if (data != null) {
            try {
                return PluginXmlSerializer.serialize(data, getClass().getClassLoader());
            } catch (ODBException ex) {
                throw new RuntimeException(ex);
            }
        } else {
            throw new RuntimeException("Manager nulo");
        }
    }

    public void deserialize(String xml) {
        try {
            data = (RaePersistData) PluginXmlSerializer.deserialize(xml, getClass().getClassLoader());
        } catch (ODBException ex) {
            throw new RuntimeException(ex);
        }
    }

    public PluginData clone(Subsystem cloned) {
        return null;
    }

    /**
     * Throws with msg when condition is true, so the condition describes the failure case.
     */
    public void check(final boolean condition,
            final String msg) {
        if (condition) {
            throw new RuntimeException(msg);
        }
    }
}// end of class RaeData
