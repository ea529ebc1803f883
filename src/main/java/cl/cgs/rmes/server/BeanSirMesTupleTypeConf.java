package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCSirMesTupleTypeConf;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and stores on the server, for each plant, which tuple types count as failures in the
 * on-line systemic calculation. The server keeps the selection as a JSON object from type name to
 * true/false, e.g. {"MCM":true,"MP":false}.
 */
public final class BeanSirMesTupleTypeConf {

    private static final PluginLogger LOG = PluginServices.getLogger(BeanSirMesTupleTypeConf.class);
    private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCSirMesTupleTypeConfBean!cl.cgs.engine.interfaces.IFCSirMesTupleTypeConf";

    private BeanSirMesTupleTypeConf() {
    }

    /**
     * The stored selection of the plant, or null when the plant has none, the server cannot be
     * reached or the stored text cannot be read. Type names the client does not know are skipped.
     */
    public static Map<MesTupleType, Boolean> getSirMesTupleTypeConf(int idPlanta) {
        String json;
        try {
            // The bean is looked up again on every call, so each call needs the server to be
            // reachable.
            IFCSirMesTupleTypeConf bean = (IFCSirMesTupleTypeConf) BeanConnection.getBean(BEAN_NAME);
            json = bean.getSirMesTupleTypeConf(idPlanta);
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
            return null;
        }
        // Blank text means the plant has no stored selection. It gives the same null as a failed
        // call.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // An EnumMap iterates in enum declaration order, whatever the key order in the JSON.
            Map<MesTupleType, Boolean> map = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);
            Iterator<?> keys = object.keys();
            while (keys.hasNext()) {
                String key = String.valueOf(keys.next());
                try {
                    // valueOf runs first, so an unknown name is skipped before its value is read.
                    // A value that is not a boolean throws JSONException, which drops the whole
                    // map rather than just this key.
                    map.put(MesTupleType.valueOf(key), object.getBoolean(key));
                } catch (IllegalArgumentException ex) {
                    LOG.error("Tipo de tupla desconocido en la configuracion de la planta " + idPlanta + ": " + key);
                }
            }
            return map;
        } catch (JSONException ex) {
            LOG.error("Configuracion de tipos ilegible para la planta " + idPlanta, ex);
            return null;
        }
    }

    /**
     * Stores the selection of the plant; a communication error is logged, not thrown.
     */
    public static void persist(int idPlanta, Map<MesTupleType, Boolean> selection) {
        try {
            JSONObject object = new JSONObject();
            for (Map.Entry<MesTupleType, Boolean> entry : selection.entrySet()) {
                // A null value is stored as false, so reading it back gives false, not a missing
                // key.
                object.put(entry.getKey().name(), Boolean.TRUE.equals(entry.getValue()));
            }
            IFCSirMesTupleTypeConf bean = (IFCSirMesTupleTypeConf) BeanConnection.getBean(BEAN_NAME);
            bean.persist(idPlanta, object.toString());
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        } catch (JSONException ex) {
            LOG.error(ex);
        }
    }
}
