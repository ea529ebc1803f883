/*
 * Stores a catalogue as two code-to-name maps, one for causes and one for symptoms, plus failure
 * modes by key. The getters return the live maps, so callers edit the catalogue through them.
 * persist splits each string map into a code list and a name list, and restore pairs them back up
 * by position in readMap.
 */
package cl.cgs.rmes.common.simoca;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Simoca implements ISimoca {

    private String name;
    private Map<String, String> causeMap = new LinkedHashMap<String, String>();
    private Map<String, String> symptomMap = new LinkedHashMap<String, String>();
    private Map<String, FailureMode> failureModeMap = new LinkedHashMap<String, FailureMode>();

    public Simoca() {
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Map<String, String> getCauseMap() {
        return causeMap;
    }

    @Override
    public Map<String, String> getSymptomMap() {
        return symptomMap;
    }

    @Override
    public Map<String, FailureMode> getFailureModeMap() {
        return failureModeMap;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        // keySet and values of one map iterate in the same order, so position i of the code group
        // and of the name group is one entry.
        e.addGroup("causeCodes", "code", new ArrayList<String>(causeMap.keySet()), ctx, String.class);
        e.addGroup("causeNames", "name", new ArrayList<String>(causeMap.values()), ctx, String.class);
        e.addGroup("symptomCodes", "code", new ArrayList<String>(symptomMap.keySet()), ctx, String.class);
        e.addGroup("symptomNames", "name", new ArrayList<String>(symptomMap.values()), ctx, String.class);
        // Failure modes are written as referenced elements, each through its own persist.
        e.addRefValueMap("failureModeMap", failureModeMap, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "Simoca";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        causeMap = readMap(e, "causeCodes", "causeNames");
        symptomMap = readMap(e, "symptomCodes", "symptomNames");
        // The stored map is read into a HashMap, so the LinkedHashMap below takes the HashMap's
        // iteration order, which need not be the order that was saved.
        Map<String, FailureMode> fms = e.getRefValueMap("failureModeMap", new HashMap<String, FailureMode>(), String.class, ctx);
        failureModeMap = new LinkedHashMap<String, FailureMode>();
        if (fms != null) {
            failureModeMap.putAll(fms);
        }
    }

    private static Map<String, String> readMap(ODBElement e, String codesGroup, String namesGroup) throws ODBException {
        List<String> codes = new ArrayList<String>();
        List<String> names = new ArrayList<String>();
        e.getGroup(codesGroup, codes, String.class);
        e.getGroup(namesGroup, names, String.class);
        Map<String, String> map = new LinkedHashMap<String, String>();
        // Pairing stops at the shorter list, and a repeated code keeps the last name: codes [A, B,
        // A] with names [x, y, z] give A=z, B=y, in that order.
        for (int i = 0; i < codes.size() && i < names.size(); i++) {
            map.put(codes.get(i), names.get(i));
        }
        return map;
    }
}
