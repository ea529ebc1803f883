/*
 * For one subsystem, collects the failure modes referenced by its tuples into two maps keyed by
 * failure-mode code, split by whether each tuple's type reports isMc or isMp, and marks every
 * entry as selected. The getters return the live maps, so flipping a selection through them
 * changes what isSelectedFailureMode later reports.
 */
package cl.cgs.mrbm.gui.configpanel.measurefailuremode;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.Tuple;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RbmConfigFailureModeData {

    private Map<String, RbmConfigDataFmSelection> mapFmIdToMcs = new HashMap<String, RbmConfigDataFmSelection>();
    private Map<String, RbmConfigDataFmSelection> mapFmIdToMps = new HashMap<String, RbmConfigDataFmSelection>();

    public RbmConfigFailureModeData(Chain chain, Subsystem ss) {
        List<Tuple> tuples = ss.getTuples();
        // A subsystem with no tuple list leaves both maps empty.
        if (tuples != null) {
            for (Tuple tuple : tuples) {
                String id = tuple.getFailureModeId();
                FailureModeRf fm = chain.getSimocaManager().getFailureMode(id, ss);
                // Skips tuples whose failure-mode id the manager cannot resolve for this
                // subsystem.
                if (fm == null) {
                    continue;
                }
                if (tuple.getTupleType().isMc()) {
                    // The first tuple for a code wins; for example, two MC tuples with the same
                    // code give one entry. Tuples whose type is neither MC nor MP are ignored.
                    if (!mapFmIdToMcs.containsKey(fm.getCode())) {
                        mapFmIdToMcs.put(fm.getCode(), new RbmConfigDataFmSelection(fm, true));
                    }

                } else if (tuple.getTupleType().isMp()) {
                    if (!mapFmIdToMps.containsKey(fm.getCode())) {
                        mapFmIdToMps.put(fm.getCode(), new RbmConfigDataFmSelection(fm, true));
                    }
                }
            }
        }
    }

    public Map<String, RbmConfigDataFmSelection> getInfoFmMC() {
        return mapFmIdToMcs;
    }

    public Map<String, RbmConfigDataFmSelection> getInfoFmMP() {
        return mapFmIdToMps;
    }

    /**
     * Looks in the MC map first, so a code present in both maps returns the MC flag; a code found
     * in neither map returns false.
     */
    public boolean isSelectedFailureMode(String fmId) {        
        RbmConfigDataFmSelection data = mapFmIdToMcs.get(fmId);
        if (data != null) {
            return data.isSelected();
        }
        data = mapFmIdToMps.get(fmId);
        if (data != null) {
            return data.isSelected();
        }
        return false;
    }
}
