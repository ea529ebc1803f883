/*
 * Keeps one subsystem's reliability choices in five fields: an include flag, one flag for each
 * kind of null failure mode, and two code-keyed maps of HRConfigModeData. restore(Chain,
 * Subsystem) rebuilds the maps from the subsystem's catalog. includeFailureMode answers for one
 * mode. duplicate gives a copy with its own mode data objects. persist and restore(ODBElement,
 * ODBContext) write and read all five fields by name.
 */
package cl.cgs.rmes.ide.utilities.configurator.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CatalogRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reliability configuration of one subsystem: whether it takes part at all, and which failure
 * modes of its catalog (corrective and preventive) and stops without failure mode count.
 */
public class HRConfigContainer implements HRPersistent {

    /**
     * All three flags start true, so a new container counts everything.
     */
    private boolean included = true;
    private boolean includeNullFailureModeMc = true;
    private boolean includeNullFailureModeMp = true;
    /**
     * Linked maps keep catalog order, and the panel's rows follow that order.
     */
    private Map<String, HRConfigModeData> mcModes = new LinkedHashMap<String, HRConfigModeData>();
    private Map<String, HRConfigModeData> mpModes = new LinkedHashMap<String, HRConfigModeData>();

    /**
     * Brings the failure modes in line with the subsystem's catalog: new modes are added
     * (included), modes no longer in the catalog are dropped, the choices of the others are kept.
     */
    public void restore(Chain chain, Subsystem ss) {
        Map<String, HRConfigModeData> mc = new LinkedHashMap<String, HRConfigModeData>();
        Map<String, HRConfigModeData> mp = new LinkedHashMap<String, HRConfigModeData>();
        SimocaManagerNew manager = chain.getSimocaManager();
        // With no Simoca manager, or no catalog under the subsystem's nickname, both maps end up
        // empty and every earlier choice is dropped.
        CatalogRf catalog = manager != null ? manager.getMapSsToCatalog().get(ss.getNickname()) : null;
        if (catalog != null) {
            for (ISO iso : catalog.getListFailureModes()) {
                FailureModeRf fm = (FailureModeRf) iso;
                // A mode without a tuple type is filed as corrective.
                boolean mpMode = fm.getTupleType() != null && fm.getTupleType().getMesTupleType().isMp();
                // An earlier choice is looked up only in the map of the mode's current kind, so a
                // mode that moved between corrective and preventive starts with new data.
                Map<String, HRConfigModeData> old = mpMode ? mpModes : mcModes;
                HRConfigModeData data = old.get(fm.getCode());
                if (data == null) {
                    // Example: the old corrective map holds A and B, and the catalog now lists
                    // corrective A and C. The result keeps A's existing object, creates one for C
                    // and drops B.
                    data = new HRConfigModeData(fm.getCode(), fm.getName());
                }
                (mpMode ? mp : mc).put(fm.getCode(), data);
            }
        }
        // The maps are replaced, not edited, so a map taken earlier from getMcModes or getMpModes
        // no longer belongs to this container.
        mcModes = mc;
        mpModes = mp;
    }

    public boolean isIncluded() {
        return included;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public boolean isIncludeNullFailureModeMc() {
        return includeNullFailureModeMc;
    }

    public boolean isIncludeNullFailureModeMp() {
        return includeNullFailureModeMp;
    }

    public void setIncludeNullFailureModeMc(boolean includeNullFailureModeMc) {
        this.includeNullFailureModeMc = includeNullFailureModeMc;
    }

    public void setIncludeNullFailureModeMp(boolean includeNullFailureModeMp) {
        this.includeNullFailureModeMp = includeNullFailureModeMp;
    }

    public Map<String, HRConfigModeData> getMcModes() {
        return mcModes;
    }

    public Map<String, HRConfigModeData> getMpModes() {
        return mpModes;
    }

    /**
     * Whether stops of the failure mode count; a mode not configured counts.
     */
    public boolean includeFailureMode(String fmId, MesTupleType type) {
        // Example: for a preventive type only the preventive map is read, so code X configured
        // only as corrective with include off still counts for a preventive stop.
        HRConfigModeData data = (type.isMp() ? mpModes : mcModes).get(fmId);
        return data == null || data.isInclude();
    }

    public HRConfigContainer duplicate() {
        // Each mode value is replaced by its own duplicate() rather than shared with the original.
        HRConfigContainer clone = new HRConfigContainer();
        clone.included = included;
        clone.includeNullFailureModeMc = includeNullFailureModeMc;
        clone.includeNullFailureModeMp = includeNullFailureModeMp;
        for (Map.Entry<String, HRConfigModeData> e : mcModes.entrySet()) {
            clone.mcModes.put(e.getKey(), e.getValue().duplicate());
        }
        for (Map.Entry<String, HRConfigModeData> e : mpModes.entrySet()) {
            clone.mpModes.put(e.getKey(), e.getValue().duplicate());
        }
        return clone;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        // The element is named after the class, through getDescriptorName.
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("included", included);
        e.setAttribute("includeNullFailureModeMc", includeNullFailureModeMc);
        e.setAttribute("includeNullFailureModeMp", includeNullFailureModeMp);
        e.addRefValueMap("mcModes", mcModes, ctx);
        e.addRefValueMap("mpModes", mpModes, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return HRConfigContainer.class.getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Each flag is read with true as the second argument, the same value the fields start
        // with.
        included = e.getAttributeAsBoolean("included", true);
        includeNullFailureModeMc = e.getAttributeAsBoolean("includeNullFailureModeMc", true);
        includeNullFailureModeMp = e.getAttributeAsBoolean("includeNullFailureModeMp", true);
        // Maps read here are not checked against the catalog; restore(Chain, Subsystem) does that.
        mcModes = e.getRefValueMap("mcModes", new LinkedHashMap<String, HRConfigModeData>(), String.class, ctx);
        mpModes = e.getRefValueMap("mpModes", new LinkedHashMap<String, HRConfigModeData>(), String.class, ctx);
    }
}
