/*
 * Wraps a RelProPersistData behind the PluginData contract. The setters forward to it, and
 * serialize and deserialize convert it to and from XML with this class's loader. Both rethrow an
 * ODBException as an unchecked RuntimeException that carries it as cause. clone builds a fresh
 * instance holding copies of the production and maximos maps.
 */
package cl.cgs.relpro.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginXmlSerializer;
import cl.garvonix.odb.core.ODBException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Plugin data of the reliability-production report, kept on the root subsystem under
 * "mes.relpro" and stored through the XML serializer.
 */
public class RelProData implements PluginData {

    /**
     * deserialize replaces this object, so a RelProPersistData taken earlier through getData no
     * longer reflects the plugin.
     */
    private RelProPersistData data = new RelProPersistData();

    public RelProPersistData getData() {
        return data;
    }

    public void setProductionData(Map<Date, Double> realProduction) {
        data.setRealProduction(realProduction);
    }

    public void setMaximos(HashMap<Integer, Integer> maximos) {
        data.setMaximos(maximos);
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
            data = (RelProPersistData) PluginXmlSerializer.deserialize(xml, getClass().getClassLoader());
        } catch (ODBException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public PluginData clone(Subsystem cloned) {
        RelProData clon = new RelProData();
        // The production map is copied only when present; otherwise the clone keeps the default of
        // its new RelProPersistData.
        if (data.getRealProduction() != null) {
            clon.setProductionData(new HashMap<Date, Double>(data.getRealProduction()));
        }
        // New HashMaps keep later changes to the clone's maps off the original, though the entries
        // themselves are shared.
        clon.setMaximos(new HashMap<Integer, Integer>(data.getMaximos()));
        return clon;
    }
}
