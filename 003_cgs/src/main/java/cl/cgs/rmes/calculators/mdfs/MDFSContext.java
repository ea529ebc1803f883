package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleTypeUtils;
import cl.cgs.rmes.resources.Utilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Context holds variables thay might be relevant the full process of MDFS extraction and analysis
 *
 */
public class MDFSContext {

    /**
     * Shared by every report tab and the PDF exporter, so a change made through one setter is seen
     * by all of them.
     */
    private Chain chain;

    private Subsystem selectedSubsystem;

    private IInterval fullInterval;

    private List<IInterval> intervals;

    private Map<IMesNode, MDFSProcessorData> data;

    private MesTupleType[] mtts;

    /**
     * Only MC types are put here, mapped to true. Other types are absent rather than false, so
     * readers must treat a missing entry as unselected.
     */
    private Map<MesTupleType, Boolean> mttToSelected;

    /**
     * Sets the MC selection and fullInterval from the chain's root subsystem. selectedSubsystem,
     * intervals and data stay null until their setters run.
     */
    public MDFSContext(Chain chain) {
        this.chain = chain;

        // Default selection for propagation: only MC types
        this.mtts = MesTupleTypeUtils.getFlavorTypes();
        // Built from mtts, so a type missing from the flavor types can never be selected by
        // default.
        mttToSelected = new HashMap<>();
        for (MesTupleType mtt : mtts) {
            if (mtt.isMc()) {
                mttToSelected.put(mtt, true);
            }
        }
        // Default interval configuration for chain duration
        fullInterval = Utilities.getDataIntervalOrDefault(chain.getRootSubsystem());
    }

    /**
     * @return the chain
     */
    public Chain getChain() {
        return chain;
    }

    /**
     * @return the fullInterval
     */
    public IInterval getFullInterval() {
        return fullInterval;
    }

    /**
     * @param fullInterval the fullInterval to set
     */
    public void setFullInterval(IInterval fullInterval) {
        this.fullInterval = fullInterval;
    }

    /**
     * @return the data
     */
    public Map<IMesNode, MDFSProcessorData> getData() {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(Map<IMesNode, MDFSProcessorData> data) {
        this.data = data;
    }

    /**
     * @return the selectedSubsystem
     */
    public Subsystem getSelectedSubsystem() {
        return selectedSubsystem;
    }

    /**
     * @param selectedSubsystem the selectedSubsystem to set
     */
    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    /**
     * @return the mtts
     */
    public MesTupleType[] getMtts() {
        // There is no setter; the array is fixed when the context is built.
        return mtts;
    }

    /**
     * @return the mttToSelected
     */
    public Map<MesTupleType, Boolean> getMttToSelected() {
        return mttToSelected;
    }

    /**
     * @param mttToSelected the mttToSelected to set
     */
    public void setMttToSelected(Map<MesTupleType, Boolean> mttToSelected) {
        this.mttToSelected = mttToSelected;
    }

    /**
     * @return the intervals
     */
    public List<IInterval> getIntervals() {
        return intervals;
    }

    /**
     * @param intervals the intervals to set
     */
    public void setIntervals(List<IInterval> intervals) {
        this.intervals = intervals;
    }

}
