/*
 * Holds two string-keyed maps, one of SimocaIsos and one of SimocaRisk, and saves them to and
 * loads them from the object database through the ODBPersistent contract. persist writes each map
 * under its own name, and restore must read them back under the same names. The getters hand out
 * the live maps, so callers fill the container in place.
 */
package cl.cgs.rmes.common.simocarf.manager;

import cl.cgs.rmes.common.simocarf.manager.isos.SimocaIsos;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.Map;

/**
 * Datos simoca de un equipo (RF): por codigo de modo de falla, sus causas, sintomas y efectos, y
 * su riesgo.
 */
public class SimocaContainer implements ODBPersistent {

    /**
     * The two maps are independent, so a code may have causes, symptoms and effects without a
     * risk, or the other way round.
     */
    private Map<String, SimocaIsos> mapIsos = new HashMap<String, SimocaIsos>();
    private Map<String, SimocaRisk> mapRisks = new HashMap<String, SimocaRisk>();

    public SimocaContainer() {
    }

    /**
     * This is the live map, but restore replaces the field, so a reference taken before restore no
     * longer reflects the container.
     */
    public Map<String, SimocaIsos> getMapIsos() {
        return mapIsos;
    }

    public Map<String, SimocaRisk> getMapRisks() {
        return mapRisks;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.addRefValueMap("mapIsos", mapIsos, ctx);
        e.addRefValueMap("mapRisks", mapRisks, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "SimocaContainer";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        Map<String, SimocaIsos> isos = e.getRefValueMap("mapIsos", new HashMap<String, SimocaIsos>(), String.class, ctx);
        // A null result becomes an empty map, so the getters return a non-null map after restore.
        mapIsos = isos != null ? isos : new HashMap<String, SimocaIsos>();
        Map<String, SimocaRisk> risks = e.getRefValueMap("mapRisks", new HashMap<String, SimocaRisk>(), String.class, ctx);
        mapRisks = risks != null ? risks : new HashMap<String, SimocaRisk>();
    }
}
