/*
 * Keeps the running sums of failure impact for one node, keyed by MDFSGroup, both as a single
 * total and split by interval; MDFSProcessor fills it and report code reads it through the
 * getters.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.HashMap;
import java.util.Map;

/**
 * Data storage and basic processing of data in MdFS
 *
 */
public class MDFSProcessorData {

    // Accumulated data in timeframe selected
    private final Map<MDFSGroup, Double> accumData = new HashMap<>();

    // Accumulated data per interval
    private final Map<MDFSGroup, Map<IInterval, Double>> intvToData = new HashMap<>();

    public MDFSProcessorData() {
    }

    // /////////////////////////////////////////////
    //
    // DATA
    //
    // /////////////////////////////////////////////
    public void accum(MDFSGroup group, double value) {
        // Adds to the running total, starting from value on first sight; for example, accum(g,
        // 1.5) then accum(g, 2.0) leaves 3.5.
        Double acum = accumData.get(group);
        acum = (acum == null) ? value : acum + value;
        accumData.put(group, acum);
    }

    /**
     * Creates the group's inner interval map on first use, then sums into that interval's entry in
     * the same way as the total.
     */
    public void accum(IInterval intv, MDFSGroup group, double value) {
        // Data for group
        Map<IInterval, Double> map = intvToData.get(group);
        if (map == null) {
            map = new HashMap<>();
            intvToData.put(group, map);
        }

        // Data for interval
        Double acum = map.get(intv);
        acum = (acum == null) ? value : acum + value;
        map.put(intv, acum);
    }

    // /////////////////////////////////////////////
    //
    // RESULTS
    //
    // /////////////////////////////////////////////
    public Map<MDFSGroup, Double> getAccumData() {
        // Both getters return the live maps, not copies.
        return this.accumData;
    }

    public Map<MDFSGroup, Map<IInterval, Double>> getIntvToData() {
        return intvToData;
    }

}
