/*
 * Keeps catalogues by name and links each subsystem to one of them. Failure-mode queries look up
 * the catalogue by name and then the mode by id. Links are persisted as two parallel lists,
 * subsystem references and catalogue names. restore rebuilds them through linkSubsystemToSimoca,
 * so only names still present among the catalogues come back.
 */
package cl.cgs.rmes.common.simoca;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager de simoca del formato antiguo: catalogos por nombre y el catalogo de cada subsistema. Se
 * sigue leyendo de proyectos antiguos y escribiendo junto al nuevo para compatibilidad.
 */
public class SimocaManager implements ODBPersistent {

    private String name;
    private Map<String, ISimoca> mapSimocas = new LinkedHashMap<String, ISimoca>();
    /**
     * A HashMap, so links are written in no fixed order; persist fills both lists in one pass to
     * keep them aligned.
     */
    private Map<Subsystem, ISimoca> mapSsToSimoca = new HashMap<Subsystem, ISimoca>();

    public SimocaManager() {
        this("");
    }

    public SimocaManager(String name) {
        this.name = name;
    }

    public Map<String, ISimoca> getMapSimocas() {
        return mapSimocas;
    }

    public Map<Subsystem, ISimoca> getMapSsToSimoca() {
        return mapSsToSimoca;
    }

    /**
     * Asocia el subsistema al catalogo de ese nombre; un nombre desconocido no asocia nada.
     */
    public void linkSubsystemToSimoca(Subsystem ss, String simocaName) {
        // An unknown name also keeps whatever link the subsystem already had.
        ISimoca simoca = mapSimocas.get(simocaName);
        if (simoca != null) {
            mapSsToSimoca.put(ss, simoca);
        }
    }

    /**
     * @return el tipo de tupla del modo de falla en ese catalogo, o null si no se conoce
     */
    public TupleType getTtFromFm(String fmId, String simocaName) {
        FailureMode fm = getFm(fmId, simocaName);
        // Null comes back both when the catalogue or mode is missing and when the mode has no
        // tuple type.
        return fm != null ? fm.tupleType : null;
    }

    /**
     * Takes the catalogue name first, the reverse of getTtFromFm; the result is a copy, so editing
     * it leaves the mode unchanged.
     */
    public List<String> getCausesFromFailureMode(String simocaName, String fmId) {
        FailureMode fm = getFm(fmId, simocaName);
        return fm != null ? new ArrayList<String>(fm.causes) : new ArrayList<String>();
    }

    public List<String> getSymptomsFromFailureMode(String simocaName, String fmId) {
        FailureMode fm = getFm(fmId, simocaName);
        return fm != null ? new ArrayList<String>(fm.symptoms) : new ArrayList<String>();
    }

    private FailureMode getFm(String fmId, String simocaName) {
        ISimoca simoca = mapSimocas.get(simocaName);
        return simoca != null ? simoca.getFailureModeMap().get(fmId) : null;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        e.addRefValueMap("mapSimocas", mapSimocas, ctx);
        List<Subsystem> subsystems = new ArrayList<Subsystem>();
        List<String> simocaNames = new ArrayList<String>();
        for (Map.Entry<Subsystem, ISimoca> entry : mapSsToSimoca.entrySet()) {
            subsystems.add(entry.getKey());
            // Only the catalogue's getName is saved, and restore looks it up as a key of
            // mapSimocas, so the link survives only when that name equals the catalogue's key.
            simocaNames.add(entry.getValue().getName());
        }
        e.addReferencesGroup("subsystems", "subsystem", subsystems, ctx);
        e.addGroup("simocaNames", "name", simocaNames, ctx, String.class);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "SimocaManager";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        // As in Simoca, the map is read through a HashMap, so the saved catalogue order is not
        // kept.
        Map<String, ISimoca> simocas = e.getRefValueMap("mapSimocas", new HashMap<String, ISimoca>(), String.class, ctx);
        mapSimocas = new LinkedHashMap<String, ISimoca>();
        if (simocas != null) {
            mapSimocas.putAll(simocas);
        }
        List<Subsystem> subsystems = new ArrayList<Subsystem>();
        e.getReferencesGroup("subsystems", subsystems, ctx);
        List<String> simocaNames = new ArrayList<String>();
        e.getGroup("simocaNames", simocaNames, String.class);
        mapSsToSimoca = new HashMap<Subsystem, ISimoca>();
        // Pairing stops at the shorter list, and names with no matching catalogue are skipped.
        for (int i = 0; i < subsystems.size() && i < simocaNames.size(); i++) {
            linkSubsystemToSimoca(subsystems.get(i), simocaNames.get(i));
        }
    }
}
