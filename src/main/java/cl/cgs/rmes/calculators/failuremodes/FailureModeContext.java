package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.resources.Utilities;

import java.util.EnumMap;
import java.util.Map;

/**
 * Options of the historic failure modes report: the chain, the interval (by default the data
 * interval of the chain) and the tuple types taken into account.
 */
public class FailureModeContext {

    private final Chain chain;
    private IInterval interval;
    /**
     * Starts empty, so the calculate dialog checks every type the first time it opens.
     */
    private Map<MesTupleType, Boolean> mapTupleTypes = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);

    public FailureModeContext(Chain chain) {
        this.chain = chain;
        // Defaults to the data interval of the root subsystem, or a default interval when the
        // chain has none.
        this.interval = Utilities.getDataIntervalOrDefault(chain.getRootSubsystem());
    }

    public Chain getChain() {
        return chain;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    /**
     * The live map of tuple types to whether they are selected.
     */
    public Map<MesTupleType, Boolean> getMapTupleTypes() {
        return mapTupleTypes;
    }

    /**
     * The map is stored as given. A null here makes the calculate dialog build and store a new map
     * on accept.
     */
    public void setMapTupleTypes(Map<MesTupleType, Boolean> mapTupleTypes) {
        this.mapTupleTypes = mapTupleTypes;
    }
}
