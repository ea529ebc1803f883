/*
 * Holds a seeker result: the subsystem, the failure mode code, the merged windows and, for each
 * window, the failures found in other nodes. setIntervals and then init must run before any put.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnitExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesFailureModeSeekerData {
    
    private Subsystem subsystem;
    private String failureModeCode;
    private List<IInterval> intervals;
    
    private Map<IInterval, List<RmesFailureUnitExtension>> map = new HashMap<>();

    public Subsystem getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(Subsystem subsystem) {
        this.subsystem = subsystem;
    }

    public String getFailureModeCode() {
        return failureModeCode;
    }

    public void setFailureModeCode(String failureModeCode) {
        this.failureModeCode = failureModeCode;
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<IInterval> intervals) {
        this.intervals = intervals;
    }
    
    /**
     * Gives each window an empty list, so a window with no overlaps still appears in the map;
     * calling init again empties all lists.
     */
    public void init() {
        for (IInterval i : this.intervals) {
            map.put(i, new ArrayList<RmesFailureUnitExtension>());
        }
    }
    
    /**
     * intv must be a window registered by init; otherwise map.get returns null and this throws
     * NullPointerException.
     */
    public void put(IInterval intv, RmesFailureUnitExtension c) {
        map.get(intv).add(c);
    }
    
    public Map<IInterval, List<RmesFailureUnitExtension>> getMap() {
        return map;
    }
}
