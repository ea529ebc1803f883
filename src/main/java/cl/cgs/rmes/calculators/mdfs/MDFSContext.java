/*
 * Holds the inputs and results of a systemic failure mode report: chain, configuration, full
 * interval and report intervals, tuple-type selection, selected subsystem and the computed
 * per-node data. The constructor selects every flavor type whose isMc() is true and derives the
 * full interval from the root subsystem. The report intervals and the data stay null until their
 * setters are called. MDFSCalculator reads the chain, configuration, intervals and selection from
 * this object.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleTypeUtils;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MDFSContext {
    private Chain chain;
    private Configuration conf;
    private Subsystem selectedSubsystem;
    private IInterval fullInterval;
    private List<IInterval> intervals;
    private Map<IMesNode, MDFSProcessorData> data;

    private MesTupleType[] mtts;
    private Map<MesTupleType, Boolean> mttToSelected;


    public MDFSContext(Chain chain) {
        // Falls back to the shared Configuration instance.
        this(chain, Configuration.getInstance());
    }

    public MDFSContext(Chain chain, Configuration conf) {
        this.chain = chain;
        this.conf = conf;
        mtts = MesTupleTypeUtils.getFlavorTypes();
        mttToSelected = new HashMap<>();
        // Only types with isMc() true get an entry; the rest are absent, which MDFSProcessor
        // treats as not selected.
        for (MesTupleType mtt: mtts) {
            if (mtt.isMc()) {
                mttToSelected.put(mtt, true);
            }
        }

        // Computed once, here; later changes to the chain's data are not reflected unless
        // setFullInterval is called.
        fullInterval = Utilities.getDataIntervalOrDefault(chain.getRootSubsystem()); 
    }

    public Chain getChain() {
        return chain;
    }

    public Configuration getConf() {
        return conf;
    }

    public IInterval getFullInterval() {
        return fullInterval;
    }

    public void setFullInterval(IInterval fullInterval) {
        this.fullInterval = fullInterval;
    }

    public Map<IMesNode, MDFSProcessorData> getData() {
        return data;
    }

    /**
     * Only stores the result map; the context never computes it.
     */
    public void setData(Map<IMesNode, MDFSProcessorData> data) {
        this.data = data;
    }

    public Subsystem getSelectedSubsystem() {
        return selectedSubsystem;
    }

    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    /**
     * Returns the internal array itself, so changes made by a caller affect this context.
     */
    public MesTupleType[] getMtts() {
        return mtts;
    }

    public Map<MesTupleType, Boolean> getMttToSelected() {
        return mttToSelected;
    }

    /**
     * The map set here is the one MDFSCalculator passes to the processor, so it decides which
     * failure types are counted.
     */
    public void setMttToSelected(Map<MesTupleType,Boolean> mttToSelected) {
        this.mttToSelected= mttToSelected;
    }

    public List<IInterval> getIntervals() {
        return intervals;
    }

    /**
     * Must be set before MDFSCalculator.calculate. The list goes straight to MDFSProcessor, and if
     * it is null the processor throws as soon as it meets a selected unit.
     */
    public void setIntervals(List<IInterval> intervals) {
        this.intervals = intervals;
    }
}
