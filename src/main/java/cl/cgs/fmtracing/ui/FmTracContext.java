/*
 * Holds the selection state for one failure-mode trace: a chain fixed at construction, plus
 * subsystem, interval and mode selections that callers set and read through plain accessors.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.ArrayList;
import java.util.List;

public class FmTracContext {
    
    private final Chain chain;
    /**
     * Starts as an empty list rather than null, so readers see "nothing selected"; the setter
     * stores whatever reference it is given, null included, and the getter hands back that same
     * list, so changes a caller makes to it show up here.
     */
    private List<Subsystem> selectedSubsystems = new ArrayList<>();
    /**
     * Null until set; like the intervals and modes below, it has no default.
     */
    private IInterval fullInterval;
    private List<IInterval> intervals;
    private List<String> modes;
    
    public FmTracContext(Chain chain){
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public List<Subsystem> getSelectedSubsystems() {
        return selectedSubsystems;
    }

    public void setSelectedSubsystems(List<Subsystem> selectedSubsystems) {
        this.selectedSubsystems = selectedSubsystems;
    }

    public IInterval getFullInterval() {
        return fullInterval;
    }

    public void setFullInterval(IInterval fullInterval) {
        this.fullInterval = fullInterval;
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<IInterval> intervals) {
        this.intervals = intervals;
    }

    public List<String> getModes() {
        return modes;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }
}
